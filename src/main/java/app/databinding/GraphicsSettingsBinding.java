/*
 * Declares the typed binding for the graphics settings screen, with two bound variables (the
 * graphics settings and the units) and the three views a caller reaches directly. The setters are
 * abstract, and a concrete subclass stores each variable in its protected field, watches it for
 * changes and refreshes the views. inflate builds the graphics settings layout through the data
 * binding library and returns the binding for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.obvavia.albatross.data.Graphics;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosColorChooser;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;

/**
 * GraphicsSettingsBinding
 *  Binding class declaring mappings between the element ids in the .xml file and the Java class.
 */
public abstract class GraphicsSettingsBinding  extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * No getter; only the subclass reads this field, both when filling views and when writing user
     * edits back.
     */
    protected Graphics graphics;
    public abstract void setGraphics(Graphics graphics);

    /**
     * Supplies the time unit for the tail duration field in the subclass.
     */
    protected Units units;
    public abstract void setUnits(Units units);

    public GraphicsSettingsBinding(final Object bindingComponent, final View view, final int localFieldCount, final AlbatrosEditTextView driftTailEdit, final Guideline guideline3, final FloatingActionButton fab, final ScrollView scrollView2, final AlbatrosColorChooser supportLineChooser, final AlbatrosEditTextView tailDurationEdit, final ToolbarView toolbarView) {
        
        // Must precede the field assignments; the base class registers the root view and reserves
        // localFieldCount observed-variable slots.
        super(bindingComponent, view, localFieldCount);
        this.driftTailEdit = driftTailEdit;
        this.supportLineChooser = supportLineChooser;
        this.tailDurationEdit = tailDurationEdit;
    }

    public final AlbatrosEditTextView driftTailEdit;
    public final AlbatrosColorChooser supportLineChooser;
    public final AlbatrosEditTextView tailDurationEdit;

    public static GraphicsSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.graphics_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
