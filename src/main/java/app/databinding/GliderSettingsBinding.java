package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.obvavia.albatross.data.Glider;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

@SuppressWarnings("unchecked")
public abstract class GliderSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public Units mUnits;

  public Glider mGlider;

  public GliderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, FloatingActionButton saveSettings, ScrollView scrollView2,
      ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUnits(Units units);

  public abstract void setGlider(Glider glider);
}
