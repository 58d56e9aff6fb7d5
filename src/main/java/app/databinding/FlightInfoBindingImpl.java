/*
 * Keeps the flight info views in step with a FlightInfoViewModel, a Units object and a Glider in
 * both directions. Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the sources whose
 * bits are set, and pushes their values into the views. Three inverse listeners, attached on a
 * full rebind, carry user edits back: fixChannel and its enabled state go into the glider, and the
 * ballast goes into the view model's ballast LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.obvavia.albatross.R;
import org.obvavia.albatross.screens.base.custom.BalastView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;

/**
 * Dirty bits: 0x1 ballast LiveData, 0x2 chosen task LiveData, 0x4 units, 0x8 glider, 0x10 chosen
 * glider LiveData, 0x20 view model replaced, 0x40 full rebind. Each of the low five bits equals 1
 * shifted by its observer slot number in onFieldChange.
 */
public class FlightInfoBindingImpl extends FlightInfoBinding {
  /**
   * Maps views that are found by id rather than by binding tag to their index in the bindings
   * array. Tagged views take indexes 0 to 5, so these start at 6 and the array holds 12.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarView, 6);
    sViewsWithIds.put(R.id.linearLayout, 7);
    sViewsWithIds.put(R.id.gateTime, 8);
    sViewsWithIds.put(R.id.btFlight, 9);
    sViewsWithIds.put(R.id.guideline3, 10);
    sViewsWithIds.put(R.id.guideline5, 11);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor narrows it to
   * the full-rebind bit.
   */
  public long mDirtyFlags = -1L;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Ballast picker at index 3: it receives the view model's ballast and the units' weight unit,
   * and it reports picks through ballastCheckListener.
   */
  public final BalastView mboundView3;

  /**
   * Shows the glider's model name in one direction only; no listener is attached to it.
   */
  public final AlbatrosEditTextView modelNameEdit;

