/*
 * Declares the shared state of the penalty zone dialog binding: the bound zone, name and
 * coordinates, plus the orientation, points and hint views. A subclass such as
 * PenaltyZoneDialogBinding implements the three setters, stores each value in these fields and
 * reads them back when it rebinds. Its inverse listeners also write the user's edits into the zone
 * and latLng objects held here. inflate builds the binding from
 * R.layout.penalty_zone_dialog_fragment with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import com.google.android.material.textfield.TextInputLayout;

import org.obvavia.albatross.flight.MapEntity;
import org.obvavia.albatross.screens.task.dialog.zone.AlbatrossLatLng;

public abstract class ZoneDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Edits made in the dialog change this object in place through its setters, so whoever passed
     * it in sees the changes.
     */
    public MapEntity.PenaltyZone zone;

    @Nullable
    public String name;

    /**
     * Receives the latitude and longitude text exactly as typed, when an object is bound.
     */
    public AlbatrossLatLng latLng;

    @NonNull
    public final AppCompatEditText orientationInput;

    @NonNull
    public final AppCompatEditText pointsInput;

    @NonNull
    public final TextInputLayout hintLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keeps only the orientation, points and hint views, which subclasses read through this type.
     */
    public ZoneDialogBinding(@Nullable Object dataBindingComponent, @NonNull View view, int localFieldCount, ImageButton deleteButton, AppCompatButton dismissButton, AppCompatEditText orientationInput, AppCompatButton okButton, AppCompatEditText pointsInput, TextInputLayout hintLayout) {
        super(dataBindingComponent, view, localFieldCount);
        this.orientationInput = orientationInput;
        this.pointsInput = pointsInput;
        this.hintLayout = hintLayout;
    }

    public abstract void setLatLng(@Nullable AlbatrossLatLng var1);

    public abstract void setZone(@Nullable MapEntity.PenaltyZone var1);

    public abstract void setName(@Nullable String var1);

    public static ZoneDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.penalty_zone_dialog_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
