/*
 * Binds the glider settings form to a Glider in both directions and labels its numeric fields with
 * units from a Units object. Setters and change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits, reads whichever sources are marked, and
 * pushes text, numbers, check and enabled states, and unit labels into fourteen widgets. Each
 * widget has one inverse listener, attached only on a full rebind, that writes user input back
 * into the current glider and drops it when no glider is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import org.obvavia.albatross.R;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;
import org.obvavia.albatross.screens.settings.root.ExtBindingAdaptersKt;

/**
 * Dirty bits: 0x1 follows observer slot 0 (units), 0x2 follows slot 1 (glider), and 0x4 has no
 * slot and stands for a full rebind.
 */
public class GliderSettingsBindingImpl extends GliderSettingsBinding {
  /**
   * Views found by id go to indexes 15 to 18, after the fifteen tagged views at 0 to 14, so the
   * array holds 19.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarView, 15);
    sViewsWithIds.put(R.id.scrollView2, 16);
    sViewsWithIds.put(R.id.save_settings, 17);
    sViewsWithIds.put(R.id.guideline3, 18);
  }

  /**
   * Starts with every bit set until the constructor narrows it to the full-rebind bit.
   */
  public long mDirtyFlags = -1L;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Each edit below has a matching InverseBindingListener further down. Its index in bindings
   * follows the layout tag, not the order of these fields; for example, polarCoeffTwoEdit is at
   * index 10.
   */
  public final AlbatrosEditTextView modelIdEdit;
  public final AlbatrosEditTextView polarCoeffTwoEdit;
  public final AlbatrosEditTextView polarCoeffThreeEdit;
  /**
   * Driven by ExtBindingAdaptersKt.setEnabled from glider.selfLaunch and read back with
   * getIsEnabled; its write-back runs on checked-state changes.
   */
  public final AppCompatCheckBox selfLaunchCheckBox;
  public final AlbatrosEditTextView stallSpeedEdit;
  public final AlbatrosEditTextView vneEdit;
  public final AlbatrosEditTextView modelNameEdit;
  public final AlbatrosEditTextView registerNumEdit;
  public final AlbatrosEditTextView competitionNumEdit;
  public final AlbatrosEditTextView weightEdit;
  public final AlbatrosEditTextView spanEdit;
  public final AlbatrosEditTextView wingAreaEdit;
  /**
   * Bound to polarActive through its edit-enabled state, not through its text.
   */
  public final AlbatrosEditTextView polarActiveEdit;
  public final AlbatrosEditTextView polarCoeffOneEdit;

