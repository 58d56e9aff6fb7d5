/*
 * Abstract base for a units settings binding. It holds the current Units in mUnits, returns it
 * from getUnits, and leaves storing it and rebinding to setUnits in subclasses. inflate hands the
 * unit_settings layout and the default binding component to ViewDataBinding.inflateInternal.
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

import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

public abstract class UnitsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public Units mUnits;

    static {
        DEFAULT_VALUE = 0;
    }

    public UnitsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline
            , ScrollView scrollView
            , ToolbarView toolbarView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Units getUnits() {
        return mUnits;
    }

    /**
     * Implementations must assign mUnits here; until one does, getUnits returns null.
     */
    public abstract void setUnits(Units units);

    public static UnitsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.unit_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
