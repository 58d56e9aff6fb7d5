/*
 * Connects the graphics settings layout to a Graphics object in both directions and applies a time
 * unit from a Units object to the tail duration field. Setters and change callbacks only set bits
 * in mDirtyFlags and schedule a rebind. executeBindings later takes those bits, writes Graphics
 * values into the views, registers the write-back listeners on a full refresh and applies the
 * unit. Each listener, when its view reports a user change, reads the view's value and stores it
 * into whichever Graphics object is current at that moment. mDirtyFlags is only touched under the
 * instance lock, so a change arriving mid-pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.Graphics;
import org.obvavia.albatross.data.units.UnitData;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosColorChooser;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroup;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;
import org.obvavia.albatross.screens.base.custom.edittext.RadioGroupBindings;

public class GraphicsSettingsBindingImpl extends GraphicsSettingsBinding {

    /**
     * Maps layout ids of views that carry no binding expression to their slots in the bindings
     * array: 17 to 20, after slots 0 to 16 used by the root and the expression-bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 17);
        sViewsWithIds.put(R.id.scrollView2, 18);
        sViewsWithIds.put(R.id.save_settings, 19);
        sViewsWithIds.put(R.id.guideline3, 20);
    }

    /**
     * Views reached only through this class; their numeric suffix is not always their array slot
     * (see mboundView5 below).
     */
    public final ConstraintLayout mboundView0;
    public final AlbatrosColorChooser mboundView1;
    public final AlbatrosColorChooser mboundView10;
    public final AlbatrosColorChooser mboundView11;
    public final AlbatrosEditTextView mboundView12;
    public final AlbatrosEditTextView mboundView13;
    public final AlbatrosRadioGroup mboundView16;
    public final AlbatrosColorChooser mboundView2;
    public final AlbatrosColorChooser mboundView3;
    public final AlbatrosColorChooser mboundView4;
    public final AlbatrosColorChooser mboundView5;
    public final AlbatrosColorChooser mboundView6;
    public final AlbatrosColorChooser mboundView7;
    public final AlbatrosColorChooser mboundView8;
    /**
     * Bit 0x1 means graphics changed, 0x2 units changed and 0x4 a full refresh including listener
     * registration. The starting value of -1 (all bits set) is replaced by 0x4 at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public GraphicsSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 21 views (slots 0 to 20) under root into an array that the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private GraphicsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives observed slot 0 to graphics and slot 1 to units;
        // updateRegistration and onFieldChange use the same numbers.
        super(bindingComponent, root,
                2,
                (AlbatrosEditTextView) bindings[15],   // driftTailEdit
                (Guideline) bindings[20],         // guideline3
                (FloatingActionButton) bindings[19], // save_settings
                (ScrollView) bindings[18],        // scrollView2
                (AlbatrosColorChooser) bindings[5],    // supportLineChooser
                (AlbatrosEditTextView) bindings[14],   // tailDurationEdit
                (ToolbarView) bindings[17]
        );

        // Clears the tag mapBindings used to locate this view, freeing the view's tag; each bound
        // view below is cleared the same way.
        driftTailEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AlbatrosColorChooser) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AlbatrosColorChooser) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AlbatrosColorChooser) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AlbatrosEditTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AlbatrosEditTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (AlbatrosRadioGroup) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (AlbatrosColorChooser) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AlbatrosColorChooser) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AlbatrosColorChooser) bindings[4];
        this.mboundView4.setTag(null);
        // mboundView5 to mboundView8 take slots 6 to 9, because slot 5 holds supportLineChooser,
        // which the super call already received.
        this.mboundView5 = (AlbatrosColorChooser) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AlbatrosColorChooser) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AlbatrosColorChooser) bindings[8];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AlbatrosColorChooser) bindings[9];
        this.mboundView8.setTag(null);
        supportLineChooser.setTag(null);
        tailDurationEdit.setTag(null);

        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the full-refresh bit is set, so the first executeBindings fills every view,
            // registers every listener and applies the unit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks this binding
        // dirty so a rebind follows, while an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGraphics((Graphics) object, fieldId);
            case 1 :
                return onChangeUnits((Units) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the object changed
    private boolean onChangeGraphics(Graphics object, int fieldId) {
        // Only a whole-object notification is handled; a Graphics notification for a single
        // property id returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnits(Units object, int fieldId) {
        // Same rule as for graphics: only fieldId 0 sets the units bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGraphics(Graphics graphics) {
        // Moves the change observer to the new Graphics, or drops it for null, before the field is
        // replaced, so later notifications come from the object now shown.
        updateRegistration(0, graphics);
        this.graphics = graphics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public void setUnits(Units units) {
        // Registers units in observed slot 1 so its whole-object changes reach onChangeUnits.
        updateRegistration(1, units);
        this.units = units;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them; 0x4 alone makes every block of
            // executeBindings run, because both masks 0x5 and 0x6 contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, i.e. from a setter, change callback or invalidateAll
            // until the next executeBindings clears them.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Writes the changed data into the views and, on the first binding, registers the
     * listeners that write the user's changes back into the data.
     */
    @Override
    public void executeBindings() {
        long flag;
        boolean tailEnabled;
        boolean driftTailEnabled;
        boolean mapEnabled;
        boolean autoZoomEnabled;
        int tailDuration;
        int tailSize;
        int trackLineColor, obsZoneColor, taskColor, bearingLineColor, startFinishLineColor;
        int backgroundColor, gliderColor, planeColor, supportLineColor;
        int navBoxBackgroundColor, navBoxTextColor;

        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter called during the rest of
            // this pass sets fresh bits for the next one instead of being lost.
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Copies the fields to locals so the whole pass uses one Graphics and one Units, even if a
        // setter replaces them meanwhile.
        Units unitsObj = units;
        Graphics graphicsObj = graphics;
        UnitData timeUnitMediator = null;

        // Mask 0x6 matches a units change or a full refresh. For example, after setUnits only,
        // flag is 0x2 and 0x2 & 0x6 = 0x2, so the unit is read; after setGraphics only, 0x1 & 0x6
        // = 0, so this block and the final one are both skipped.
        if ((flag & 0x6L) != 0) {
            if (unitsObj != null) {
                // With null units the unit stays null, and that null is what unitAdapter receives.
                timeUnitMediator = unitsObj.getTimeSecs();
            }

        }

        // Mask 0x5 matches a graphics change or a full refresh; every Graphics-backed view is
        // rewritten together, because one dirty bit covers all properties.
        if ((flag & 0x5L) != 0) {

            if (graphicsObj != null) {

                tailEnabled = graphicsObj.getTailEnabled();
                driftTailEnabled = graphicsObj.getDriftTailEnabled();
                mapEnabled = graphicsObj.getMapEnable();
                autoZoomEnabled = graphicsObj.getAutoZoom();
                tailDuration = graphicsObj.getTailDuration();
                tailSize = graphicsObj.getTailSize();
                trackLineColor = graphicsObj.getTrackLine();
                obsZoneColor = graphicsObj.getObserverZone();
                taskColor = graphicsObj.getTask();
                bearingLineColor = graphicsObj.getBearingLine();
                startFinishLineColor = graphicsObj.getStartFinishLine();
                backgroundColor = graphicsObj.getBackgroundColor();
                gliderColor = graphicsObj.getGliderColor();
                planeColor = graphicsObj.getPlaneSymbol();
                supportLineColor = graphicsObj.getSupportLine();
                navBoxBackgroundColor = graphicsObj.getNavBoxBackground();
                navBoxTextColor = graphicsObj.getNavBoxTextColor();
            }
            else {
                // A null Graphics resets the screen: every color becomes 0, every toggle false and
                // the tail size radio 0.
                tailEnabled = false;
                driftTailEnabled = false;
                tailDuration = 0;
                tailSize = 0;
                trackLineColor = 0;
                obsZoneColor = 0;
                taskColor = 0;
                bearingLineColor = 0;
                startFinishLineColor = 0;
                backgroundColor = 0;
                gliderColor = 0;
                planeColor = 0;
                supportLineColor = 0;
                navBoxBackgroundColor = 0;
                navBoxTextColor = 0;
                autoZoomEnabled = false;
                mapEnabled = false;
            }

            driftTailEdit.setEditEnabled(driftTailEnabled);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView1, trackLineColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView10, backgroundColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView11, gliderColor);
            mboundView12.setEditEnabled(mapEnabled);
            mboundView13.setEditEnabled(autoZoomEnabled);
            RadioGroupBindings.setRadioValue(mboundView16, tailSize);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView2, obsZoneColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView3, planeColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView4, startFinishLineColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView5, taskColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView6, bearingLineColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView7, navBoxBackgroundColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(mboundView8, navBoxTextColor);
            AlbatrosColorChooser.ColorChooserBindings.setColor(supportLineChooser, supportLineColor);
            // tailDurationEdit gets two values from Graphics: its enabled state from
            // getTailEnabled and its number from getTailDuration.
            tailDurationEdit.setEditEnabled(tailEnabled);
            BindingAdapters.setValueInt(tailDurationEdit, tailDuration);

        }

        // register a listener for each View control
        if ((flag & 0x4L) != 0) {

            // This block needs bit 0x4, so it runs after construction or invalidateAll only; a
            // plain setGraphics (0x1) keeps the listeners already in place. Each listener is
            // attached to exactly the view it reads back from.
            BindingAdapters.setEnabledListener(driftTailEdit, driftTailListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView1, trackLineListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView10, backgroundColorListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView11, gliderColorListener);

            BindingAdapters.setEnabledListener(mboundView12, mapEnableListener);

            BindingAdapters.setEnabledListener(mboundView13, autoZoomListener);
            RadioGroupBindings.setRadioListener(mboundView16, tailSizeListener);

            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView2, observerZoneListener);

            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView3, planeSymbolListener);

            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView4, startFinishLineListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView5, taskListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView6, bearingLineListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView7, navBoxBackgroundListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(mboundView8, navBoxTextColorListener);
            AlbatrosColorChooser.ColorChooserBindings.setClickListener(supportLineChooser, supportLineListener);
            // tailDurationEdit carries two listeners: its enabled state goes to setTailEnabled and
            // its number to setTailDuration.
            BindingAdapters.setEnabledListener(tailDurationEdit, tailEnabledListener);

            BindingAdapters.setIntListener(tailDurationEdit, tailDurationListener);

        }

        // apply the time unit to the tail duration field
        if ((flag & 0x6L) != 0) {
            // On a full refresh this runs after setValueInt in the same pass, so the number is
            // written before the unit is applied.
            AlbatrosEditTextViewKt.unitAdapter(tailDurationEdit, timeUnitMediator);
        }

    }

    // ------------------- LISTENERS
    // each one reads the new value from its view and writes it into the graphics data

    public InverseBindingListener driftTailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the graphics field at call time, so after setGraphics edits go to the new
            // object. While graphics is null the edit is dropped, and the view keeps its value
            // until the next rebind overwrites it.
            boolean value = BindingAdapters.getEditEnabled(driftTailEdit);
            Graphics data = graphics;
            if (data != null) {
                data.setDriftTailEnabled(value);
            }
        }
    };

    public InverseBindingListener trackLineListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView1 is the chooser that executeBindings fills from getTrackLine, so the
            // round trip stays on the same property.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView1);
            Graphics data = graphics;
            if (data != null) {
                data.setTrackLine(value);
            }
        }
    };

    public InverseBindingListener backgroundColorListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads back from mboundView10, which executeBindings fills from getBackgroundColor.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView10);
            Graphics data = graphics;
            if (data != null) {
                data.setBackgroundColor(value);
            }
        }
    };

    public InverseBindingListener gliderColorListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads back from mboundView11, which executeBindings fills from getGliderColor.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView11);
            Graphics data = graphics;
            if (data != null) {
                data.setGliderColor(value);
            }
        }
    };

    public InverseBindingListener mapEnableListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView12's enabled state is the map switch: executeBindings sets it from
            // getMapEnable, and this writes it back.
            boolean value = BindingAdapters.getEditEnabled(mboundView12);
            Graphics data = graphics;
            if (data != null) {
                data.setMapEnable(value);
            }
        }
    };

    public InverseBindingListener autoZoomListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView13's enabled state carries the auto zoom flag in both directions.
            boolean value = BindingAdapters.getEditEnabled(mboundView13);
            Graphics data = graphics;
            if (data != null) {
                data.setAutoZoom(value);
            }
        }
    };

    public InverseBindingListener tailSizeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selected radio value is stored as the tail size, the same int that setRadioValue
            // received from getTailSize.
            int value = RadioGroupBindings.getRadioValue(mboundView16);
            Graphics data = graphics;
            if (data != null) {
                data.setTailSize(value);
            }
        }
    };

    public InverseBindingListener observerZoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads back from mboundView2, which executeBindings fills from getObserverZone.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView2);
            Graphics data = graphics;
            if (data != null) {
                data.setObserverZone(value);
            }
        }
    };

    public InverseBindingListener planeSymbolListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The chooser's color is stored with setPlaneSymbol, matching getPlaneSymbol used when
            // filling mboundView3.
            int newValue = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView3);
            Graphics data = graphics;
            if (data != null) {
                data.setPlaneSymbol(newValue);
            }
        }
    };

    public InverseBindingListener startFinishLineListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads back from mboundView4, which executeBindings fills from getStartFinishLine.
            int newValue = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView4);
            Graphics data = graphics;
            if (data != null) {
                data.setStartFinishLine(newValue);
            }
        }
    };

    public InverseBindingListener taskListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // mboundView5 (array slot 6) is the task color chooser in both directions.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView5);
            Graphics data = graphics;
            if (data != null) {
                data.setTask(value);
            }
        }
    };

    public InverseBindingListener bearingLineListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // mboundView6 (array slot 7) carries the bearing line color.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView6);
            Graphics data = graphics;
            if (data != null) {
                data.setBearingLine(value);
            }
        }
    };

    public InverseBindingListener navBoxBackgroundListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // mboundView7 (array slot 8) carries the nav box background color.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView7);
            Graphics data = graphics;
            if (data != null) {
                data.setNavBoxBackground(value);
            }
        }
    };

    public InverseBindingListener navBoxTextColorListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // mboundView8 (array slot 9) carries the nav box text color.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(mboundView8);
            Graphics data = graphics;
            if (data != null) {
                data.setNavBoxTextColor(value);
            }
        }
    };

    public InverseBindingListener supportLineListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // supportLineChooser is one of the public fields from the superclass; its color goes
            // to setSupportLine.
            int value = AlbatrosColorChooser.ColorChooserBindings.getColor(supportLineChooser);
            Graphics data = graphics;
            if (data != null) {
                data.setSupportLine(value);
            }
        }
    };

    public InverseBindingListener tailEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's enabled state, not its number; the number goes through
            // tailDurationListener instead.
            boolean valueInt = BindingAdapters.getEditEnabled(tailDurationEdit);
            Graphics data = graphics;
            if (data != null) {
                data.setTailEnabled(valueInt);
            }
        }
    };

    public InverseBindingListener tailDurationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The int is read as the view reports it after unitAdapter has applied the time unit,
            // and is stored unchanged.
            int valueInt = BindingAdapters.getValueInt(tailDurationEdit);
            Graphics data = graphics;
            if (data != null) {
                data.setTailDuration(valueInt);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown, so graphics and units can be set only through
        // their typed setters.
        return false;
    }
}