  public GliderSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 slots: tagged views at 0 to 14 and id views at 15 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private GliderSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observer slots: 0 for units and 1 for glider.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.Guideline) bindings[18]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
      , (android.widget.ScrollView) bindings[16]
      , (org.obvavia.albatross.screens.base.custom.ToolbarView) bindings[15]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each view's tag is cleared after mapBindings has used it to locate the view.
    this.mboundView0.setTag(null);
    this.modelIdEdit = (AlbatrosEditTextView) bindings[1];
    this.modelIdEdit.setTag(null);
    this.polarCoeffTwoEdit = (AlbatrosEditTextView) bindings[10];
    this.polarCoeffTwoEdit.setTag(null);
    this.polarCoeffThreeEdit = (AlbatrosEditTextView) bindings[11];
    this.polarCoeffThreeEdit.setTag(null);
    this.selfLaunchCheckBox = (AppCompatCheckBox) bindings[12];
    this.selfLaunchCheckBox.setTag(null);
    this.stallSpeedEdit = (AlbatrosEditTextView) bindings[13];
    this.stallSpeedEdit.setTag(null);
    this.vneEdit = (AlbatrosEditTextView) bindings[14];
    this.vneEdit.setTag(null);
    this.modelNameEdit = (AlbatrosEditTextView) bindings[2];
    this.modelNameEdit.setTag(null);
    this.registerNumEdit = (AlbatrosEditTextView) bindings[3];
    this.registerNumEdit.setTag(null);
    this.competitionNumEdit = (AlbatrosEditTextView) bindings[4];
    this.competitionNumEdit.setTag(null);
    this.weightEdit = (AlbatrosEditTextView) bindings[5];
    this.weightEdit.setTag(null);
    this.spanEdit = (AlbatrosEditTextView) bindings[6];
    this.spanEdit.setTag(null);
    this.wingAreaEdit = (AlbatrosEditTextView) bindings[7];
    this.wingAreaEdit.setTag(null);
    this.polarActiveEdit = (AlbatrosEditTextView) bindings[8];
    this.polarActiveEdit.setTag(null);
    this.polarCoeffOneEdit = (AlbatrosEditTextView) bindings[9];
    this.polarCoeffOneEdit.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Every mask tested in executeBindings includes 0x4, so this single bit makes the first
        // pass fill all widgets, set all units and attach all listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x4 already selects every branch.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit means a pass is still owed; executeBindings zeroes the field when it
      // takes its snapshot.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 19 and 7 are the property ids the two setters notify; any other id returns false and
    // sets nothing.
    boolean variableSet = true;
    // variable ids as passed to notifyPropertyChanged by the setters below
    if (19 == variableId) {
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

  public void setUnits(org.obvavia.albatross.data.units.Units Units) {
    // Slot 0 now observes the new Units, and the old object's observer is dropped, so a later
    // change to the old Units does nothing here.
    updateRegistration(0, Units);
    this.mUnits = Units;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setGlider(org.obvavia.albatross.data.Glider Glider) {
    // Slot 1 moves to the new glider in the same way.
    updateRegistration(1, Glider);
    this.mGlider = Glider;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number picks the handler; a slot outside 0 and 1 returns false and causes no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeUnits((org.obvavia.albatross.data.units.Units) object, fieldId);
      case 1 :
        return onChangeGlider((org.obvavia.albatross.data.Glider) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUnits(org.obvavia.albatross.data.units.Units Units, int fieldId) {
    // Only a whole-object notification (fieldId 0) marks the units dirty; a single-property id
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGlider(org.obvavia.albatross.data.Glider Glider, int fieldId) {
    // The same rule applies to the glider: fieldId 0 sets 0x2, and any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the setters' lock, so a change arriving mid-pass sets a
      // new bit and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Sources are read once into locals, so the pass works from a single units and glider even if
    // the fields are replaced meanwhile.
    org.obvavia.albatross.data.units.Units units = mUnits;
    java.lang.String gliderModelId = null;
    org.obvavia.albatross.data.units.UnitData unitsArea = null;
    org.obvavia.albatross.data.units.UnitData unitsSpan = null;
    float gliderPolarCoeffTwo = 0f;
    float gliderVne = 0f;
    org.obvavia.albatross.data.units.UnitData unitsWeight = null;
    float gliderPolarCoeffThree = 0f;
    float gliderWingArea = 0f;
    float gliderStallSpeed = 0f;
    org.obvavia.albatross.data.Glider glider = mGlider;
    float gliderSpan = 0f;
    java.lang.String gliderModelName = null;
    boolean gliderSelfLaunch = false;
    java.lang.String gliderRegisterNum = null;
    float gliderPolarCoeffOne = 0f;
    java.lang.String gliderCompetitionNum = null;
    org.obvavia.albatross.data.units.UnitData unitsSpeed = null;
    float gliderWeight = 0f;
    boolean gliderPolarActive = false;

    // 0x6: full rebind or glider. Example: setGlider alone leaves 0x2, which passes this test and
    // the later 0x6 test but fails 0x5 and 0x4, so field values refresh while units and listeners
    // stay as they are.
    if ((dirtyFlags & 0x6L) != 0) {
      // With no glider, the defaults stay: null text, 0f numbers and false flags.
      if (glider != null) {
        // read glider.modelId
        gliderModelId = glider.getModelId();
        // read glider.polarCoeffTwo
        gliderPolarCoeffTwo = glider.getPolarCoeffTwo();
        // read glider.vne
        gliderVne = glider.getVne();
        // read glider.polarCoeffThree
        gliderPolarCoeffThree = glider.getPolarCoeffThree();
        // read glider.wingArea
        gliderWingArea = glider.getWingArea();
        // read glider.stallSpeed
        gliderStallSpeed = glider.getStallSpeed();
        // read glider.span
        gliderSpan = glider.getSpan();
        // read glider.modelName
        gliderModelName = glider.getModelName();
        // read glider.selfLaunch
        gliderSelfLaunch = glider.getSelfLaunch();
        // read glider.registerNum
        gliderRegisterNum = glider.getRegisterNum();
        // read glider.polarCoeffOne
        gliderPolarCoeffOne = glider.getPolarCoeffOne();
        // read glider.competitionNum
        gliderCompetitionNum = glider.getCompetitionNum();
        // read glider.weight
        gliderWeight = glider.getWeight();
        // read glider.polarActive
        gliderPolarActive = glider.getPolarActive();
      }
    }
    // 0x5: full rebind or units. A null units leaves all four unit values null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (units != null) {
        // read units.area
        unitsArea = units.getArea();
        // read units.span
        unitsSpan = units.getSpan();
        // read units.speed
        unitsSpeed = units.getSpeed();
        // read units.weight
        unitsWeight = units.getWeight();
      }
    }
    // Writes all fourteen glider-backed widgets in one step.
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setValue(this.modelIdEdit, gliderModelId);
      BindingAdapters.setValueFloat(this.polarCoeffTwoEdit, gliderPolarCoeffTwo);
      BindingAdapters.setValueFloat(this.polarCoeffThreeEdit, gliderPolarCoeffThree);
      // The check box takes selfLaunch through ExtBindingAdaptersKt rather than BindingAdapters.
      ExtBindingAdaptersKt.setEnabled(this.selfLaunchCheckBox, gliderSelfLaunch);
      BindingAdapters.setValueFloat(this.stallSpeedEdit, gliderStallSpeed);
      BindingAdapters.setValueFloat(this.vneEdit, gliderVne);
      BindingAdapters.setValue(this.modelNameEdit, gliderModelName);
      BindingAdapters.setValue(this.registerNumEdit, gliderRegisterNum);
      BindingAdapters.setValue(this.competitionNumEdit, gliderCompetitionNum);
      BindingAdapters.setValueFloat(this.weightEdit, gliderWeight);
      BindingAdapters.setValueFloat(this.spanEdit, gliderSpan);
      BindingAdapters.setValueFloat(this.wingAreaEdit, gliderWingArea);
      // polarActive controls whether polarActiveEdit can be edited rather than setting any value
      // in it.
      this.polarActiveEdit.setEditEnabled(gliderPolarActive);
      BindingAdapters.setValueFloat(this.polarCoeffOneEdit, gliderPolarCoeffOne);
    }
    // Listeners are attached only on a full rebind, so glider or units changes never attach them
    // again.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setListener(this.modelIdEdit, modelIdListener);
      BindingAdapters.setFloatListener(this.polarCoeffTwoEdit, polarCoeffTwoListener);
      BindingAdapters.setFloatListener(this.polarCoeffThreeEdit, polarCoeffThreeListener);
      // The first argument is the plain checked-change listener, null here. selfLaunchListener
      // runs as the attribute-change callback after each checked change.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selfLaunchCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, selfLaunchListener);
      BindingAdapters.setFloatListener(this.stallSpeedEdit, stallSpeedListener);
      BindingAdapters.setFloatListener(this.vneEdit, vneListener);
      BindingAdapters.setListener(this.modelNameEdit, modelNameListener);
      BindingAdapters.setListener(this.registerNumEdit, registerNumListener);
      BindingAdapters.setListener(this.competitionNumEdit, competitionNumListener);
      BindingAdapters.setFloatListener(this.weightEdit, weightListener);
      BindingAdapters.setFloatListener(this.spanEdit, spanListener);
      BindingAdapters.setFloatListener(this.wingAreaEdit, wingAreaListener);
      BindingAdapters.setEnabledListener(this.polarActiveEdit, polarActiveListener);
      BindingAdapters.setFloatListener(this.polarCoeffOneEdit, polarCoeffOneListener);
    }
    // Units go only to five numeric fields: speed for stall speed and Vne, then weight, span and
    // area. The polar coefficients get no unit.
    if ((dirtyFlags & 0x5L) != 0) {
      org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.stallSpeedEdit, unitsSpeed);
      org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.vneEdit, unitsSpeed);
      org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.weightEdit, unitsWeight);
      org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.spanEdit, unitsSpan);
      org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.wingAreaEdit, unitsArea);
    }
  }

  // Inverse Binding Event Handlers
  public InverseBindingListener modelIdListener = new InverseBindingListener() {
    // Runs when modelIdEdit reports a text change and copies the string into the current glider.
    @Override
    public void onChange() {
      java.lang.String androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValue(modelIdEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      // A null glider means the edit is dropped; nothing is queued for a glider set later.
      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        // If Glider then notifies with field id 0, onChangeGlider sets 0x2, and the next pass
        // rewrites all fourteen widgets from the glider.
        Glider.setModelId(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Copies the float from polarCoeffTwoEdit into the glider; BindingAdapters.getValueFloat does
   * the parsing.
   */
  public InverseBindingListener polarCoeffTwoListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(polarCoeffTwoEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setPolarCoeffTwo(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Same pattern for the third polar coefficient.
   */
  public InverseBindingListener polarCoeffThreeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(polarCoeffThreeEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setPolarCoeffThree(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Runs after each checked change of selfLaunchCheckBox and stores the state that getIsEnabled
   * reports as the glider's selfLaunch.
   */
  public InverseBindingListener selfLaunchListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean androidxDatabindingViewBindingAdapterCompoundButtonCheckedGetValue = ExtBindingAdaptersKt.getIsEnabled(selfLaunchCheckBox);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setSelfLaunch(androidxDatabindingViewBindingAdapterCompoundButtonCheckedGetValue);
      }
    }
  };
  /**
   * Writes the stall speed as the float read from the field, with no unit conversion here.
   */
  public InverseBindingListener stallSpeedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(stallSpeedEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setStallSpeed(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Writes Vne the same way, with no unit conversion here.
   */
  public InverseBindingListener vneListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(vneEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setVne(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Copies the model name text into the glider.
   */
  public InverseBindingListener modelNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValue(modelNameEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setModelName(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Copies the registration text into the glider.
   */
  public InverseBindingListener registerNumListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValue(registerNumEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setRegisterNum(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Copies the competition number text into the glider as a String.
   */
  public InverseBindingListener competitionNumListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValue(competitionNumEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setCompetitionNum(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Writes the weight float into the glider; the unit set by unitAdapter is not applied here.
   */
  public InverseBindingListener weightListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(weightEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setWeight(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Writes the span float into the glider.
   */
  public InverseBindingListener spanListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(spanEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setSpan(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Writes the wing area float into the glider.
   */
  public InverseBindingListener wingAreaListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(wingAreaEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setWingArea(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Reads the field's edit-enabled state, not its text, and stores it as polarActive.
   */
  public InverseBindingListener polarActiveListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getEditEnabled(polarActiveEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setPolarActive(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
  /**
   * Writes the first polar coefficient float into the glider; like every listener here, it does
   * nothing without a glider.
   */
  public InverseBindingListener polarCoeffOneListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      float androidxDatabindingViewBindingAdapterTextViewTextGetValue = BindingAdapters.getValueFloat(polarCoeffOneEdit);
      org.obvavia.albatross.data.Glider Glider = mGlider;
      // Glider != null
      boolean GliderJavaLangObjectNull = false;

      GliderJavaLangObjectNull = (Glider) != (null);
      if (GliderJavaLangObjectNull) {
        Glider.setPolarCoeffOne(androidxDatabindingViewBindingAdapterTextViewTextGetValue);
      }
    }
  };
}
