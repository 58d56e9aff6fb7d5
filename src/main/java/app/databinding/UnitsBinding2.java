/*
 * Binds a layout of nine unit radio groups to a Units object in both directions. setUnits
 * registers the object for observation, raises flag 0x1 and requests a rebind. executeBindings
 * then reads each unit from Units and pushes it into the matching radio group. When the user picks
 * a unit, that group's inverse listener reads the selection and writes it back through the
 * matching Units setter. The dirtyFlags mask, copied and cleared under the object's lock, decides
 * what runs: 0x1 or 0x2 refreshes the values, and only 0x2 also attaches the listeners.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.obvavia.albatross.R;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit;
import org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings;

public class UnitsBinding2 extends UnitsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
    sViewsWithIds = new SparseIntArray();
        // The toolbar, scroll view and guideline are found by id into slots 10 to 12 of the mapped
        // array, and the private constructor passes them to the superclass.
        sViewsWithIds.put(R.id.toolbarView, 10);
        sViewsWithIds.put(R.id.scrollView2, 11);
        sViewsWithIds.put(R.id.guideline3, 12);
        }
// views
    public final ConstraintLayout rootLayout;
    public final AlbatrosRadioGroupUnit varioRadio;
    public final AlbatrosRadioGroupUnit altitudeRadio;
    public final AlbatrosRadioGroupUnit distanceRadio;
    public final AlbatrosRadioGroupUnit speedRadio;
    public final AlbatrosRadioGroupUnit windRadio;
    public final AlbatrosRadioGroupUnit pressureRadio;
    public final AlbatrosRadioGroupUnit temperatureRadio;
    public final AlbatrosRadioGroupUnit weightRadio;
    public final AlbatrosRadioGroupUnit areaRadio;

    /**
     * All nine listeners follow one pattern: read the group's selected UnitData, then write it to
     * the matching Units property only when a Units object is bound. With none bound, the
     * selection is dropped.
     */
    public InverseBindingListener varioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(varioRadio);
            // Reads the outer binding's field each time the listener fires, so a later setUnits
            // redirects the existing listeners without attaching them again.
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setVario(value);
            }
        }
    };
    public InverseBindingListener altitudeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(altitudeRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setAltitude(value);
            }
        }
    };
    public InverseBindingListener distanceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(distanceRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setDistance(value);
            }
        }
    };
    public InverseBindingListener speedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(speedRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setSpeed(value);
            }
        }
    };
    public InverseBindingListener windListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(windRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setWind(value);
            }
        }
    };
    public InverseBindingListener pressureListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(pressureRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setPressure(value);
            }
        }
    };
    public InverseBindingListener temperatureListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(temperatureRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setTemperature(value);
            }
        }
    };
    public InverseBindingListener weightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(weightRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setWeight(value);
            }
        }
    };
    public InverseBindingListener areaListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            org.obvavia.albatross.data.units.UnitData value = RadioGroupUnitBindings.getRadioValue(areaRadio);
            org.obvavia.albatross.data.units.Units units = UnitsBinding2.this.mUnits;
            if (units != null) {
                units.setArea(value);
            }
        }
    };

    public UnitsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots: the root at 0, the nine radio groups at 1 to 9, and the
        // id-mapped views at 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private UnitsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which setUnits fills through updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (org.obvavia.albatross.screens.base.custom.ToolbarView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the binding tag that mapBindings matched; the same step follows
        // each radio group below.
        this.rootLayout.setTag(null);
        this.varioRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[1];
        this.varioRadio.setTag(null);
        this.altitudeRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[2];
        this.altitudeRadio.setTag(null);
        this.distanceRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[3];
        this.distanceRadio.setTag(null);
        this.speedRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[4];
        this.speedRadio.setTag(null);
        this.windRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[5];
        this.windRadio.setTag(null);
        this.pressureRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[6];
        this.pressureRadio.setTag(null);
        this.temperatureRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[7];
        this.temperatureRadio.setTag(null);
        this.weightRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[8];
        this.weightRadio.setTag(null);
        this.areaRadio = (org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit) bindings[9];
        this.areaRadio.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root view be mapped back
        // to this binding.
        root.setTag(org.obvavia.albatross.R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 alone makes the first executeBindings both refresh the radio values (mask
            // 0x3) and attach the listeners (mask 0x2). With no Units set yet, every group is
            // given null.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setUnits(org.obvavia.albatross.data.units.Units Units) {
        // Slot 0 now observes this Units in place of any object it watched before, so changes on
        // the new object reach onFieldChange.
        updateRegistration(0, Units);
        this.mUnits = Units;
        synchronized(this) {
            // Only 0x1 is raised, so the rebind refreshes the values but does not attach the
            // listeners again, because 0x1 & 0x2 is zero.
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of ORing discards a pending 0x1, but 0x2 alone still runs
            // every branch of executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Units registered in setUnits; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((org.obvavia.albatross.data.units.Units) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(org.obvavia.albatross.data.units.Units Units, int fieldId) {
        // Only a change reported with field id 0 raises 0x1. Any other id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any flag raised during the view
            // updates for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single read of mUnits, so all nine getters are called on the same object.
        org.obvavia.albatross.data.units.Units units = this.mUnits;
        // These defaults stay null when Units is null, so each radio group is still handed a
        // value, namely null, instead of being skipped.
        org.obvavia.albatross.data.units.UnitData varioUnits = null;
        org.obvavia.albatross.data.units.UnitData distanceUnits = null;
        org.obvavia.albatross.data.units.UnitData weightUnits = null;
        org.obvavia.albatross.data.units.UnitData altitudeUnits = null;
        org.obvavia.albatross.data.units.UnitData areaUnits = null;
        org.obvavia.albatross.data.units.UnitData temperatureUnits = null;
        org.obvavia.albatross.data.units.UnitData windUnits = null;
        org.obvavia.albatross.data.units.UnitData speedUnits = null;
        org.obvavia.albatross.data.units.UnitData pressureUnits = null;

        // Example: dirtyFlags 0x1 from setUnits gives 0x1 & 0x3 = 0x1, and 0x2 from the
        // constructor gives 0x2; both read the units, while 0 reads nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (units != null) {
                    // read units.vario
                    varioUnits = units.getVario();
                    // read units.distance
                    distanceUnits = units.getDistance();
                    // read units.weight
                    weightUnits = units.getWeight();
                    // read units.altitude
                    altitudeUnits = units.getAltitude();
                    // read units.area
                    areaUnits = units.getArea();
                    // read units.temperature
                    temperatureUnits = units.getTemperature();
                    // read units.wind
                    windUnits = units.getWind();
                    // read units.speed
                    speedUnits = units.getSpeed();
                    // read units.pressure
                    pressureUnits = units.getPressure();
                }
        }
        // Uses the same mask as the read above, so values are pushed exactly when they were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.altitudeRadio, altitudeUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.areaRadio, areaUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.distanceRadio, distanceUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.pressureRadio, pressureUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.speedRadio, speedUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.temperatureRadio, temperatureUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.varioRadio, varioUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.weightRadio, weightUnits);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioValue(this.windRadio, windUnits);
        }
        // The listeners are attached only on 0x2, which the constructor and invalidateAll set;
        // setUnits alone never reaches this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each group gets the listener that writes back to its own Units property, matching
            // the value pushed to it above.
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.altitudeRadio, altitudeListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.areaRadio, areaListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.distanceRadio, distanceListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.pressureRadio, pressureListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.speedRadio, speedListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.temperatureRadio, temperatureListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.varioRadio, varioListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.weightRadio, weightListener);
            org.obvavia.albatross.screens.base.custom.edittext.RadioGroupUnitBindings.setRadioListener(this.windRadio, windListener);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here; Units reaches this binding only through setUnits.
        return false;
    }
}
