/*
 * Abstract base for a binding of the vario_settings layout, declaring setters for a VarioSC and a
 * Units variable and holding fields for both.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import org.obvavia.albatross.data.VarioSC;

public abstract class UnitsBindingBase extends ViewDataBinding {

    public UnitsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline4
        , android.widget.ScrollView scrollView2
        , org.obvavia.albatross.screens.base.custom.ToolbarView toolbarView
        ) {
        // The guideline, scroll view and toolbar arguments are not kept in fields here; only the
        // component, root and field count reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount        );
    }
    public abstract void setVarioSC(org.obvavia.albatross.data.VarioSC VarioSC);
    public abstract void setUnits(org.obvavia.albatross.data.units.Units Units);

    public VarioSC varioSC;
    public org.obvavia.albatross.data.units.Units units;

    public static final int NONE = 0;

    public static UnitsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates vario_settings with the default binding component and returns the result typed
        // as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vario_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
