/*
 * Abstract base for the voice settings binding. It declares the Units and Voice variables with
 * abstract setters and inflates the voice_settings layout.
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

import org.obvavia.albatross.data.Voice;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

public abstract class VoiceUnitsBindingBase extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * The three views passed in are not stored. Only the component, root and observed field count
     * reach ViewDataBinding.
     */
    public VoiceUnitsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline3, ScrollView scrollView3, ToolbarView toolbarView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // variable values
    public Units units;
    public Voice voice;

    // variable setters
    public abstract void setUnits(Units units);

    public abstract void setVoice(Voice voice);

    /**
     * Inflates with the default binding component, and inflateInternal's generic return gives the
     * binding as this type.
     */
    public static VoiceUnitsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.voice_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
