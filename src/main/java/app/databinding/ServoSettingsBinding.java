/*
 * Keeps a servo settings screen of nine custom edit fields in step, in both directions, with an
 * Integer index, a Servo and a Units object. Field 1 shows the index, while fields 2 to 9 each
 * show one servo value with its enabled switch, and all eight take the percent unit from Units.
 * The typed setters store their object, set one dirty bit and request a rebind. executeBindings
 * takes and clears the bits and refreshes only the groups they select, and a full invalidation
 * also attaches inverse listeners that write edits back. Units is the only observed object, so
 * only its change notifications mark the views dirty without a setter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.Servo;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;

public class ServoSettingsBinding extends ServoBinding  {

    /**
     * Layout IDs of the toolbar, scroll view and guideline, which carry no bindings, get slots 10
     * to 12 of the 13-slot array from mapBindings. Slots 0 to 9 are the root and the nine bound
     * fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 10);
        sViewsWithIds.put(R.id.scrollView2, 11);
        sViewsWithIds.put(R.id.guideline3, 12);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Field 1 holds the index. Fields 2 to 9 hold, in order, start restart, thermal page, glide
     * page, start page, stats page, previous page, next page and scPulse, each value paired with
     * its enabled flag.
     */
    public final AlbatrosEditTextView mboundView1;
    public final AlbatrosEditTextView mboundView2;
    public final AlbatrosEditTextView mboundView3;
    public final AlbatrosEditTextView mboundView4;
    public final AlbatrosEditTextView mboundView5;
    public final AlbatrosEditTextView mboundView6;
    public final AlbatrosEditTextView mboundView7;
    public final AlbatrosEditTextView mboundView8;
    public final AlbatrosEditTextView mboundView9;
    // listeners
    public InverseBindingListener mIdListener = new InverseBindingListener() {
        // Unlike the other listeners, the index edit goes through setIndex, which marks bit 0x2
        // and requests a rebind. For example, typing 7 calls setIndex(7); the next pass sees 0x2 &
        // 0xa as non-zero and writes 7 back into field 1.
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView1);
            setIndex(valueInt);
        }
    };
    /**
     * Each of fields 2 to 9 has two listeners: this kind reads the enabled state with
     * getEditEnabled, and the paired one reads the number with getValueInt. Both write to the
     * Servo through its setter and drop the edit when no servo is set.
     */
    public InverseBindingListener mStartRestartEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView2);
            Servo servo = mServo;
            if (servo != null) {
                // No dirty bit is set here and Servo is not observed, so a write-back from the
                // view does not cause a rebind of the servo fields.
                servo.setStartRestartEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mStartRestartListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView2);
            Servo servo = mServo;
            if (servo != null) {
                servo.setStartRestart(valueInt);
            }
        }
    };
    public InverseBindingListener mThermalPageEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView3);
            Servo servo = mServo;
            if (servo != null) {
                servo.setThermalPageEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mThermalPageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView3);
            Servo servo = mServo;
            if (servo != null) {
                servo.setThermalPage(valueInt);
            }
        }
    };
    public InverseBindingListener mGlidePageEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView4);
            Servo servo = mServo;
            if (servo != null) {
                servo.setGlidePageEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mGlidePageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView4);
            Servo servo = mServo;
            if (servo != null) {
                servo.setGlidePage(valueInt);
            }
        }
    };
    public InverseBindingListener mStartPageEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView5);
            Servo servo = mServo;
            if (servo != null) {
                servo.setStartPageEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mStartPageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView5);
            Servo servo = mServo;
            if (servo != null) {
                servo.setStartPage(valueInt);
            }
        }
    };
    public InverseBindingListener mStatsPageEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView6);
            Servo servo = mServo;
            if (servo != null) {
                servo.setStatsPageEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mStatsPageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView6);
            Servo servo = mServo;
            if (servo != null) {
                servo.setStatsPage(valueInt);
            }
        }
    };
    public InverseBindingListener mPreviousPageEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView7);
            Servo servo = mServo;
            if (servo != null) {
                servo.setPreviousPageEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mPreviousPageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView7);
            Servo servo = mServo;
            if (servo != null) {
                servo.setPreviousPage(valueInt);
            }
        }
    };
    public InverseBindingListener mNextPageEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView8);
            Servo servo = mServo;
            if (servo != null) {
                servo.setNextPageEnabled(editEnabled);
            }
        }
    };
    public InverseBindingListener mNextPageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView8);
            Servo servo = mServo;
            if (servo != null) {
                servo.setNextPage(valueInt);
            }
        }
    };
    public InverseBindingListener mScPulseEnableListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean editEnabled = BindingAdapters.getEditEnabled(mboundView9);
            Servo servo = mServo;
            if (servo != null) {
                servo.setScPulseEnable(editEnabled);
            }
        }
    };
    public InverseBindingListener mScPulseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueInt = BindingAdapters.getValueInt(mboundView9);
            Servo servo = mServo;
            if (servo != null) {
                servo.setScPulse(valueInt);
            }
        }
    };

    public ServoSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 13 slots here: ten bound views at 0 to 9 and the three ID-only views
        // at 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ServoSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved so that Units can be observed in slot 0. The unbound views
        // go to the superclass as guideline, scroll view and toolbar, hence the descending slot
        // order.
        super(bindingComponent, root, 1
                , (Guideline) bindings[12], (ScrollView) bindings[11], (ToolbarView) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to locate the bound views, and the root
        // then records this binding under R.id.dataBinding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AlbatrosEditTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AlbatrosEditTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AlbatrosEditTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AlbatrosEditTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AlbatrosEditTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AlbatrosEditTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AlbatrosEditTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AlbatrosEditTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AlbatrosEditTextView) bindings[9];
        this.mboundView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass, which both fills the fields and attaches all inverse
        // listeners; without it, edits would never reach the models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone is enough for a full pass because it is part of every mask in
            // executeBindings: 0x8 & 0x9, 0x8 & 0xa, 0x8 & 0xc and 0x8 & 0x8 are all non-zero.
            // When called from the constructor it also replaces the all-ones initial value.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True as long as any bit is still set, including the units bit raised by
            // onChangeUnits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUnits(Units Units) {
        // The new Units is registered in observed slot 0 before it is stored, replacing any
        // earlier registration. Later change notifications from it then reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Units);
        this.mUnits = Units;
        // Bit 0x1 matches only mask 0x9, so a new Units refreshes the percent unit on fields 2 to
        // 9 and nothing else.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIndex(Integer Index) {
        // Bit 0x2 matches only mask 0xa, so setIndex rewrites field 1 alone; it is also reached
        // from that field's own listener.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setServo(Servo Servo) {
        // Bit 0x4 matches mask 0xc, so a new Servo rewrites each value and enabled state of fields
        // 2 to 9. A null servo shows every value as 0 and every enabled flag as false.
        this.mServo = Servo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed slot 0, the Units registered by setUnits, is handled. Any other slot
        // returns false, which tells the framework that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((org.obvavia.albatross.data.units.Units) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(Units Units, int fieldId) {
        // Only a notification with field id 0 marks the units bit and asks for a rebind.
        // Notifications for any other field of Units are ignored, and the views keep their current
        // unit.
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
        // Flags are copied and cleared together under the lock, so a bit set by a setter or by
        // onChangeUnits during this pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        org.obvavia.albatross.data.units.Units units = mUnits;
        // Left null when no Units is set, so unitAdapter then receives null for each field.
        org.obvavia.albatross.data.units.UnitData unitsPercent = null;
        int servoStartPage = 0;
        org.obvavia.albatross.data.Servo servo = mServo;
        boolean servoStartPageEnabled = false;
        boolean servoNextPageEnabled = false;
        boolean servoGlidePageEnabled = false;
        int servoStatsPage = 0;
        boolean servoStatsPageEnabled = false;
        boolean servoPreviousPageEnabled = false;
        int servoThermalPage = 0;
        int servoGlidePage = 0;
        int servoNextPage = 0;
        int servoScPulse = 0;
        int servoStartRestart = 0;
        boolean servoStartRestartEnabled = false;
        boolean servoScPulseEnable = false;
        boolean servoThermalPageEnabled1 = false;
        // Defaults used when servo is null: every value is 0 and every enabled flag is false.
        int servoPreviousPage1 = 0;

        // Mask 0x9 is the units bit or a full pass; the percent unit is the only Units property
        // read.
        if ((dirtyFlags & 0x9L) != 0) {
                if(units != null) {
                    // read units.percent
                    unitsPercent = units.getPercent();
                }
        }
        // Mask 0xc is the servo bit or a full pass. All sixteen servo properties are read
        // together, so any servo change rewrites all eight fields.
        if ((dirtyFlags & 0xcL) != 0) {



                if (servo != null) {
                    // read servo.startPage
                    servoStartPage = servo.getStartPage();
                    // read servo.nextPageEnabled
                    servoNextPageEnabled = servo.getNextPageEnabled();
                    // read servo.glidePageEnabled
                    servoGlidePageEnabled = servo.getGlidePageEnabled();
                    // read servo.statsPage
                    servoStatsPage = servo.getStatsPage();
                    // read servo.startRestartEnabled
                    servoStartRestartEnabled = servo.getStartRestartEnabled();
                    // read servo.startRestart
                    servoStartRestart = servo.getStartRestart();
                    // read servo.thermalPageEnabled
                    servoThermalPageEnabled1 = servo.getThermalPageEnabled();
                    // read servo.statsPageEnabled
                    servoStatsPageEnabled = servo.getStatsPageEnabled();
                    // read servo.glidePage
                    servoGlidePage = servo.getGlidePage();
                    // read servo.previousPage
                    servoPreviousPage1 = servo.getPreviousPage();
                    // read servo.nextPage
                    servoNextPage = servo.getNextPage();
                    // read servo.scPulse
                    servoScPulse = servo.getScPulse();
                    // read servo.scPulseEnable
                    servoScPulseEnable = servo.getScPulseEnable();
                    // read servo.previousPageEnabled
                    servoPreviousPageEnabled = servo.getPreviousPageEnabled();
                    // read servo.startPageEnabled
                    servoStartPageEnabled = servo.getStartPageEnabled();
                    // read servo.thermalPage
                    servoThermalPage = servo.getThermalPage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on mask 0xa, the index bit or a full pass; the Integer index is passed on as it
            // is, with no null check here.
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView1, index);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full pass, so later setter calls do not attach them
            // again. Field 1 gets only a number listener, while fields 2 to 9 each get both an
            // enabled listener and a number listener.
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView1, (InverseBindingListener)mIdListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView2, (InverseBindingListener)mStartRestartEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView2, (InverseBindingListener)mStartRestartListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView3, (InverseBindingListener)mThermalPageEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView3, (InverseBindingListener)mThermalPageListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView4, (InverseBindingListener)mGlidePageEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView4, (InverseBindingListener)mGlidePageListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView5, (InverseBindingListener)mStartPageEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView5, (InverseBindingListener)mStartPageListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView6, (InverseBindingListener)mStatsPageEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView6, (InverseBindingListener)mStatsPageListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView7, (InverseBindingListener)mPreviousPageEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView7, (InverseBindingListener)mPreviousPageListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView8, (InverseBindingListener)mNextPageEnabledListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView8, (InverseBindingListener)mNextPageListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setEnabledListener(this.mboundView9, (InverseBindingListener)mScPulseEnableListener);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setIntListener(this.mboundView9, (InverseBindingListener)mScPulseListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For each field, the enabled state is applied before the value, and both come from
            // the same servo snapshot taken above.
            this.mboundView2.setEditEnabled(servoStartRestartEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView2, servoStartRestart);
            this.mboundView3.setEditEnabled(servoThermalPageEnabled1);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView3, servoThermalPage);
            this.mboundView4.setEditEnabled(servoGlidePageEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView4, servoGlidePage);
            this.mboundView5.setEditEnabled(servoStartPageEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView5, servoStartPage);
            this.mboundView6.setEditEnabled(servoStatsPageEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView6, servoStatsPage);
            this.mboundView7.setEditEnabled(servoPreviousPageEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView7, servoPreviousPage1);
            this.mboundView8.setEditEnabled(servoNextPageEnabled);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView8, servoNextPage);
            this.mboundView9.setEditEnabled(servoScPulseEnable);
            org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters.setValueInt(this.mboundView9, servoScPulse);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The same percent unit goes to fields 2 to 9; field 1, the index, never receives a
            // unit.
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView2, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView3, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView4, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView5, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView6, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView7, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView8, unitsPercent);
            org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt.unitAdapter(this.mboundView9, unitsPercent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): index
        flag 2 (0x4L): servo
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the index, servo and units can be set only through their
        // typed setters.
        return false;
    }
}
