package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.flight.FlightStat;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;

/**
 * FlightInfoBinding
 *  Binding class declaring mappings between the element ids in the layout (.xml) file and the Java class.
 */
public abstract class FlightInfoBinding2 extends ViewDataBinding {

    /**
     * Assigned in the static block below and not a compile-time constant, like the field of the
     * same name in GraphicsSettingsBinding.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Held as a plain field with an abstract setter. A subclass must assign it and request a
     * rebind for the view to change.
     */
    public String flightName;

    public FlightStat flightStat;
    public abstract void setFlightStat(FlightStat object);

    public Units units;
    public abstract void setUnits(Units units);

    /**
     * b1, b2, imageView2, linearLayout9, nestedScrollView2, ll and toolbarView are accepted but
     * not kept, so only the nine views assigned below can be reached through this class. The order
     * of the parameters has to match the order the subclass passes its bound views.
     */
    public FlightInfoBinding2(final Object bindingComponent, final View view, final int localFieldCount,
                                 final AlbatrosEditTextView pilotNameEdit,
                                 final Button b1,
                                 final Button saveButton, final Button b2,
                                 final AlbatrosEditTextView startTimeEdit,
                                 final AlbatrosEditTextView endTimeEdit,
                                 final ImageView imageView2,
                                 final AlbatrosEditTextView distanceEdit,
                                 final LinearLayout linearLayout9,
                                 final AlbatrosEditTextView altitudeEdit,
                                 final RecyclerView statsList,
                                 final AlbatrosEditTextView speedEdit,
                                 final AlbatrosEditTextView durationEdit,
                                 final NestedScrollView nestedScrollView2, final LinearLayout ll, final ToolbarView toolbarView) {

        super(bindingComponent, view, localFieldCount);

        this.pilotNameEdit = pilotNameEdit;
        this.saveButton = saveButton;
        this.startTimeEdit = startTimeEdit;
        this.endTimeEdit = endTimeEdit;
        this.distanceEdit = distanceEdit;
        this.altitudeEdit = altitudeEdit;
        this.statsList = statsList;
        this.speedEdit = speedEdit;
        this.durationEdit = durationEdit;
    }

    public final AlbatrosEditTextView pilotNameEdit;
    public final Button saveButton;
    public final AlbatrosEditTextView startTimeEdit;
    public final AlbatrosEditTextView endTimeEdit;
    public final AlbatrosEditTextView distanceEdit;
    public final AlbatrosEditTextView altitudeEdit;
    public final RecyclerView statsList;
    public final AlbatrosEditTextView speedEdit;
    public final AlbatrosEditTextView durationEdit;

    public abstract void setFlightName(String flightName);
}