  public FlightInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills the 12-slot array, with tagged views at 0 to 5
    // and the views listed in sViewsWithIds at 6 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private FlightInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observer slots: 0 ballast, 1 chosen task, 2 units, 3 glider, 4 chosen glider. The
    // bindings indexes cast here must match the layout's tag numbering.
    super(bindingComponent, root, 5
      , (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView) bindings[1]
      , (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView) bindings[2]
      , (android.widget.Button) bindings[9]
      , (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView) bindings[4]
      , (org.obvavia.albatross.screens.base.custom.gate_time.GateTimeView) bindings[8]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (androidx.constraintlayout.widget.Guideline) bindings[11]
      , (android.widget.LinearLayout) bindings[7]
      , (org.obvavia.albatross.screens.base.custom.ToolbarView) bindings[6]
      );
    // Clears the tags that mapBindings used to locate these views, so the layout tags do not stay
    // on them.
    this.gliderNameEdit.setTag(null);
    this.taskNameEdit.setTag(null);
    this.fixChannelEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (org.obvavia.albatross.screens.base.custom.BalastView) bindings[3];
    this.mboundView3.setTag(null);
    this.modelNameEdit = (AlbatrosEditTextView) bindings[5];
    this.modelNameEdit.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this instance later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The full-rebind bit alone is enough, because every mask tested in executeBindings
        // includes 0x40. The first pass therefore reads every source and attaches all listeners.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x40 instead of OR-ing it discards the other bits safely, since 0x40 already
        // selects every branch.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work to do; executeBindings resets the field
      // to zero when it takes its snapshot.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for ids this binding does not declare, so a caller can tell the variable was
    // ignored. An object of the wrong type fails at the cast.
    boolean variableSet = true;
    // variable ids as passed to notifyPropertyChanged by the setters below
    if (22 == variableId) {
      setViewModel((org.obvavia.albatross.screens.flight.info.FlightInfoViewModel) variable);
    }
    else if (19 == variableId) {
      setUnits((org.obvavia.albatross.data.units.Units) variable);
    }
    else if (7 == variableId) {
      setGlider((org.obvavia.albatross.data.Glider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(org.obvavia.albatross.screens.flight.info.FlightInfoViewModel ViewModel) {
    // The view model itself is not registered as an observable; only its three LiveData fields are
    // observed, and they are registered in executeBindings. Bit 0x20 makes the next pass re-read
    // all three.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  public void setUnits(org.obvavia.albatross.data.units.Units Units) {
    // Moves observer slot 2 to the new Units and drops the observer on the previous one, so only
    // the current object can mark this binding dirty.
    updateRegistration(2, Units);
    this.mUnits = Units;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setGlider(org.obvavia.albatross.data.Glider Glider) {
    // Slot 3; replaces any observer on the previous glider.
    updateRegistration(3, Glider);
    this.mGlider = Glider;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration. A true
    // result tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBallast((MutableLiveData<java.lang.Float>) object, fieldId);
      case 1 :
        return onChangeViewModelChoosenTask((MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeUnits((org.obvavia.albatross.data.units.Units) object, fieldId);
      case 3 :
        return onChangeGlider((org.obvavia.albatross.data.Glider) object, fieldId);
      case 4 :
        return onChangeViewModelChoosenGlider((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBallast(MutableLiveData<java.lang.Float> ViewModelBallast, int fieldId) {
    // LiveData observers report fieldId 0, and any other id returns false without marking
    // anything.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChoosenTask(MutableLiveData<java.lang.String> ViewModelChoosenTask, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUnits(org.obvavia.albatross.data.units.Units Units, int fieldId) {
    // Only a whole-object notification (fieldId 0) is handled. A change to a single Units property
    // under its own id returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGlider(org.obvavia.albatross.data.Glider Glider, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChoosenGlider(MutableLiveData<java.lang.String> ViewModelChoosenGlider, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads the bits and zeroes the field under the same lock the setters use. A change that
    // arrives during this pass sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each source is read once into a local, so the whole pass works from one view model, units
    // and glider.
    org.obvavia.albatross.screens.flight.info.FlightInfoViewModel viewModel = mViewModel;
    org.obvavia.albatross.data.units.Units units = mUnits;
    java.lang.String viewModelChoosenTaskD = null;
    java.lang.Float viewModelBallastD1ViewModelGetValue = null;
    org.obvavia.albatross.data.units.UnitData unitsWeight = null;
    LiveData<java.lang.Float> viewModelBallast = null;
    org.obvavia.albatross.data.Glider glider = mGlider;
    java.lang.String gliderModelName = null;
    LiveData<java.lang.String> viewModelChoosenGlider = null;
    int gliderFixChannel = 0;
    boolean gliderFixChannelEnabled = false;
    LiveData<java.lang.String> viewModelChoosenTask = null;
    java.lang.String viewModelChoosenGliderD = null;

    // 0x73 is the union of the three LiveData masks below, so the view model is consulted only
    // when at least one of them applies.
    if ((dirtyFlags & 0x73L) != 0) {
        // 0x61: full rebind, view model replaced, or ballast LiveData changed.
        if ((dirtyFlags & 0x61L) != 0) {
          // read viewModel.ballast
          viewModelBallast = viewModel != null ? viewModel.getBallast() : null;
          // Moves slot 0 to the current ballast LiveData, or just removes the old observer when it
          // is null. LiveData is observed only once a lifecycle owner is set on the binding.
          updateLiveDataRegistration(0, viewModelBallast);
          if (viewModelBallast != null) {
            // read viewModel.ballast.getValue()
            viewModelBallastD1ViewModelGetValue = viewModelBallast.getValue();
          }
        }
        // 0x62: full rebind, view model replaced, or chosen task changed.
        if ((dirtyFlags & 0x62L) != 0) {
          // read viewModel.choosenTask
          viewModelChoosenTask = viewModel != null ? viewModel.getChoosenTask() : null;
          updateLiveDataRegistration(1, viewModelChoosenTask);
          if (viewModelChoosenTask != null) {
            // read viewModel.choosenTask.getValue()
            viewModelChoosenTaskD = viewModelChoosenTask.getValue();
          }
        }
        // 0x70: full rebind, view model replaced, or chosen glider changed.
        if ((dirtyFlags & 0x70L) != 0) {
          // read viewModel.choosenGlider
          viewModelChoosenGlider = viewModel != null ? viewModel.getChoosenGlider() : null;
          updateLiveDataRegistration(4, viewModelChoosenGlider);
          if (viewModelChoosenGlider != null) {
            // read viewModel.choosenGlider.getValue()
            viewModelChoosenGliderD = viewModelChoosenGlider.getValue();
          }
        }
    }
    // 0x44: full rebind or units. Example: after setUnits alone the flags are 0x4, so the 0x73,
    // 0x48 and 0x40 tests fail and only the ballast view's unit is refreshed.
    if ((dirtyFlags & 0x44L) != 0) {
        // read units.weight
        unitsWeight = units != null ? units.getWeight() : null;
    }
    // 0x48: full rebind or glider. A null glider gives channel 0, editing disabled and no model
    // name.
    if ((dirtyFlags & 0x48L) != 0) {
        // read glider.fixChannel
        gliderFixChannel = glider != null ? glider.getFixChannel() : 0;
        // read glider.fixChannelEnabled
        gliderFixChannelEnabled = glider != null ? glider.getFixChannelEnabled() : false;
        // read glider.modelName
        gliderModelName = glider != null ? glider.getModelName() : null;
    }
    if ((dirtyFlags & 0x70L) != 0) {
        BindingAdapters.setValue(this.gliderNameEdit, viewModelChoosenGliderD);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        BindingAdapters.setValue(this.taskNameEdit, viewModelChoosenTaskD);
    }
    // The three glider-driven views share one bit, so a single glider notification refreshes all
    // of them together.
    if ((dirtyFlags & 0x48L) != 0) {
        this.fixChannelEdit.setEditEnabled(gliderFixChannelEnabled);
        BindingAdapters.setValueInt(this.fixChannelEdit, gliderFixChannel);
        BindingAdapters.setValue(this.modelNameEdit, gliderModelName);
    }
    // Listeners are attached only on a full rebind, so ordinary data changes never attach them
    // again.
    if ((dirtyFlags & 0x40L) != 0) {
        BindingAdapters.setEnabledListener(this.fixChannelEdit, fixChannelEnabledListener);
        BindingAdapters.setIntListener(this.fixChannelEdit, fixChannelListener);
        org.obvavia.albatross.screens.base.custom.BalastViewBinding.setCheckListener(this.mboundView3, ballastCheckListener);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // Receives null when units is null.
        org.obvavia.albatross.screens.base.custom.BalastViewBinding.setUnit(this.mboundView3, unitsWeight);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // Passes the boxed Float, which stays null when there is no view model, no ballast
        // LiveData, or no value in it.
        org.obvavia.albatross.screens.base.custom.BalastViewBinding.setValue(this.mboundView3, viewModelBallastD1ViewModelGetValue);
    }
  }

  // Inverse Binding Event Handlers
  public InverseBindingListener fixChannelEnabledListener = new InverseBindingListener() {
    // Runs when the UI changes fixChannelEdit's enabled state; the change is dropped when no
    // glider is set.
    @Override
    public void onChange() {
      boolean fixChannelEnabled = BindingAdapters.getEditEnabled(fixChannelEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        // If Glider then notifies with field id 0, onChangeGlider sets 0x8 and the next pass
        // writes the value back into fixChannelEdit.
        Glider.setFixChannelEnabled(fixChannelEnabled);
      }
    }
  };
  public InverseBindingListener fixChannelListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the integer held by fixChannelEdit through BindingAdapters and stores it as the
      // current glider's fixChannel.
      int fixChannel = BindingAdapters.getValueInt(fixChannelEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setFixChannel(fixChannel);
      }
    }
  };
  public InverseBindingListener ballastCheckListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the ballast that the picker now shows as a primitive float; it is boxed when stored
      // in the LiveData.
      float ballast = org.obvavia.albatross.screens.base.custom.BalastViewBinding.getValue(mboundView3);
      org.obvavia.albatross.screens.flight.info.FlightInfoViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.ballast != null
      boolean viewModelBallastJavaLangObjectNull = false;
      // viewModel.ballast
      MutableLiveData<java.lang.Float> viewModelBallast = null;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      // Both the view model and its ballast LiveData must exist; otherwise the picked value is not
      // stored.
      if (viewModelJavaLangObjectNull) {
        // viewModel.ballast
        viewModelBallast = viewModel.getBallast();
        viewModelBallastJavaLangObjectNull = (viewModelBallast) != (null);
        if (viewModelBallastJavaLangObjectNull) {
          // LiveData.setValue must run on the main thread. With a lifecycle owner set, the slot 0
          // observer then sets 0x1, and the next pass sends the value back to mboundView3.
          viewModelBallast.setValue(ballast);
        }
      }
    }
  };
}
