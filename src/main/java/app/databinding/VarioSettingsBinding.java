/*
 * Binds a VarioSC settings object and a Units object to twelve custom edit views, and copies user
 * edits back into VarioSC. Both objects are observed: VarioSC through local field 0 (bit 0x1) and
 * Units through local field 1 (bit 0x2), with 0x4 as the full-rebind bit set by invalidateAll.
 * executeBindings takes and clears the bits, reads whichever object changed, applies units to
 * eight edits, then pushes values and enabled states. On a full rebind it also attaches fifteen
 * inverse listeners. Each listener reads one edit as a float, int, short or enabled flag and
 * passes it to the matching VarioSC setter. It drops the value when no VarioSC is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import org.obvavia.albatross.data.VarioSC;
import org.obvavia.albatross.data.units.UnitData;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;

public class VarioSettingsBinding extends UnitsBindingBase {
    /**
     * Assigns slots 13, 14 and 15 to the toolbar, the scroll view and the guideline that go to the
     * base class. Slots 0 to 12 hold the root layout and the twelve edits.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(org.obvavia.albatross.R.id.toolbarView, 13);
        viewIdMap.put(org.obvavia.albatross.R.id.scrollView2, 14);
        viewIdMap.put(org.obvavia.albatross.R.id.guideline3, 15);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Three edits carry both an enabled flag and a value: quiteRange, electronicsCompensation and
     * negativeBeeping. soundEnableEdit carries only the enabled flag. The rest carry only a value.
     */
    public final AlbatrosEditTextView varioFilterEdit;
    public final AlbatrosEditTextView electronicsCompensationEdit;
    public final AlbatrosEditTextView negativeBeepingEdit;
    public final AlbatrosEditTextView negativeFrequencyEdit;
    public final AlbatrosEditTextView positiveFrequencyEdit;
    public final AlbatrosEditTextView quiteRangeEdit;
    public final AlbatrosEditTextView rangeEdit;
    public final AlbatrosEditTextView scModeEdit;
    public final AlbatrosEditTextView scSpeedEdit;
    public final AlbatrosEditTextView silentLimitEdit;
    public final AlbatrosEditTextView soundEnableEdit;
    public final AlbatrosEditTextView zeroFrequencyEdit;

    /**
     * varioSC is read once into a local, so the null check and the setter see the same reference.
     * With no VarioSC set, the edited float is dropped.
     */
    public InverseBindingListener varioFilterListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = BindingAdapters.getValueFloat(varioFilterEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setVarioFilter(newValue);
            }
        }
    };
    /**
     * The enabled state and the number of the same edit go to two separate setters, so VarioSC
     * keeps the flag apart from the value.
     */
    public InverseBindingListener quiteRangeEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(quiteRangeEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setQuiteRangeEnabled(newValue);
            }
        }
    };
    public InverseBindingListener quiteRangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = BindingAdapters.getValueFloat(quiteRangeEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setQuiteRange(newValue);
            }
        }
    };
    /**
     * The mode is read as an int and passed through unchanged, with no range check here.
     */
    public InverseBindingListener scModeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(scModeEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setScMode(newValue);
            }
        }
    };
    public InverseBindingListener scSpeedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = BindingAdapters.getValueFloat(scSpeedEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setScSpeed(newValue);
            }
        }
    };
    public InverseBindingListener electronicsCompensationEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(electronicsCompensationEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setElectronicsCompensationEnabled(newValue);
            }
        }
    };
    /**
     * Reads the value with getValueShort to match the short type of the setter and of
     * setValueShort in executeBindings.
     */
    public InverseBindingListener electronicsCompensationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            short newValue = BindingAdapters.getValueShort(electronicsCompensationEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setElectronicsCompensation(newValue);
            }
        }
    };
    public InverseBindingListener rangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = BindingAdapters.getValueFloat(rangeEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setRange(newValue);
            }
        }
    };
    /**
     * The silent limit float is passed unchanged to setSilent_limit.
     */
    public InverseBindingListener silentLimitListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = BindingAdapters.getValueFloat(silentLimitEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setSilent_limit(newValue);
            }
        }
    };
    public InverseBindingListener zeroFrequencyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(zeroFrequencyEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setZeroFrequency(newValue);
            }
        }
    };
    public InverseBindingListener positiveFrequencyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(positiveFrequencyEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setPositiveFrequency(newValue);
            }
        }
    };
    public InverseBindingListener negativeFrequencyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(negativeFrequencyEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setNegativeFrequency(newValue);
            }
        }
    };
    /**
     * The sound flag comes only from the edit's enabled state. This edit has no value listener.
     */
    public InverseBindingListener soundEnableListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(soundEnableEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setSoundEnable(newValue);
            }
        }
    };
    public InverseBindingListener negativeBeepingEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(negativeBeepingEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setNegativeBeepingEnabled(newValue);
            }
        }
    };
    public InverseBindingListener negativeBeepingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = BindingAdapters.getValueFloat(negativeBeepingEdit);
            VarioSC vario = varioSC;
            if (vario != null) {
                vario.setNegativeBeeping(newValue);
            }
        }
    };

    // dirty flags
    public long dirtyFlags = -1;

    /**
     * mapBindings collects 16 views (slots 0 to 15) from the root and hands the array to the
     * private constructor.
     */
    public VarioSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16
                    , null, viewIdMap));
    }

    // the views are looked up before the base class is built, since it needs some of them
    private VarioSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // A local field count of 2 covers the two observed objects: VarioSC at index 0 and Units
        // at index 1.
        super(bindingComponent, root, 2
                            , (Guideline) _bindings[15], (ScrollView) _bindings[14], (ToolbarView) _bindings[13]);

        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Each tag used to locate a view is cleared once that view is stored in its field.
        this.rootLayout.setTag(null);
        this.varioFilterEdit = (AlbatrosEditTextView) _bindings[1];
        this.varioFilterEdit.setTag(null);
        this.quiteRangeEdit = (AlbatrosEditTextView) _bindings[10];
        this.quiteRangeEdit.setTag(null);
        this.scModeEdit = (AlbatrosEditTextView) _bindings[11];
        this.scModeEdit.setTag(null);
        this.scSpeedEdit = (AlbatrosEditTextView) _bindings[12];
        this.scSpeedEdit.setTag(null);
        this.electronicsCompensationEdit = (AlbatrosEditTextView) _bindings[2];
        this.electronicsCompensationEdit.setTag(null);
        this.rangeEdit = (AlbatrosEditTextView) _bindings[3];
        this.rangeEdit.setTag(null);
        this.silentLimitEdit = (AlbatrosEditTextView) _bindings[4];
        this.silentLimitEdit.setTag(null);
        this.zeroFrequencyEdit = (AlbatrosEditTextView) _bindings[5];
        this.zeroFrequencyEdit.setTag(null);
        this.positiveFrequencyEdit = (AlbatrosEditTextView) _bindings[6];
        this.positiveFrequencyEdit.setTag(null);
        this.negativeFrequencyEdit = (AlbatrosEditTextView) _bindings[7];
        this.negativeFrequencyEdit.setTag(null);
        this.soundEnableEdit = (AlbatrosEditTextView) _bindings[8];
        this.soundEnableEdit.setTag(null);
        this.negativeBeepingEdit = (AlbatrosEditTextView) _bindings[9];
        this.negativeBeepingEdit.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the view.
        root.setTag(org.obvavia.albatross.R.id.dataBinding, this);
        // Schedules the first full bind. Bit 0x4 falls inside both masks, so every block runs and
        // the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask in executeBindings includes 0x4, so pending
                // 0x1 or 0x2 bits are covered anyway.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVarioSC(VarioSC varioSC) {
        // Registers varioSC as local field 0, replacing any earlier registration there, so changes
        // reported from inside it reach onFieldChange and set bit 0x1.
        updateRegistration(0, varioSC);
        this.varioSC = varioSC;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setUnits(Units units) {
        // Registers units as local field 1, so its notifications reach onFieldChange as case 1 and
        // set bit 0x2.
        updateRegistration(1, units);
        this.units = units;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by its registration index: 0 for VarioSC, 1 for Units. Other ids
        // return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVarioSC((VarioSC) object, fieldId);
            case 1 :
                return onChangeUnits((Units) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVarioSC(VarioSC object, int fieldId) {
        // Only field id 0, a change of the whole object, marks VarioSC dirty and returns true.
        // Single-property notifications return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnits(Units object, int fieldId) {
        // Same rule for Units: only a whole-object change sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change arriving during the bind
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when an object is null: values 0, edits disabled and a
        // null unit.
        float varioscVarioFilter = 0f;
        float varioscScSpeed = 0f;
        float varioscRange = 0f;
        UnitData unitsPercent = null;
        boolean varioscQuiteRangeEnabled = false;
        UnitData unitsVario = null;
        float varioscQuiteRange = 0f;
        float varioscSilent_limit = 0f;
        UnitData unitsFreq = null;
        int varioscZeroFrequency = 0;
        int varioscPositiveFrequency = 0;
        boolean varioscSoundEnable = false;
        UnitData unitsTimeSecs = null;
        short varioscElectronicsCompensation = 0;
        float varioscNegativeBeeping = 0f;
        int varioscScMode = 0;
        boolean varioscNegativeBeepingEnabled = false;
        VarioSC varioSC = this.varioSC;
        Units units = this.units;
        int varioscNegativeFrequency = 0;
        boolean varioscElectronicsCompensationEnabled = false;

        // 0x5 is the VarioSC bit 0x1 or the full bit 0x4. Example: a Units notification leaves the
        // flags at 0x2. Then 0x2 & 0x5 = 0 skips all VarioSC reads and writes, while 0x2 & 0x6 = 2
        // reads the four units and applies them again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (varioSC != null) {
                    // read varioSC.varioFilter
                    varioscVarioFilter = varioSC.getVarioFilter();
                    // read varioSC.scSpeed
                    varioscScSpeed = varioSC.getScSpeed();
                    // read varioSC.range
                    varioscRange = varioSC.getRange();
                    // read varioSC.quiteRangeEnabled
                    varioscQuiteRangeEnabled = varioSC.getQuiteRangeEnabled();
                    // read varioSC.quiteRange
                    varioscQuiteRange = varioSC.getQuiteRange();
                    // read varioSC.silent_limit
                    varioscSilent_limit = varioSC.getSilent_limit();
                    // read varioSC.zeroFrequency
                    varioscZeroFrequency = varioSC.getZeroFrequency();
                    // read varioSC.positiveFrequency
                    varioscPositiveFrequency = varioSC.getPositiveFrequency();
                    // read varioSC.soundEnable
                    varioscSoundEnable = varioSC.getSoundEnable();
                    // read varioSC.electronicsCompensation
                    varioscElectronicsCompensation = varioSC.getElectronicsCompensation();
                    // read varioSC.negativeBeeping
                    varioscNegativeBeeping = varioSC.getNegativeBeeping();
                    // read varioSC.scMode
                    varioscScMode = varioSC.getScMode();
                    // read varioSC.negativeBeepingEnabled
                    varioscNegativeBeepingEnabled = varioSC.getNegativeBeepingEnabled();
                    // read varioSC.negativeFrequency
                    varioscNegativeFrequency = varioSC.getNegativeFrequency();
                    // read varioSC.electronicsCompensationEnabled
                    varioscElectronicsCompensationEnabled = varioSC.getElectronicsCompensationEnabled();
                }
        }
        // 0x6 is the Units bit 0x2 or the full bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (units != null) {
                    // read units.timeSecs
                    unitsTimeSecs = units.getTimeSecs();
                    // read units.vario
                    unitsVario = units.getVario();
                    // read units.freq
                    unitsFreq = units.getFreq();
                    // read units.percent
                    unitsPercent = units.getPercent();
                }
        }
        // This block runs before the value block below. On a full rebind, each edit therefore gets
        // its unit before its value is set.
        if ((dirtyFlags & 0x6L) != 0) {

            // varioFilter takes the seconds unit. The two ranges and negativeBeeping take the
            // vario unit, and the three frequencies take the freq unit. electronicsCompensation
            // takes percent. scMode, scSpeed, silentLimit and soundEnable get no unit.
            AlbatrosEditTextViewKt.unitAdapter(this.varioFilterEdit, unitsTimeSecs);
            AlbatrosEditTextViewKt.unitAdapter(this.quiteRangeEdit, unitsVario);
            AlbatrosEditTextViewKt.unitAdapter(this.electronicsCompensationEdit, unitsPercent);
            AlbatrosEditTextViewKt.unitAdapter(this.rangeEdit, unitsVario);
            AlbatrosEditTextViewKt.unitAdapter(this.zeroFrequencyEdit, unitsFreq);
            AlbatrosEditTextViewKt.unitAdapter(this.positiveFrequencyEdit, unitsFreq);
            AlbatrosEditTextViewKt.unitAdapter(this.negativeFrequencyEdit, unitsFreq);
            AlbatrosEditTextViewKt.unitAdapter(this.negativeBeepingEdit, unitsVario);
        }
        // Uses the same mask as the VarioSC read, so the zero and false defaults are never pushed
        // over values that were not read on this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setValueFloat(this.varioFilterEdit, varioscVarioFilter);
            this.quiteRangeEdit.setEditEnabled(varioscQuiteRangeEnabled);
            BindingAdapters.setValueFloat(this.quiteRangeEdit, varioscQuiteRange);
            BindingAdapters.setValueInt(this.scModeEdit, varioscScMode);
            BindingAdapters.setValueFloat(this.scSpeedEdit, varioscScSpeed);
            this.electronicsCompensationEdit.setEditEnabled(varioscElectronicsCompensationEnabled);
            BindingAdapters.setValueShort(this.electronicsCompensationEdit, varioscElectronicsCompensation);
            BindingAdapters.setValueFloat(this.rangeEdit, varioscRange);
            BindingAdapters.setValueFloat(this.silentLimitEdit, varioscSilent_limit);
            BindingAdapters.setValueInt(this.zeroFrequencyEdit, varioscZeroFrequency);
            BindingAdapters.setValueInt(this.positiveFrequencyEdit, varioscPositiveFrequency);
            BindingAdapters.setValueInt(this.negativeFrequencyEdit, varioscNegativeFrequency);
            this.soundEnableEdit.setEditEnabled(varioscSoundEnable);
            this.negativeBeepingEdit.setEditEnabled(varioscNegativeBeepingEnabled);
            BindingAdapters.setValueFloat(this.negativeBeepingEdit, varioscNegativeBeeping);
        }
        // Listeners are attached only on a full rebind. The setters and field changes set only 0x1
        // or 0x2, so later passes leave the listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setFloatListener(this.varioFilterEdit, varioFilterListener);
            BindingAdapters.setEnabledListener(this.quiteRangeEdit, quiteRangeEnabledListener);
            BindingAdapters.setFloatListener(this.quiteRangeEdit, quiteRangeListener);
            BindingAdapters.setIntListener(this.scModeEdit, scModeListener);
            BindingAdapters.setFloatListener(this.scSpeedEdit, scSpeedListener);
            BindingAdapters.setEnabledListener(this.electronicsCompensationEdit, electronicsCompensationEnabledListener);
            BindingAdapters.setShortListener(this.electronicsCompensationEdit, electronicsCompensationListener);
            BindingAdapters.setFloatListener(this.rangeEdit, rangeListener);
            BindingAdapters.setFloatListener(this.silentLimitEdit, silentLimitListener);
            BindingAdapters.setIntListener(this.zeroFrequencyEdit, zeroFrequencyListener);
            BindingAdapters.setIntListener(this.positiveFrequencyEdit, positiveFrequencyListener);
            BindingAdapters.setIntListener(this.negativeFrequencyEdit, negativeFrequencyListener);
            BindingAdapters.setEnabledListener(this.soundEnableEdit, soundEnableListener);
            BindingAdapters.setEnabledListener(this.negativeBeepingEdit, negativeBeepingEnabledListener);
            BindingAdapters.setFloatListener(this.negativeBeepingEdit, negativeBeepingListener);
        }
    }

    /**
     * Always returns false. varioSC and units must be set through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
