/*
 * Keeps a flight summary screen in step with three bound values (units, flight name and flight
 * statistics) by tracking them in a bit set of dirty flags. Each setter stores its value, sets its
 * own bit (1 for units, 2 for name, 4 for statistics) and asks for a rebind. The constructor and
 * invalidateAll set bit 8, which selects every group. executeBindings then takes and clears the
 * flags and refreshes only the view groups whose bits are set, sending unit data, numbers and
 * texts through the shared binding adapters. Units is also registered as an observed field, so a
 * change reported on it sets bit 1 again.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.units.UnitData;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.flight.FlightStat;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextViewKt;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;

public class FlightSummaryBinding extends FlightInfoBinding2 {
    /**
     * Maps layout view ids to their slots in the array that mapBindings fills. executeBindings
     * writes to none of these views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor replaces that with 8 before the first rebind.
     * After construction, every read and write of this field happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final AlbatrosEditTextView flightNameView;
    public final AlbatrosEditTextView timeOnTaskView;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A setter called while this
        // pass runs therefore sets fresh bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Units units = this.mUnits;
        String flightName = this.mFlightName;
        FlightStat flightStat = this.mFlightStat;
        String timeOnTask = null;
        UnitData speed;
        UnitData altitude;
        // Mask 9 means units (1) or full refresh (8). A null Units leaves speed and altitude null,
        // and those nulls are still handed to unitAdapter below.
        if ((dirtyFlags & 9L) != 0L && units != null) {
            speed = units.getSpeed();
            altitude = units.getAltitude();
        } else {
            altitude = null;
            speed = null;
        }
        // Mask 12 means statistics (4) or full refresh (8). For example, after setFlightName alone
        // the flags are 2, and 2 & 12 = 0, so no statistic is read or written.
        long statDirty = dirtyFlags & 12L;
        float allTrianglesAvgSpeed = 0.0f;
        int laps = 0;
        float startEntryAlti;
        float startEntrySpeed;
        String scoringCode;
        int startPenaltyPoints;
        String zoneEnteredText;
        if (statDirty != 0L) {
            boolean zoneEntered = false;
            // With a null FlightStat, every number falls back to 0, time on task and scoring code
            // fall back to null, and the zone flag stays false, so the safety zone shows the "no"
            // string.
            if (flightStat != null) {
                zoneEntered = flightStat.getZoneEntered();
                startPenaltyPoints = flightStat.getStartPenaltyPoints();
                timeOnTask = flightStat.timeOnTask();
                laps = flightStat.getLaps();
                allTrianglesAvgSpeed = flightStat.getAllTrianglesAvgSpeed();
                startEntryAlti = flightStat.getStartEntryAlti();
                startEntrySpeed = flightStat.getStartEntrySpeed();
                scoringCode = flightStat.getScoringCode();
            } else {
                scoringCode = null;
                startPenaltyPoints = 0;
                startEntryAlti = 0.0f;
                startEntrySpeed = 0.0f;
            }
            if (statDirty != 0L) {
                dirtyFlags |= zoneEntered ? 32L : 16L;
            }
            zoneEnteredText = zoneEntered ? this.safetyZone.getResources().getString(R.string.yes) : this.safetyZone.getResources().getString(R.string.no);
        } else {
            scoringCode = null;
            zoneEnteredText = null;
            startPenaltyPoints = 0;
            startEntryAlti = 0.0f;
            startEntrySpeed = 0.0f;
        }
        // On a full refresh, unit data reaches the three unit-bearing fields before their float
        // values are written in the next block.
        if ((dirtyFlags & 9L) != 0L) {
            AlbatrosEditTextViewKt.unitAdapter(this.averageSpeed, speed);
            AlbatrosEditTextViewKt.unitAdapter(this.entryAltitude, altitude);
            AlbatrosEditTextViewKt.unitAdapter(this.entrySpeed, speed);
        }
        if ((dirtyFlags & 12L) != 0L) {
            BindingAdapters.setValueFloat(this.averageSpeed, allTrianglesAvgSpeed);
            BindingAdapters.setValueFloat(this.entryAltitude, startEntryAlti);
            BindingAdapters.setValueFloat(this.entrySpeed, startEntrySpeed);
            BindingAdapters.setValueInt(this.laps, laps);
            BindingAdapters.setValue(this.timeOnTaskView, timeOnTask);
            BindingAdapters.setValueInt(this.penaltyPoints, startPenaltyPoints);
            BindingAdapters.setValue(this.safetyZone, zoneEnteredText);
            BindingAdapters.setValue(this.scoringCode, scoringCode);
        }
        // Mask 10 means name (2) or full refresh (8). For example, flags of 2 from setFlightName
        // run only this block.
        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.setValue(this.flightNameView, flightName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including the full-refresh bit 8, is still waiting for
        // executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, because bit 8 on its own already selects
            // every block in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeUnits((Units) obj, i2);
    }

    /**
     * Only change id 0 marks the units dirty. Any other id is ignored and returns false.
     */
    private boolean onChangeUnits(Units units, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUnits(@Nullable Units units) {
        // Moves the observer from the previous Units to the new one under local field 0, so later
        // changes on the new object reach onFieldChange.
        updateRegistration(0, units);
        this.mUnits = units;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setFlightName(@Nullable String str) {
        this.mFlightName = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setFlightStat(@Nullable FlightStat flightStat) {
        this.mFlightStat = flightStat;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    static {
        viewsWithIds.put(R.id.toolbarView, 10);
        viewsWithIds.put(R.id.scrollView2, 11);
        viewsWithIds.put(R.id.stats, 12);
        viewsWithIds.put(R.id.flightImage, 13);
        viewsWithIds.put(R.id.rvLapStats, 14);
        viewsWithIds.put(R.id.btUpload, 15);
        viewsWithIds.put(R.id.loader, 16);
        viewsWithIds.put(R.id.btReplay, 17);
        viewsWithIds.put(R.id.btMail, 18);
    }

    /**
     * mapBindings collects 19 views. Indexes 10 to 18 are found through viewsWithIds, and indexes
     * 0 to 9 come from the layout's binding tags.
     */
    public FlightSummaryBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, null, viewsWithIds));
    }

    private FlightSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Hands most views to the parent class fields. The local field count of 1 matches the
        // single observed Units slot. Only the root (0), flight name (1) and time on task (8)
        // views are kept as fields in this class.
        super(dataBindingComponent, view, 1, (AlbatrosEditTextView) objArr[5], (Button) objArr[18], (Button) objArr[17], (Button) objArr[15], (AlbatrosEditTextView) objArr[2], (AlbatrosEditTextView) objArr[4], (ImageView) objArr[13], (AlbatrosEditTextView) objArr[6], (LinearLayout) objArr[16], (AlbatrosEditTextView) objArr[3], (RecyclerView) objArr[14], (AlbatrosEditTextView) objArr[7], (AlbatrosEditTextView) objArr[9], (NestedScrollView) objArr[11], (LinearLayout) objArr[12], (ToolbarView) objArr[10]);
        // Each setTag(null) clears the tag that mapBindings used to find a bound view.
        this.averageSpeed.setTag(null);
        this.entryAltitude.setTag(null);
        this.entrySpeed.setTag(null);
        this.laps.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.flightNameView = (AlbatrosEditTextView) objArr[1];
        this.flightNameView.setTag(null);
        this.timeOnTaskView = (AlbatrosEditTextView) objArr[8];
        this.timeOnTaskView.setTag(null);
        this.penaltyPoints.setTag(null);
        this.safetyZone.setTag(null);
        this.scoringCode.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Schedules a first full refresh, so every group of views is filled once.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
