/*
 * Declares the binding contract for the flight info layout: it holds three bound edit fields and
 * the view model, units and glider variables that feed them. It exposes getters for those
 * variables and leaves their setters abstract for FlightInfoBindingImpl to implement. Callers get
 * an instance through inflate, which inflates R.layout.fragment_flight_info with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import org.obvavia.albatross.data.Glider;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.gate_time.GateTimeView;
import org.obvavia.albatross.screens.flight.info.FlightInfoViewModel;

@SuppressWarnings("unchecked")
public abstract class FlightInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Shows the chosen glider name from the view model and is filled on each pass that touches the
   * view model.
   */
  public final AlbatrosEditTextView gliderNameEdit;

  /**
   * Taskname
   */
  public final AlbatrosEditTextView taskNameEdit;

  public final AlbatrosEditTextView fixChannelEdit;

  /**
   * Set only through setViewModel; null is allowed and leaves the bound views at their empty
   * defaults.
   */
  public FlightInfoViewModel mViewModel;

  public Units mUnits;

  public Glider mGlider;

  /**
   * _localFieldCount is the number of observer slots the subclass uses, five in
   * FlightInfoBindingImpl.
   */
  public FlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbatrosEditTextView gliderNameEdit, AlbatrosEditTextView taskNameEdit, Button btFlight,
      AlbatrosEditTextView fixChannelEdit, GateTimeView gateTime, Guideline guideline3,
      Guideline guideline5, LinearLayout linearLayout, ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gliderNameEdit = gliderNameEdit;
    this.taskNameEdit = taskNameEdit;
    this.fixChannelEdit = fixChannelEdit;
  }

  /**
   * Returns the same view as the public fixChannelEdit field.
   */
  public AlbatrosEditTextView getFixChannel() { return fixChannelEdit; }

  public FlightInfoViewModel getViewModel() { return mViewModel; }

  public Units getUnits() { return mUnits; }

  public Glider getGlider() { return mGlider; }

  /**
   * Each setter in FlightInfoBindingImpl stores the value, sets its dirty bit, notifies the
   * property id and requests a rebind.
   */
  public abstract void setViewModel(FlightInfoViewModel viewModel);

  public abstract void setUnits(Units units);

  public abstract void setGlider(Glider glider);

    /**
     * attachToRoot is passed to the inflater; with false, the caller must add the returned root
     * view itself.
     */
    public static FlightInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flight_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
