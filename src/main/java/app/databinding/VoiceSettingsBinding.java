/*
 * Binds the voice settings layout to a Voice object and a Units object. executeBindings copies
 * into ten views the volume, two radio choices, three numeric values with their enabled states and
 * four enable-only switches, and it applies the span, altitude and time units to the three numeric
 * inputs. Inverse listeners write view edits back into the current voice and do nothing while it
 * is null. Setters and observed changes only set bits in dirtyFlags and request a rebind. Each
 * pass reads and clears the bits under the lock and refreshes only the groups they select; bit 4,
 * set at construction and by invalidateAll, also attaches every listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.Voice;
import org.obvavia.albatross.data.units.UnitData;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroup;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;
import org.obvavia.albatross.screens.base.custom.edittext.RadioGroupBindings;

public class VoiceSettingsBinding extends VoiceUnitsBindingBase {

    /**
     * Slots 11 to 13 of the 14-slot array from mapBindings hold the toolbar, scroll view and
     * guideline; slots 0 to 10 hold the root layout and the ten input views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbarView, 11);
        VIEW_IDS.put(R.id.scrollView2, 12);
        VIEW_IDS.put(R.id.guideline3, 13);
    }

    public final ConstraintLayout rootLayout;
    public final AlbatrosEditTextView volumeInput;
    public final AlbatrosRadioGroup disableSourceGroup;
    public final AlbatrosEditTextView lineDistanceInput;
    public final AlbatrosEditTextView altitudeInput;
    public final AlbatrosEditTextView timeInput;
    public final AlbatrosEditTextView insideInput;
    public final AlbatrosEditTextView penaltyInput;
    public final AlbatrosEditTextView altitudeGainInput;
    public final AlbatrosEditTextView batteryVoltageInput;
    public final AlbatrosRadioGroup varioGroup;

    /**
     * Reads the volume as an int from its view and stores it in the current voice; an edit made
     * while voice is null is dropped. Every listener below follows this null rule.
     */
    public InverseBindingListener volumeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(volumeInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setVolume(newValue);
        }
    };

    /**
     * Copies the group's selected radio value into disableSourceVoice.
     */
    public InverseBindingListener disableSourceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = RadioGroupBindings.getRadioValue(disableSourceGroup);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setDisableSourceVoice(newValue);
        }
    };


    /**
     * Tracks the enabled state, not the number, of the line distance input. Together with
     * lineDistanceListener, this one view feeds two Voice properties.
     */
    public InverseBindingListener lineDistanceEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(lineDistanceInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setLineDistanceEnabled(newValue);
        }
    };

    public InverseBindingListener lineDistanceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(lineDistanceInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setLineDistance(newValue);
        }
    };


    /**
     * Handles the enabled-state half of the altitude input; altitudeListener below carries its
     * value.
     */
    public InverseBindingListener altitudeEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(altitudeInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setAltitudeEnabled(newValue);
        }
    };

    public InverseBindingListener altitudeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(altitudeInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setAltitude(newValue);
        }
    };


    /**
     * Handles the enabled-state half of the time input and writes it to timeEnabled; timeListener
     * carries the number.
     */
    public InverseBindingListener timeEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(timeInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setTimeEnabled(newValue);
        }
    };

    public InverseBindingListener timeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = BindingAdapters.getValueInt(timeInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setTime(newValue);
        }
    };

    /**
     * The inside, penalty, altitude gain and battery voltage inputs bind only their enabled state,
     * so each of these four listeners writes a boolean and no number.
     */
    public InverseBindingListener insideListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(insideInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setInside(newValue);
        }
    };

    public InverseBindingListener penaltyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(penaltyInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setPenalty(newValue);
        }
    };

    public InverseBindingListener altitudeGainListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(altitudeGainInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setAltitudeGain(newValue);
        }
    };

    public InverseBindingListener batteryVoltageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = BindingAdapters.getEditEnabled(batteryVoltageInput);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setBatteryVoltage(newValue);
        }
    };

    /**
     * Writes the vario group's selected radio value into the voice.
     */
    public InverseBindingListener varioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = RadioGroupBindings.getRadioValue(varioGroup);
            Voice voice = VoiceSettingsBinding.this.voice;
            boolean result = voice != null;
            if (result)
                voice.setVario(newValue);
        }
    };

    // Dirty bits: 1 = voice changed, 2 = units changed, 4 = full rebind including listeners.
    public long dirtyFlags = -1;

    /**
     * Requests 14 slots, one more than the highest index, 13, in VIEW_IDS.
     */
    public VoiceSettingsBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 14, null, VIEW_IDS));
    }

    private VoiceSettingsBinding(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // Declares two local fields: slot 0 observes the voice and slot 1 the units, matching
        // updateRegistration and onFieldChange.
        super(bindingComp, root, 2, (Guideline) bindings[13], (ScrollView) bindings[12], (ToolbarView) bindings[11]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        volumeInput = (AlbatrosEditTextView) bindings[1];
        volumeInput.setTag(null);
        // The disable-source group sits in slot 10, after the vario group in slot 9, so the slot
        // order differs from the field order.
        disableSourceGroup = (AlbatrosRadioGroup) bindings[10];
        disableSourceGroup.setTag(null);
        lineDistanceInput = (AlbatrosEditTextView) bindings[2];
        lineDistanceInput.setTag(null);
        altitudeInput = (AlbatrosEditTextView) bindings[3];
        altitudeInput.setTag(null);
        timeInput = (AlbatrosEditTextView) bindings[4];
        timeInput.setTag(null);
        insideInput = (AlbatrosEditTextView) bindings[5];
        insideInput.setTag(null);
        penaltyInput = (AlbatrosEditTextView) bindings[6];
        penaltyInput.setTag(null);
        altitudeGainInput = (AlbatrosEditTextView) bindings[7];
        altitudeGainInput.setTag(null);
        batteryVoltageInput = (AlbatrosEditTextView) bindings[8];
        batteryVoltageInput.setTag(null);
        varioGroup = (AlbatrosRadioGroup) bindings[9];
        varioGroup.setTag(null);
        // Lets DataBindingUtil.getBinding locate this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // set at defaults
            dirtyFlags = 4L;
        }
        // Only bit 4 is set, and it falls inside both masks 5 and 6, so the first pass sets every
        // value, unit and listener.
        requestRebind();
    }

    @Override
    public void setUnits(Units units) {
        // Moves observation in slot 1 to the new units before the field is assigned, so later
        // property changes of the units reach onFieldChange.
        updateRegistration(1, units);
        this.units = units;
        synchronized (this) {
            // 1 << 1 is 2, the units bit.
            dirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so a bit set while this pass runs stays
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnitData altitudeUnit = null;
        boolean vBatteryVoltage = false;
        UnitData spanUnit = null;
        Voice voice = this.voice;
        boolean vTime = false;
        int vVolume = 0;
        boolean vAltitudeGain = false;
        int vLineDistance = 0;
        boolean vInside = false;
        boolean vAltitudeEnabled = false;
        int vAltitude = 0;
        int vTime1 = 0;
        boolean vPenalty = false;
        boolean vLineDistanceEnabled = false;
        int vVario = 0;
        UnitData timeUnit = null;
        Units units = this.units;
        int vDisableSource = 0;

        // Mask 5 selects bit 1 (voice) or bit 4. Example: a units-only change leaves flags at 2,
        // and 2 & 5 = 0, so voice values are neither read nor rewritten.
        if ((dirtyFlags & 5) != 0) {

            // With voice null, every local keeps its default of 0 or false, and those defaults are
            // still written to the views below.
            if (voice != null) {
                // read voice.batteryVoltage
                vBatteryVoltage = voice.getBatteryVoltage();
                // read voice.volume
                vVolume = voice.getVolume();
                // read voice.altitudeGain
                vAltitudeGain = voice.getAltitudeGain();
                // read voice.lineDistance
                vLineDistance = voice.getLineDistance();
                // read voice.altitudeEnabled
                vAltitudeEnabled = voice.getAltitudeEnabled();
                // read voice.altitude
                vAltitude = voice.getAltitude();
                // read voice.time
                vTime1 = voice.getTime();
                // read voice.penalty
                vPenalty = voice.getPenalty();
                // read voice.timeEnabled
                vTime = voice.getTimeEnabled();
                // read voice.lineDistanceEnabled
                vLineDistanceEnabled = voice.getLineDistanceEnabled();
                // read voice.vario
                vVario = voice.getVario();
                // read voice.inside
                vInside = voice.getInside();
                // read voice.disableSourceVoice

                vDisableSource = voice.getDisableSourceVoice();
            }
        }

        // Mask 6 selects bit 2 (units) or bit 4. Flags 1 gives 1 & 6 = 0, so a voice-only change
        // skips the unit reads and the unit adapters.
        if ((dirtyFlags & 6) != 0) {

            // With units null, the three unit locals stay null and are passed to unitAdapter as
            // null.
            if (units != null) {
                // read units.altitude
                altitudeUnit = units.getAltitude();
                // read units.timeMinutes
                timeUnit = units.getTimeMinutes();
                // read units.span
                spanUnit = units.getSpan();
            }
        }

        if ((dirtyFlags & 5) != 0) {

            BindingAdapters.setValueInt(volumeInput, vVolume);
            RadioGroupBindings.setRadioValue(disableSourceGroup, vDisableSource);
            // Each numeric input gets its enabled state before its value. vTime holds timeEnabled
            // and vTime1 holds the time value.
            lineDistanceInput.setEditEnabled(vLineDistanceEnabled);
            BindingAdapters.setValueInt(lineDistanceInput, vLineDistance);
            altitudeInput.setEditEnabled(vAltitudeEnabled);
            BindingAdapters.setValueInt(altitudeInput, vAltitude);
            timeInput.setEditEnabled(vTime);
            BindingAdapters.setValueInt(timeInput, vTime1);
            // These four inputs carry only an enabled state, and no value is bound to them.
            insideInput.setEditEnabled(vInside);
            penaltyInput.setEditEnabled(vPenalty);
            altitudeGainInput.setEditEnabled(vAltitudeGain);
            batteryVoltageInput.setEditEnabled(vBatteryVoltage);
            RadioGroupBindings.setRadioValue(varioGroup, vVario);
        }
        // Listeners are attached only on a full rebind. They look up voice when they fire, so
        // replacing the voice does not require reattaching them.
        if ((dirtyFlags & 4) != 0) {

            BindingAdapters.setIntListener(volumeInput, volumeListener);
            RadioGroupBindings.setRadioListener(disableSourceGroup, disableSourceListener);
            BindingAdapters.setEnabledListener(lineDistanceInput, lineDistanceEnabledListener);
            BindingAdapters.setIntListener(lineDistanceInput, lineDistanceListener);
            BindingAdapters.setEnabledListener(altitudeInput, altitudeEnabledListener);
            BindingAdapters.setIntListener(altitudeInput, altitudeListener);
            BindingAdapters.setEnabledListener(timeInput, timeEnabledListener);
            BindingAdapters.setIntListener(timeInput, timeListener);
            BindingAdapters.setEnabledListener(insideInput, insideListener);
            BindingAdapters.setEnabledListener(penaltyInput, penaltyListener);
            BindingAdapters.setEnabledListener(altitudeGainInput, altitudeGainListener);
            BindingAdapters.setEnabledListener(batteryVoltageInput, batteryVoltageListener);
            RadioGroupBindings.setRadioListener(varioGroup, varioListener);
        }
        if ((dirtyFlags & 6) != 0) {

            // Line distance takes the span unit, altitude takes the altitude unit and time takes
            // the timeMinutes unit.
            AlbatrosEditTextViewKt.unitAdapter(lineDistanceInput, spanUnit);
            AlbatrosEditTextViewKt.unitAdapter(altitudeInput, altitudeUnit);
            AlbatrosEditTextViewKt.unitAdapter(timeInput, timeUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a pass is still owed; the check reads under the same lock the
        // setters use.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, which already selects every group in executeBindings.
            dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the voice and 1 is the units; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVoice((Voice) object, fieldId);
            case 1:
                return onChangeUnits((Units) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVoice(Voice voice) {
        // Moves observation in slot 0 to the new voice before the field is assigned and bit 1 is
        // marked.
        updateRegistration(0, voice);
        this.voice = voice;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private boolean onChangeVoice(Voice voice, int fieldId) {
        // Only field id 0 of the voice sets bit 1, which refreshes every voice-driven view; other
        // ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnits(Units units, int fieldId) {
        // Follows the same rule for the units, setting bit 2, which reapplies all three unit
        // adapters.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1 << 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
