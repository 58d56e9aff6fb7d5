/*
 * Provides a typed binding for the logbook item details layout: the views a caller needs directly,
 * plus three bound values (flight name, flight statistics and units). This class only keeps those
 * values in protected fields with getters. The setters are abstract, so a concrete subclass stores
 * each value and pushes it into the views. Callers get an instance from inflate, which builds the
 * layout through the data binding library and returns its binding, and then call the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;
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
     * Constant 0, assigned once in the static initializer below.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Stays null until the subclass's setFlightName stores a value; getFlightName returns whatever
     * was stored last.
     */
    protected String mFlightName;
    public String getFlightName() { return mFlightName; }

    /**
     * Filled only by the subclass's setFlightStat; getFlightStat returns null before that call.
     */
    protected FlightStat mFlightStat;
    public FlightStat getFlightStat() { return mFlightStat; }
    public abstract void setFlightStat(FlightStat object);

    protected Units mUnits;
    public Units getUnits() { return mUnits; }
    public abstract void setUnits(Units units);

    public FlightInfoBinding2(final Object bindingComponent, final View view, final int localFieldCount,
                                 final AlbatrosEditTextView averageSpeed,
                                 final Button b1,
                                 final Button btReplay, final Button b2,
                                 final AlbatrosEditTextView entryAltitude,
                                 final AlbatrosEditTextView entrySpeed,
                                 final ImageView imageView2,
                                 final AlbatrosEditTextView laps,
                                 final LinearLayout linearLayout9,
                                 final AlbatrosEditTextView penaltyPoints,
                                 final RecyclerView rvLapStats,
                                 final AlbatrosEditTextView safetyZone,
                                 final AlbatrosEditTextView scoringCode,
                                 final NestedScrollView nestedScrollView2, final LinearLayout ll, final ToolbarView toolbarView) {

        // Must run first: the base class ties the binding to the root view and reserves
        // localFieldCount slots for observed variables before any view field is assigned.
        super(bindingComponent, view, localFieldCount);

        this.averageSpeed = averageSpeed;
        this.btReplay = btReplay;
        this.entryAltitude = entryAltitude;
        this.entrySpeed = entrySpeed;
        this.laps = laps;
        this.penaltyPoints = penaltyPoints;
        this.rvLapStats = rvLapStats;
        this.safetyZone = safetyZone;
        this.scoringCode = scoringCode;
    }

    public final AlbatrosEditTextView averageSpeed;
    public final Button btReplay;
    public final AlbatrosEditTextView entryAltitude;
    public final AlbatrosEditTextView entrySpeed;
    public final AlbatrosEditTextView laps;
    public final AlbatrosEditTextView penaltyPoints;
    public final RecyclerView rvLapStats;
    public final AlbatrosEditTextView safetyZone;
    public final AlbatrosEditTextView scoringCode;

    public abstract void setFlightName(String flightName);

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * layout parameters, and the caller adds the view itself.
     */
    public static FlightInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.logbook_item_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root means no parent layout parameters are applied and nothing is attached, so the
     * caller must add getRoot() to a parent itself.
     */
    public static FlightInfoBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
