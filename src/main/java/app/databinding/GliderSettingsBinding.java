/*
 * Declares the binding contract for the glider settings layout. It has public units and glider
 * variables whose setters are left abstract for GliderSettingsBindingImpl, plus inflate, which
 * inflates R.layout.glider_settings with the default binding component. It exposes no view fields
 * or getters; the implementation holds the edit fields itself.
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

import org.obvavia.albatross.data.Glider;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

@SuppressWarnings("unchecked")
public abstract class GliderSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public Units mUnits;

  public Glider mGlider;

  /**
   * _localFieldCount is two in GliderSettingsBindingImpl, one slot each for units and glider.
   */
  public GliderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, FloatingActionButton saveSettings, ScrollView scrollView2,
      ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUnits(Units units);

  /**
   * Implementations store the glider, register it for change callbacks, set its dirty bit and
   * request a rebind.
   */
  public abstract void setGlider(Glider glider);

    public static GliderSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.glider_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
