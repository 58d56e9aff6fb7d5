/*
 * Declares the abstract binding type for the warnings settings layout, which holds the Units and
 * Warnings objects that a subclass displays. Callers get an instance through inflate and supply
 * data with setWarnings and setUnits, which subclasses implement. Both fields are protected, so
 * only subclasses and this package read them.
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

import org.obvavia.albatross.data.Warnings;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

public abstract class WarningsFormBinding extends ViewDataBinding {

    protected Units units;
    protected Warnings warnings;

    public WarningsFormBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline3, ScrollView scrollView, ToolbarView toolbarView) {
        super(bindingComponent, root, localFieldCount);
    }

    public static final int DEFAULT_VALUE = 0;

    public abstract void setWarnings(Warnings value);

    public abstract void setUnits(Units value);

    /**
     * Inflates R.layout.warnings_settings with the default binding component, attaching it to root
     * only when attachToRoot is true.
     */
    public static WarningsFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.warnings_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
