/*
 * Binds a Units object and a Warnings model, in both directions, to four editable fields for
 * altitude, battery, stall-speed and VNE warnings. setUnits and setWarnings store values in the
 * units and warnings fields inherited from WarningsFormBinding and set dirty bits. executeBindings
 * pushes enabled flags, numbers and units into the edit views, and on a full invalidation attaches
 * listeners that write edited state back into the current Warnings. Only Units is observed for its
 * own changes; Warnings is re-read only after setWarnings or invalidateAll.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.Warnings;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;

public class WarningsBinding extends WarningsFormBinding  {

    /**
     * Slots 5 to 7 hold referenced views without bound expressions. Slots 1 to 4 are the edit
     * views and 0 is the root, so mapBindings needs an array of 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarView, 5);
        sViewsWithIds.put(R.id.scrollView2, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final AlbatrosEditTextView altitudeEdit;

    public final AlbatrosEditTextView batteryEdit;

    public final AlbatrosEditTextView stallSpeedEdit;

    public final AlbatrosEditTextView vneEdit;
    // Dirty bits: 0x1 units, 0x2 warnings, 0x4 initial bind of the listeners
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts with all bits set; the invalidateAll at the end of construction replaces
     * it with 0x4.
     */
    public WarningsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observer slot, for Units. The guideline, scroll view and toolbar go to the
        // superclass.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.ScrollView) bindings[6]
                , (org.obvavia.albatross.screens.base.custom.ToolbarView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The slot order is altitude 1, stall speed 2, VNE 3, battery 4.
        this.altitudeEdit = (AlbatrosEditTextView) bindings[1];
        this.altitudeEdit.setTag(null);
        this.batteryEdit = (AlbatrosEditTextView) bindings[4];
        this.batteryEdit.setTag(null);
        this.stallSpeedEdit = (AlbatrosEditTextView) bindings[2];
        this.stallSpeedEdit.setTag(null);
        this.vneEdit = (AlbatrosEditTextView) bindings[3];
        this.vneEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener fields already exist here, because field initialisers run right after the
        // super call, before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces everything: the units mask 0x5, the warnings mask 0x6 and the
                // listener block all include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUnits(Units Units) {
        // Registering before storing moves slot 0 to the new Units, so its later whole-object
        // changes set 0x1 through onChangeUnits. A null Units clears the slot.
        updateRegistration(0, Units);
        this.units = Units;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setWarnings(Warnings Warnings) {
        // Warnings gets no observer slot. Changes made to it elsewhere reach the views only on the
        // next setWarnings or invalidateAll.
        this.warnings = Warnings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered source; any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((Units) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(Units Units, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.obvavia.albatross.data.units.Units units = this.units;
        org.obvavia.albatross.data.Warnings warnings = this.warnings;
        boolean warningsAltitudeEnabled = false;
        float warningsAltitude = 0f;
        boolean warningsBatteryEnabled = false;
        boolean warningsStallSpeed = false;
        boolean warningsVne = false;
        float warningsBattery = 0f;
        org.obvavia.albatross.data.units.UnitData unitsAltitude = null;
        org.obvavia.albatross.data.units.UnitData unitsVoltage = null;

        // Runs for 0x1 or a full refresh. With a null units both UnitData values stay null, and
        // unitAdapter receives null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (units != null) {
                    // read units.altitude
                    unitsAltitude = units.getAltitude();
                    // read units.voltage
                    unitsVoltage = units.getVoltage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null Warnings leaves every flag false and both numbers 0f. All four edits then
                // get setEditEnabled(false), and altitude and battery get 0.
                if (warnings != null) {
                    // read warnings.altitude
                    warningsAltitude = warnings.getAltitude();
                    // read warnings.battery
                    warningsBattery = warnings.getBattery();
                    // read warnings.altitudeEnabled
                    warningsAltitudeEnabled = warnings.getAltitudeEnabled();
                    // read warnings.stallSpeed
                    warningsStallSpeed = warnings.getStallSpeed();
                    // read warnings.vne
                    warningsVne = warnings.getVne();
                    // read warnings.batteryEnabled
                    warningsBatteryEnabled = warnings.getBatteryEnabled();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.altitudeEdit.setEditEnabled(warningsAltitudeEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueFloat(this.altitudeEdit, warningsAltitude);
            // Stall speed and VNE carry only an enabled flag here. Altitude and battery also get a
            // numeric value.
            this.stallSpeedEdit.setEditEnabled(warningsStallSpeed);
            this.vneEdit.setEditEnabled(warningsVne);
            this.batteryEdit.setEditEnabled(warningsBatteryEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueFloat(this.batteryEdit, warningsBattery);
        }
        // Listeners are attached only for bit 0x4, which only invalidateAll sets, so setUnits and
        // setWarnings never reach this block. On the first pass, the values above are set before
        // the listeners are attached.
        if ((dirtyFlags & 0x4L) != 0) {

            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.altitudeEdit, altitudeEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setFloatListener(this.altitudeEdit, altitudeValueListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.batteryEdit, batteryEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setFloatListener(this.batteryEdit, batteryValueListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.stallSpeedEdit, stallSpeedEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.vneEdit, vneEnabledListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.altitudeEdit, unitsAltitude);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.batteryEdit, unitsVoltage);
        }
    }
    // Listeners that write edited values back into the warnings model
    public InverseBindingListener altitudeEnabledListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Copies the enabled state from the view into the current Warnings. The write sets no
            // dirty bit here, and with no Warnings set the change is dropped.
            boolean callbackArg_0 = org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.getEditEnabled(WarningsBinding.this.altitudeEdit);
            final org.obvavia.albatross.data.Warnings warnings1 = WarningsBinding.this.warnings;
            if (warnings1 != null) {
                warnings1.setAltitudeEnabled(callbackArg_0);
            }
        }
    };
    /**
     * Reads the warnings field at call time, not once at creation, so after setWarnings the
     * listener writes into the new object.
     */
    public InverseBindingListener altitudeValueListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            float callbackArg_0 = org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.getValueFloat(WarningsBinding.this.altitudeEdit);
            final org.obvavia.albatross.data.Warnings warnings1 = WarningsBinding.this.warnings;
            if (warnings1 != null) {
                warnings1.setAltitude(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the altitude flag listener for the battery edit, storing through setBatteryEnabled.
     */
    public InverseBindingListener batteryEnabledListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            boolean callbackArg_0 = org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.getEditEnabled(WarningsBinding.this.batteryEdit);
            final org.obvavia.albatross.data.Warnings warnings1 = WarningsBinding.this.warnings;
            if (warnings1 != null) {
                warnings1.setBatteryEnabled(callbackArg_0);
            }
        }
    };
    /**
     * Takes the battery value as a float through BindingAdapters.getValueFloat and stores it in
     * Warnings. Nothing happens while warnings is null.
     */
    public InverseBindingListener batteryValueListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            float callbackArg_0 = org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.getValueFloat(WarningsBinding.this.batteryEdit);
            final org.obvavia.albatross.data.Warnings warnings1 = WarningsBinding.this.warnings;
            if (warnings1 != null) {
                warnings1.setBattery(callbackArg_0);
            }
        }
    };
    /**
     * For stall speed only the enabled flag flows back; no numeric listener is attached for this
     * edit.
     */
    public InverseBindingListener stallSpeedEnabledListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            boolean callbackArg_0 = org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.getEditEnabled(WarningsBinding.this.stallSpeedEdit);
            final org.obvavia.albatross.data.Warnings warnings1 = WarningsBinding.this.warnings;
            if (warnings1 != null) {
                warnings1.setStallSpeed(callbackArg_0);
            }
        }
    };
    /**
     * Like the stall-speed listener, it writes only the VNE enabled flag.
     */
    public InverseBindingListener vneEnabledListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            boolean callbackArg_0 = org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.getEditEnabled(WarningsBinding.this.vneEdit);
            final org.obvavia.albatross.data.Warnings warnings1 = WarningsBinding.this.warnings;
            if (warnings1 != null) {
                warnings1.setVne(callbackArg_0);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; units and warnings must be set through setUnits and
        // setWarnings.
        return false;
    }
}
