/*
 * Binds a Beeps settings object and a Units object to seven custom edit views, and writes user
 * edits back into Beeps. Each change is recorded as a bit in dirtyFlags under the object's lock:
 * 0x1 for units, 0x2 for beeps, and 0x4 for a full rebind. requestRebind then schedules
 * executeBindings, which takes and clears the bits and pushes only the affected values into the
 * views. Units is observed through local field 0, so a change reported from inside it also marks
 * bit 0x1, while Beeps is marked only when setBeeps is called. In the other direction, each
 * InverseBindingListener reads one edit's enabled state or integer value and hands it to the
 * matching Beeps setter.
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

import org.obvavia.albatross.data.Beeps;
import org.obvavia.albatross.data.units.UnitData;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;

public class BeepsSettingsBinding extends BeepsBindingBase {
    /**
     * Maps the layout ids of the three views passed to the base class to fixed slots 8, 9 and 10
     * of the array filled by mapBindings. The constructor reads slots 0 to 7 for the root layout
     * and the seven edits.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(org.obvavia.albatross.R.id.toolbarView, 8);
        viewIdMap.put(org.obvavia.albatross.R.id.scrollView, 9);
        viewIdMap.put(org.obvavia.albatross.R.id.guideline3, 10);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Each edit carries an enabled flag bound to Beeps, and the three distance edits also carry an
     * integer value. All of them are written in executeBindings and read back by the listeners
     * below.
     */
    public final AlbatrosEditTextView distanceOneBeepTimeEdit;
    public final AlbatrosEditTextView distanceThreeBeepTimeEdit;
    public final AlbatrosEditTextView distanceTwoBeepTimeEdit;
    public final AlbatrosEditTextView highVolumeBeepEdit;
    public final AlbatrosEditTextView insideEdit;
    public final AlbatrosEditTextView penaltyEdit;
    public final AlbatrosEditTextView startConditionEdit;

    /**
     * Copies the penalty edit's enabled state into Beeps. The field is read once into a local, so
     * the null check and the setter use the same reference. With no Beeps set, the change is
     * dropped and stored nowhere.
     */
    public InverseBindingListener penaltyEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(penaltyEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setPenaltyEnabled(newValue);
            }
        }
    };
    public InverseBindingListener insideEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(insideEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setInsideEnabled(newValue);
            }
        }
    };
    public InverseBindingListener startConditionEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(startConditionEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setStartConditionEnabled(newValue);
            }
        }
    };
    public InverseBindingListener distanceOneBeepTimeEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(distanceOneBeepTimeEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setDistanceOneBeepTimeEnabled(newValue);
            }
        }
    };
    /**
     * The value listeners read an int with getValueInt and pass it unchanged to Beeps, with no
     * range check at this level.
     */
    public InverseBindingListener distanceOneBeepTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(distanceOneBeepTimeEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setDistanceOneBeepTime(newValue);
            }
        }
    };
    public InverseBindingListener distanceTwoBeepTimeEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(distanceTwoBeepTimeEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setDistanceTwoBeepTimeEnabled(newValue);
            }
        }
    };
    public InverseBindingListener distanceTwoBeepTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(distanceTwoBeepTimeEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setDistanceTwoBeepTime(newValue);
            }
        }
    };
    public InverseBindingListener distanceThreeBeepTimeEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(distanceThreeBeepTimeEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setDistanceThreeBeepTimeEnabled(newValue);
            }
        }
    };
    public InverseBindingListener distanceThreeBeepTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(distanceThreeBeepTimeEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setDistanceThreeBeepTime(newValue);
            }
        }
    };
    /**
     * The high volume flag travels through the edit's enabled state, the same way as the flags
     * named ...Enabled.
     */
    public InverseBindingListener highVolumeBeepListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(highVolumeBeepEdit);
            Beeps beeps = BeepsSettingsBinding.this.beeps;
            if (beeps != null) {
                beeps.setHighVolumeBeep(newValue);
            }
        }
    };

    // dirty flags
    public long dirtyFlags = -1;

    /**
     * mapBindings collects 11 views (slots 0 to 10) from the root and hands the array to the
     * private constructor.
     */
    public BeepsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11
                    , null, viewIdMap));
    }

    // the views are looked up before the base class is built, since it needs some of them
    private BeepsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // A local field count of 1 matches the single observed object, Units, which setUnits
        // registers at index 0.
        super(bindingComponent, root, 1
                            , (Guideline) _bindings[10], (ScrollView) _bindings[9], (ToolbarView) _bindings[8]);

        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Each tag used to locate a view is cleared once that view is stored in its field.
        this.rootLayout.setTag(null);
        this.distanceOneBeepTimeEdit = (AlbatrosEditTextView) _bindings[4];
        this.distanceOneBeepTimeEdit.setTag(null);
        this.distanceThreeBeepTimeEdit = (AlbatrosEditTextView) _bindings[6];
        this.distanceThreeBeepTimeEdit.setTag(null);
        this.distanceTwoBeepTimeEdit = (AlbatrosEditTextView) _bindings[5];
        this.distanceTwoBeepTimeEdit.setTag(null);
        this.highVolumeBeepEdit = (AlbatrosEditTextView) _bindings[7];
        this.highVolumeBeepEdit.setTag(null);
        this.insideEdit = (AlbatrosEditTextView) _bindings[2];
        this.insideEdit.setTag(null);
        this.penaltyEdit = (AlbatrosEditTextView) _bindings[1];
        this.penaltyEdit.setTag(null);
        this.startConditionEdit = (AlbatrosEditTextView) _bindings[3];
        this.startConditionEdit.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the view.
        root.setTag(org.obvavia.albatross.R.id.dataBinding, this);
        // Schedules the first full bind. Because 0x4 falls inside both masks 0x5 and 0x6, every
        // block of executeBindings runs once and the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The full-rebind bit alone is enough, because every
                // test in executeBindings includes 0x4, so any pending 0x1 or 0x2 is covered.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter call or field change has not been bound
            // yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBeeps(Beeps beeps) {
        // Beeps is stored without updateRegistration. Only a new setBeeps call marks bit 0x2; a
        // change inside the object does not.
        this.beeps = beeps;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUnits(Units units) {
        // Registers units as observed local field 0, replacing any earlier registration there, so
        // its notifications reach onFieldChange.
        updateRegistration(0, units);
        this.units = units;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (Units) is observed. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((Units) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(Units object, int fieldId) {
        // Field id 0 denotes a change of the whole object, so only that marks units dirty and
        // returns true to trigger a rebind. Notifications for single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock. A setter that runs during the bind then
        // sets fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when beeps or units is null: edits disabled,
        // values 0 and a null unit.
        boolean beepsDistanceTwoBeepTimeEnabled = false;
        UnitData unitsTimeSecs = null;
        boolean beepsPenaltyEnabled = false;
        Units units = this.units;
        boolean beepsDistanceOneBeepTimeEnabled = false;
        int beepsDistanceTwoBeepTime = 0;
        Beeps beeps = this.beeps;
        boolean beepsStartConditionEnabled = false;
        int beepsDistanceOneBeepTime = 0;
        boolean beepsHighVolumeBeep = false;
        boolean beepsInsideEnabled = false;
        int beepsDistanceThreeBeepTime = 0;
        boolean beepsDistanceThreeBeepTimeEnabled = false;

        // 0x5 is the units bit 0x1 or the full bit 0x4. Example: after setUnits alone the flags
        // are 0x1. Then 0x1 & 0x5 = 1, so the unit is read, while 0x1 & 0x6 = 0, so every Beeps
        // read and write is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (units != null) {
                    // read units.timeSecs
                    unitsTimeSecs = units.getTimeSecs();
                }
        }
        // 0x6 is the beeps bit 0x2 or the full bit 0x4. Example: after setBeeps the flags are 0x2,
        // and 0x2 & 0x6 = 2 selects this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (beeps != null) {
                    // read beeps.distanceTwoBeepTimeEnabled
                    beepsDistanceTwoBeepTimeEnabled = beeps.getDistanceTwoBeepTimeEnabled();
                    // read beeps.penaltyEnabled
                    beepsPenaltyEnabled = beeps.getPenaltyEnabled();
                    // read beeps.distanceOneBeepTimeEnabled
                    beepsDistanceOneBeepTimeEnabled = beeps.getDistanceOneBeepTimeEnabled();
                    // read beeps.distanceTwoBeepTime
                    beepsDistanceTwoBeepTime = beeps.getDistanceTwoBeepTime();
                    // read beeps.startConditionEnabled
                    beepsStartConditionEnabled = beeps.getStartConditionEnabled();
                    // read beeps.distanceOneBeepTime
                    beepsDistanceOneBeepTime = beeps.getDistanceOneBeepTime();
                    // read beeps.highVolumeBeep
                    beepsHighVolumeBeep = beeps.getHighVolumeBeep();
                    // read beeps.insideEnabled
                    beepsInsideEnabled = beeps.getInsideEnabled();
                    // read beeps.distanceThreeBeepTime
                    beepsDistanceThreeBeepTime = beeps.getDistanceThreeBeepTime();
                    // read beeps.distanceThreeBeepTimeEnabled
                    beepsDistanceThreeBeepTimeEnabled = beeps.getDistanceThreeBeepTimeEnabled();
                }
        }
        // Uses the same mask as the read above, so values are written only on passes that read
        // them. Otherwise the false and 0 defaults would be pushed over the views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.distanceOneBeepTimeEdit.setEditEnabled(beepsDistanceOneBeepTimeEnabled);
            BindingAdapters.setValueInt(this.distanceOneBeepTimeEdit, beepsDistanceOneBeepTime);
            this.distanceThreeBeepTimeEdit.setEditEnabled(beepsDistanceThreeBeepTimeEnabled);
            BindingAdapters.setValueInt(this.distanceThreeBeepTimeEdit, beepsDistanceThreeBeepTime);
            this.distanceTwoBeepTimeEdit.setEditEnabled(beepsDistanceTwoBeepTimeEnabled);
            BindingAdapters.setValueInt(this.distanceTwoBeepTimeEdit, beepsDistanceTwoBeepTime);
            this.highVolumeBeepEdit.setEditEnabled(beepsHighVolumeBeep);
            this.insideEdit.setEditEnabled(beepsInsideEnabled);
            this.penaltyEdit.setEditEnabled(beepsPenaltyEnabled);
            this.startConditionEdit.setEditEnabled(beepsStartConditionEnabled);
        }
        // Listeners are attached only on a full rebind, at construction or through invalidateAll.
        // The setters never set 0x4, so later passes do not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setEnabledListener(this.distanceOneBeepTimeEdit, distanceOneBeepTimeEnabledListener);
            BindingAdapters.setIntListener(this.distanceOneBeepTimeEdit, distanceOneBeepTimeListener);
            BindingAdapters.setEnabledListener(this.distanceThreeBeepTimeEdit, distanceThreeBeepTimeEnabledListener);
            BindingAdapters.setIntListener(this.distanceThreeBeepTimeEdit, distanceThreeBeepTimeListener);
            BindingAdapters.setEnabledListener(this.distanceTwoBeepTimeEdit, distanceTwoBeepTimeEnabledListener);
            BindingAdapters.setIntListener(this.distanceTwoBeepTimeEdit, distanceTwoBeepTimeListener);
            BindingAdapters.setEnabledListener(this.highVolumeBeepEdit, highVolumeBeepListener);
            BindingAdapters.setEnabledListener(this.insideEdit, insideEnabledListener);
            BindingAdapters.setEnabledListener(this.penaltyEdit, penaltyEnabledListener);
            BindingAdapters.setEnabledListener(this.startConditionEdit, startConditionEnabledListener);
        }
        // Applies the seconds unit to the three distance edits. With no Units set, null is passed
        // to each of them.
        if ((dirtyFlags & 0x5L) != 0) {

            AlbatrosEditTextViewKt.unitAdapter(this.distanceOneBeepTimeEdit, unitsTimeSecs);
            AlbatrosEditTextViewKt.unitAdapter(this.distanceThreeBeepTimeEdit, unitsTimeSecs);
            AlbatrosEditTextViewKt.unitAdapter(this.distanceTwoBeepTimeEdit, unitsTimeSecs);
        }
    }

    /**
     * Always returns false. No variable id is handled here, so beeps and units must be set through
     * setBeeps and setUnits.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
