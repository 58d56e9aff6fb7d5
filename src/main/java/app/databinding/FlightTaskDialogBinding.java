/*
 * Keeps a flight-task dialog's nine edit fields in step, in both directions, with a
 * MapEntity.FlightTask and an Origin. setOrigin and setMapEntity store the object in mOrigin or
 * mMapEntity, set a dirty bit and request a rebind. executeBindings later takes and clears the
 * bits under the lock and writes only the groups they select into the views. A full invalidation
 * also attaches text watchers whose listeners parse each edited field and write it back into the
 * current model object. No object is observed, so model changes made elsewhere reach the views
 * only through another setter or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.obvavia.albatross.R;
import org.obvavia.albatross.flight.MapEntity;
import org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt;
import org.obvavia.albatross.screens.task.dialog.add_task.Origin;

public class FlightTaskDialogBinding extends TaskDialogBinding  {

    /**
     * Maps the layout IDs of views that carry no binding expression to fixed slots 10 to 14 of the
     * array that mapBindings fills. Slots 0 to 9 hold the root and the nine bound edit fields, so
     * every index here must stay below the size 15 passed in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.scrollView3, 11);
        sViewsWithIds.put(R.id.clButtons, 12);
        sViewsWithIds.put(R.id.adduser_cancel_button, 13);
        sViewsWithIds.put(R.id.task_ok_button, 14);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Bound edit fields, as wired in executeBindings: 1 is the task name, 2 and 3 are the origin
     * latitude and longitude as floats, and 4 to 9 are the integer angle, altitude, leg length,
     * gate width, max distance and speed of the map entity.
     */
    public final AppCompatEditText mboundView1;
    public final AppCompatEditText mboundView2;
    public final AppCompatEditText mboundView3;
    public final AppCompatEditText mboundView4;
    public final AppCompatEditText mboundView5;
    public final AppCompatEditText mboundView6;
    public final AppCompatEditText mboundView7;
    public final AppCompatEditText mboundView8;
    public final AppCompatEditText mboundView9;
    // listeners
    public InverseBindingListener mNameListener = new InverseBindingListener() {
        // Copies the name field's text into the current map entity. The field is read into a local
        // first, so the null check and the write use the same object; with no entity set, the edit
        // is dropped.
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(mboundView1);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.name = name;
            }
        }
    };
    public InverseBindingListener mOriginLatListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextFloat turns the latitude text into a float, and the value reaches Origin
            // through its setter. No dirty bit is set, so this edit does not make the binding
            // rewrite the view.
            float textFloat = AddFlightTaskDialogFragmentKt.getTextFloat(mboundView2);
            Origin origin = mOrigin;
            if (origin != null) {
                origin.setOriginLat(textFloat);
            }
        }
    };
    public InverseBindingListener mOriginLonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float textFloat = AddFlightTaskDialogFragmentKt.getTextFloat(mboundView3);
            Origin origin = mOrigin;
            if (origin != null) {
                origin.setOriginLon(textFloat);
            }
        }
    };
    /**
     * Each of the six integer listeners parses its field with getTextInt and assigns one public
     * field of the map entity: One to angle, Two to altitude, Three to leg length, Four to gate
     * width, Five to max distance and Six to speed. This pairing must match the reads in
     * executeBindings.
     */
    public InverseBindingListener mIntOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int textInt = AddFlightTaskDialogFragmentKt.getTextInt(mboundView4);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.angle = textInt;
            }
        }
    };
    public InverseBindingListener mIntTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int textInt = AddFlightTaskDialogFragmentKt.getTextInt(mboundView5);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.altitude = textInt;
            }
        }
    };
    public InverseBindingListener mIntThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int textInt = AddFlightTaskDialogFragmentKt.getTextInt(mboundView6);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.legLength = textInt;
            }
        }
    };
    public InverseBindingListener mIntFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int textInt = AddFlightTaskDialogFragmentKt.getTextInt(mboundView7);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.gateWidth = textInt;
            }
        }
    };
    public InverseBindingListener mIntFiveListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int textInt = AddFlightTaskDialogFragmentKt.getTextInt(mboundView8);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.maxDistance = textInt;
            }
        }
    };
    public InverseBindingListener mIntSixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int textInt = AddFlightTaskDialogFragmentKt.getTextInt(mboundView9);
            MapEntity.FlightTask mapEntity = mMapEntity;
            if (mapEntity != null) {
                mapEntity.speed = textInt;
            }
        }
    };

    public FlightTaskDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns 15 slots: the ten tagged bound
        // views at 0 to 9 and the five views listed in sViewsWithIds at 10 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FlightTaskDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the unbound views in its own order (cancel button, button row,
        // frame layout, scroll view, OK button), which is why the slot indices are not ascending.
        // Zero local fields means no observable object is registered.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[13], (ConstraintLayout) bindings[12], (FrameLayout) bindings[10]
                , (ScrollView) bindings[11], (AppCompatButton) bindings[14]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to locate the view. The
        // root then records this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, and when called from the constructor it also replaces the
            // all-ones field initializer. Because 0x4 is part of both masks 0x5 and 0x6, one full
            // pass still reads and writes both objects and attaches the watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrigin(Origin Origin) {
        // Example: after setOrigin the flags hold 0x1. In executeBindings, 0x1 & 0x5 refreshes
        // latitude and longitude, while 0x1 & 0x6 and 0x1 & 0x4 are zero, so the task fields and
        // the watchers are left alone.
        this.mOrigin = Origin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMapEntity(MapEntity.FlightTask mapEntity) {
        // Bit 0x2 matches only the 0x6 mask, so a new map entity rewrites the name and the six
        // integer fields but not the origin floats.
        this.mMapEntity = mapEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field was registered for observation and so no change
        // notification can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter running during this pass
        // therefore leaves its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views show for a missing object: a null origin yields 0.0 in
        // both coordinate fields, and a null map entity yields a null name and 0 in every integer
        // field.
        java.lang.String mapEntityName = null;
        float originLat = 0.0f;
        org.obvavia.albatross.screens.task.dialog.add_task.Origin origin = mOrigin;
        org.obvavia.albatross.flight.MapEntity.FlightTask mapEntity = mMapEntity;
        int mapEntityLegLength = 0;
        int mapEntityAngle = 0;
        float originLon = 0.0f;
        int mapEntityGateWidth = 0;
        int mapEntityMaxDistance = 0;
        int mapEntitySpeed = 0;
        int mapEntityAltitude = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (origin != null) {
                    // read origin.originLat
                    originLat = origin.getOriginLat();
                    // read origin.originLon
                    originLon = origin.getOriginLon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                        if (mapEntity != null) {
                            // read mapEntity.speed
                            mapEntitySpeed = mapEntity.speed;
                            // read mapEntity.angle
                            mapEntityAngle = mapEntity.angle;
                            // read mapEntity.altitude
                            mapEntityAltitude = mapEntity.altitude;
                            // read mapEntity.maxDistance
                            mapEntityMaxDistance = mapEntity.maxDistance;
                            // read mapEntity.gateWidth
                            mapEntityGateWidth = mapEntity.gateWidth;
                            // read mapEntity.name
                            mapEntityName = mapEntity.name;
                            // read mapEntity.legLength
                            mapEntityLegLength = mapEntity.legLength;
                        }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached with mask 0x6, that is, after setMapEntity or a full invalidation. The name
            // goes through the standard text adapter, while the integers use setTextInt, the
            // counterpart of getTextInt in the listeners.
            TextViewBindingAdapter.setText(this.mboundView1, mapEntityName);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextInt(this.mboundView4, mapEntityAngle);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextInt(this.mboundView5, mapEntityAltitude);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextInt(this.mboundView6, mapEntityLegLength);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextInt(this.mboundView7, mapEntityGateWidth);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextInt(this.mboundView8, mapEntityMaxDistance);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextInt(this.mboundView9, mapEntitySpeed);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Watchers are attached only on a full pass. Passing null for the before, on and after
            // callbacks leaves just the inverse listener, which is called when the field's text
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, (InverseBindingListener)mNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, (InverseBindingListener)mOriginLatListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, (InverseBindingListener)mOriginLonListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, (InverseBindingListener)mIntOneListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, (InverseBindingListener)mIntTwoListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, (InverseBindingListener)mIntThreeListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, (InverseBindingListener)mIntFourListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, (InverseBindingListener)mIntFiveListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, (InverseBindingListener)mIntSixListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Origin floats are written last and only under mask 0x5, after setOrigin or a full
            // invalidation. setTextFloat pairs with the getTextFloat used by the latitude and
            // longitude listeners.
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextFloat(this.mboundView2, originLat);
            org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt.setTextFloat(this.mboundView3, originLon);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): origin
        flag 1 (0x2L): mapEntity
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding cannot be driven through the generic
        // variable setter; callers must use setOrigin and setMapEntity.
        return false;
    }
}
