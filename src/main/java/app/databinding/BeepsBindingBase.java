/*
 * Abstract base for a binding of the beeps_settings layout, holding Units and Beeps variables that
 * subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import org.obvavia.albatross.data.Beeps;

public abstract class BeepsBindingBase extends ViewDataBinding {

    public BeepsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline5
        , android.widget.ScrollView scrollView3
        , org.obvavia.albatross.screens.base.custom.ToolbarView toolbarView
        ) {
        // The guideline, scroll view and toolbar arguments are not kept in fields here; only the
        // component, root and field count reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount        );
    }
    public abstract void setUnits(org.obvavia.albatross.data.units.Units Units);
    public abstract void setBeeps(org.obvavia.albatross.data.Beeps Beeps);

    public org.obvavia.albatross.data.units.Units units;
    public Beeps beeps;

    public static final int NONE = 0;

    public static BeepsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates beeps_settings with the default binding component and returns the result typed
        // as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.beeps_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
