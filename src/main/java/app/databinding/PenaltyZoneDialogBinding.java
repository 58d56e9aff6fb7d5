/*
 * Binds the penalty zone dialog in both directions. A zone, a latitude/longitude pair and a name
 * fill the form, and the user's edits flow back into the zone and coordinate objects. Each setter
 * stores its value in the parent fields, sets a dirty bit (1 for coordinates, 2 for zone, 4 for
 * name) and requests a rebind. The constructor and invalidateAll set bit 8, a full refresh.
 * executeBindings updates only the field groups whose bits are set and attaches text watchers only
 * on a full refresh. Each watcher runs an inverse listener that parses the edited field and writes
 * it into whichever zone or coordinates object is bound at that moment.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.flights.GaugeShape;
import org.obvavia.albatross.R;
import org.obvavia.albatross.flight.MapEntity;
import org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragmentKt;
import org.obvavia.albatross.screens.task.dialog.zone.AlbatrossLatLng;
import org.obvavia.albatross.screens.task.dialog.zone.PenaltyZoneDialogFragmentKt;

public class PenaltyZoneDialogBinding
        extends ZoneDialogBinding {

    /**
     * The delete, dismiss and OK buttons are found by id at indexes 11 to 13 rather than by
     * binding tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    // Inverse binding listeners: write edited text back into the bound objects
    public InverseBindingListener latListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change and stores the raw text as the latitude. If no coordinates
            // object is bound, the edit is dropped.
            String latInputString = TextViewBindingAdapter.getTextString(PenaltyZoneDialogBinding.this.latInput);
            AlbatrossLatLng latLng = PenaltyZoneDialogBinding.this.latLng;
            if (latLng != null) {
                latLng.setLat(latInputString);
            }
        }
    };
    public InverseBindingListener widthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Parses the text with getTextInt and writes it to the zone held at the time of the
            // call, so a zone swapped in through setZone receives later edits.
            int widthValue = AddFlightTaskDialogFragmentKt.getTextInt(PenaltyZoneDialogBinding.this.widthInput);
            MapEntity.PenaltyZone zone = PenaltyZoneDialogBinding.this.zone;
            if (zone != null) {
                zone.setWidth(widthValue);
            }
        }
    };
    public InverseBindingListener lonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the latitude listener for the longitude field, writing into the same
            // coordinates object.
            String lonInputString = TextViewBindingAdapter.getTextString(PenaltyZoneDialogBinding.this.lonInput);
            AlbatrossLatLng latLng = PenaltyZoneDialogBinding.this.latLng;
            if (latLng != null) {
                latLng.setLon(lonInputString);
            }
        }
    };
    public InverseBindingListener minAltitudeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same pattern as width: the value is parsed by getTextInt and written
            // only when a zone is bound.
            int minAltitudeValue = AddFlightTaskDialogFragmentKt.getTextInt(PenaltyZoneDialogBinding.this.minAltitudeInput);
            MapEntity.PenaltyZone zone = PenaltyZoneDialogBinding.this.zone;
            if (zone != null) {
                zone.setMinAltitude(minAltitudeValue);
            }
        }
    };
    public InverseBindingListener maxAltitudeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int maxAltitudeValue = AddFlightTaskDialogFragmentKt.getTextInt(PenaltyZoneDialogBinding.this.maxAltitudeInput);
            MapEntity.PenaltyZone zone = PenaltyZoneDialogBinding.this.zone;
            if (zone != null) {
                zone.setMaxAltitude(maxAltitudeValue);
            }
        }
    };
    public InverseBindingListener orientationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextOrientationDouble returns an int here, and that value becomes the zone
            // heading.
            int orientationInputInt = PenaltyZoneDialogFragmentKt.getTextOrientationDouble(PenaltyZoneDialogBinding.this.orientationInput);
            MapEntity.PenaltyZone zone = PenaltyZoneDialogBinding.this.zone;
            if (zone != null) {
                zone.setHeading(orientationInputInt);
            }
        }
    };
    public InverseBindingListener radiusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The field named pointsInput feeds the zone radius, not a point count.
            int radiusValue = AddFlightTaskDialogFragmentKt.getTextInt(PenaltyZoneDialogBinding.this.pointsInput);
            MapEntity.PenaltyZone zone = PenaltyZoneDialogBinding.this.zone;
            if (zone != null) {
                zone.setRadius(radiusValue);
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor replaces that with 8.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardRoot;
    public final AppCompatEditText latInput;
    public final AppCompatEditText widthInput;
    public final AppCompatEditText lonInput;
    public final AppCompatEditText minAltitudeInput;
    public final AppCompatEditText maxAltitudeInput;
    public final LinearLayout buttonRow;
    public final TextInputLayout hintLayout2;

    @Override
    public void setZone(@Nullable MapEntity.PenaltyZone zone) {
        this.zone = zone;
        synchronized(this) {
            // No observer is registered for the zone, so changes made inside it appear only after
            // setZone or invalidateAll runs again.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setLatLng(@Nullable AlbatrossLatLng latLng) {
        this.latLng = latLng;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags under the lock, so setters that arrive during this
        // pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AlbatrossLatLng latLng = this.latLng;
        MapEntity.PenaltyZone penaltyZone = this.zone;
        java.lang.String name = this.name;

        java.lang.String latValue = null;
        java.lang.String lonValue = null;
        // Mask 9 means coordinates (1) or full refresh (8). With a null latLng, both coordinate
        // fields are later given null text.
        if ((dirtyFlags & 9L) != 0 && latLng != null) {

            latValue = (latLng.getLat());
            lonValue = (latLng.getLon());
        }

        int width = 0;
        int maxAltitude = 0;
        int heading = 0;
        int radius = 0;
        int minAltitude = 0;
        int radiusVisibility = 0;
        // Mask 10 means zone (2) or full refresh (8). With a null zone, every number stays 0 and
        // the type stays null.
        if ((dirtyFlags & 10L) != 0) {
            GaugeShape type = null;
            if (penaltyZone != null) {
                width = penaltyZone.getWidth();
                maxAltitude = penaltyZone.getMaxAltitude();
                heading = penaltyZone.getHeading();
                radius = penaltyZone.getRadius();
                type = penaltyZone.getType();
                minAltitude = penaltyZone.getMinAltitude();
            }
            // Only CIRCULAR counts as circular. For example, a CIRCULAR zone gives
            // radiusVisibility 8, which hides buttonRow and hintLayout2, while any other shape or
            // a null type gives 0 (View.VISIBLE).
            boolean isCircle = type == GaugeShape.CIRCULAR;
            if ((dirtyFlags & 10L) != 0) {
                if (isCircle) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Circular zones hide these fields (View.GONE)
            if (isCircle) {
                radiusVisibility = 8;
            } else {
                radiusVisibility = 0;
            }
        }

        // On the constructor's pass, these writes happen before the watchers below are attached.
        // Filling latitude and longitude there therefore does not run their inverse listeners.
        if ((dirtyFlags & 9L) != 0) {

            TextViewBindingAdapter.setText(this.latInput, latValue);
            TextViewBindingAdapter.setText(this.lonInput, lonValue);
        }
        // Bit 8 is set only by the constructor and invalidateAll, so the watchers are attached on
        // full refreshes and not on every setter call.
        if ((dirtyFlags & 8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.latInput, null, null, null, latListener);
            TextViewBindingAdapter.setTextWatcher(this.widthInput, null, null, null, widthListener);
            TextViewBindingAdapter.setTextWatcher(this.lonInput, null, null, null, lonListener);
            TextViewBindingAdapter.setTextWatcher(this.minAltitudeInput, null, null, null, minAltitudeListener);
            TextViewBindingAdapter.setTextWatcher(this.maxAltitudeInput, null, null, null, maxAltitudeListener);
            // The orientation field receives its listener through setTextColorChanged rather than
            // setTextWatcher.
            PenaltyZoneDialogFragmentKt.setTextColorChanged(this.orientationInput, orientationListener);
            TextViewBindingAdapter.setTextWatcher(this.pointsInput, null, null, null, radiusListener);
        }
        // The heading goes in through setTextOrientationDouble and the radius into pointsInput,
        // matching the orientation and radius listeners above.
        if ((dirtyFlags & 10L) != 0) {
            AddFlightTaskDialogFragmentKt.setTextInt(this.widthInput, width);
            AddFlightTaskDialogFragmentKt.setTextInt(this.minAltitudeInput, minAltitude);
            AddFlightTaskDialogFragmentKt.setTextInt(this.maxAltitudeInput, maxAltitude);
            buttonRow.setVisibility(radiusVisibility);
            hintLayout2.setVisibility(radiusVisibility);
            PenaltyZoneDialogFragmentKt.setTextOrientationDouble(orientationInput, heading);
            AddFlightTaskDialogFragmentKt.setTextInt(pointsInput, radius);

        }
        // Mask 12 means name (4) or full refresh (8). The name becomes the hint on both
        // pointsInput and hintLayout.
        if ((dirtyFlags & 12L) != 0) {
            pointsInput.setHint(name);
            hintLayout.setHint(name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including the full-refresh bit 8, is still waiting for
        // executeBindings.
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 on its own selects every block in executeBindings, including the one that
            // reattaches the watchers.
            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, @Nullable Object arg2, int arg3) {
        return false;
    }

    static {
        viewsWithIds.put(R.id.delete_penalty_zone_button, 11);
        viewsWithIds.put(R.id.dismiss_button, 12);
        viewsWithIds.put(R.id.zone_ok_button, 13);
    }

    public PenaltyZoneDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 14 views, and the three buttons at indexes 11 to 13 come from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewsWithIds));
    }

    private PenaltyZoneDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Passes 0 as the local field count, together with the buttons and the orientation, points
        // and hint views that ZoneDialogBinding keeps. The remaining inputs are stored in this
        // class.
        super(bindingComponent, root, 0, (ImageButton)views[11], (AppCompatButton)views[12], (AppCompatEditText)views[6], (AppCompatButton)views[13], (AppCompatEditText)views[8], (TextInputLayout)views[7]);
        this.cardRoot = (CardView)views[0];
        // Each setTag(null) clears the tag that was used to locate a view.
        this.cardRoot.setTag(null);
        this.latInput = (AppCompatEditText)views[1];
        this.latInput.setTag(null);
        this.buttonRow = (LinearLayout)views[5];
        this.buttonRow.setTag(null);
        this.widthInput = (AppCompatEditText)views[10];
        this.widthInput.setTag(null);
        this.hintLayout2 = (TextInputLayout)views[9];
        this.hintLayout2.setTag(null);
        this.lonInput = (AppCompatEditText)views[2];
        this.lonInput.setTag(null);
        this.minAltitudeInput = (AppCompatEditText)views[3];
        this.minAltitudeInput.setTag(null);
        this.maxAltitudeInput = (AppCompatEditText)views[4];
        this.maxAltitudeInput.setTag(null);
        this.orientationInput.setTag(null);
        this.pointsInput.setTag(null);
        this.hintLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Schedules one full refresh that fills the form and attaches the watchers.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
