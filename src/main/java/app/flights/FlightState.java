/*
 * Mutable snapshot of a flight's live values, covering position, track, lap progress, distances,
 * steering and status flags, that Android can pass through a Parcel. writeToParcel and
 * FlightStateCreator.createFromParcel must keep the same field order, and equals, hashCode and
 * toString cover the same seventeen fields the full constructor takes. The no-argument constructor
 * goes through the mask constructor to give every field its default.
 */
package app.flights;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.obvavia.albatross.data.LapState;
import org.obvavia.albatross.flight.FlightStat;

public final class FlightState implements Parcelable {
    /**
     * Required by the Parcelable contract; the framework uses it to rebuild instances from
     * parcels.
     */
    public static final Creator CREATOR = new FlightStateCreator();
    public boolean commEstablished;
    public float currentTrack;
    public float distanceToPoint;
    public float distanceToSector;
    public int distanceTotal;
    public boolean hasEnded;
    public boolean hasStarted;
    public boolean inFlightOnTask;
    /**
     * Null until a position is known; the parcel marks its presence with a leading int of 1 or 0.
     */
    public LatLng lastPosition;
    /**
     * Kept non-null by the full constructor and setLapState, because writeToParcel stores its
     * name() and the reader passes that name to LapState.valueOf.
     */
    public LapState lapState;
    public int lapCount;
    public float offTrackAngle;
    public float offTrackDistance;
    public float steering;
    /**
     * Written as a Serializable, so its class must stay serializable for parceling to succeed.
     */
    public FlightStat stat;
    public boolean takeOffDetected;
    public float zoom;
    /**
     * cameraTarget and cameraMoved are left out of the parcel, equals, hashCode and toString, so a
     * state rebuilt from a parcel has them null and false.
     */
    public LatLng cameraTarget;
    public boolean cameraMoved;

    public static final class FlightStateCreator implements Creator {
        /**
         * Reads values in exactly the order writeToParcel writes them; the reads inside the
         * constructor call rely on Java evaluating arguments left to right, so inFlightOnTask,
         * hasEnded, takeOffDetected and commEstablished come out in that order, then stat, the
         * five floats and distanceTotal.
         */
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // A zero flag means no position was written, so no LatLng data follows it.
            LatLng latLng = in.readInt() != 0 ? (LatLng) LatLng.CREATOR.createFromParcel(in) : null;
            float currentTrack = in.readFloat();
            boolean hasStarted = in.readInt() != 0;
            int lapCount = in.readInt();
            float zoom = in.readFloat();
            // Holds the enum constant's name; LapState.valueOf throws if it is null or matches no
            // constant, so a renamed constant cannot be read back.
            String lapStateName = in.readString();
            return new FlightState(latLng, currentTrack, hasStarted, lapCount, zoom, LapState.valueOf(lapStateName), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, (FlightStat) in.readSerializable(), in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readInt());
        }

        /**
         * Typed array the framework uses when it unparcels several states at once.
         */
        public final Object[] newArray(int size) {
            return new FlightState[size];
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Rejects null so the non-null lapState that writeToParcel depends on survives later changes.
     */
    public final void setLapState(LapState lapState) {
        Intrinsics.checkNotNullParameter(lapState, "<set-?>");
        this.lapState = lapState;
    }

    /**
     * Takes every field as given; a null lapState throws here.
     */
    public FlightState(LatLng lastPosition, float currentTrack, boolean hasStarted, int lapCount, float zoom, LapState lapState, boolean inFlightOnTask, boolean hasEnded, boolean takeOffDetected, boolean commEstablished, FlightStat stat, float distanceToPoint, float distanceToSector, float steering, float offTrackAngle, float offTrackDistance, int distanceTotal) {
        Intrinsics.checkNotNullParameter(lapState, "lapState");
        this.lastPosition = lastPosition;
        this.currentTrack = currentTrack;
        this.hasStarted = hasStarted;
        this.lapCount = lapCount;
        this.zoom = zoom;
        this.lapState = lapState;
        this.inFlightOnTask = inFlightOnTask;
        this.hasEnded = hasEnded;
        this.takeOffDetected = takeOffDetected;
        this.commEstablished = commEstablished;
        this.stat = stat;
        this.distanceToPoint = distanceToPoint;
        this.distanceToSector = distanceToSector;
        this.steering = steering;
        this.offTrackAngle = offTrackAngle;
        this.offTrackDistance = offTrackDistance;
        this.distanceTotal = distanceTotal;
    }

    // Set bits of defaultsMask pick default values; position and stat always start as null.
    public FlightState(LatLng lastPosition, float currentTrack, boolean hasStarted, int lapCount, float zoom, LapState lapState, boolean inFlightOnTask, boolean hasEnded, boolean takeOffDetected, boolean commEstablished, FlightStat stat, float distanceToPoint, float distanceToSector, float steering, float offTrackAngle, float offTrackDistance, int distanceTotal, int defaultsMask) {
        // Bits run from 1 for position up to 65536 for distanceTotal, one per parameter in order.
        // Example: mask 48 (16 + 32) keeps the given currentTrack and lapCount but forces zoom to
        // 16.0f and lapState to UNARMED.
        this(null, (defaultsMask & 2) != 0 ? 0.0f : currentTrack, (defaultsMask & 4) != 0 ? false : hasStarted, (defaultsMask & 8) != 0 ? 0 : lapCount, (defaultsMask & 16) != 0 ? 16.0f : zoom, (defaultsMask & 32) != 0 ? LapState.UNARMED : null, (defaultsMask & 64) != 0 ? false : inFlightOnTask, (defaultsMask & 128) != 0 ? false : hasEnded, (defaultsMask & 256) != 0 ? false : takeOffDetected, (defaultsMask & 512) != 0 ? false : commEstablished, null, (defaultsMask & 2048) != 0 ? 0.0f : distanceToPoint, (defaultsMask & 4096) != 0 ? 0.0f : distanceToSector, (defaultsMask & 8192) != 0 ? 0.0f : steering, (defaultsMask & 16384) != 0 ? 0.0f : offTrackAngle, (defaultsMask & 32768) != 0 ? 0.0f : offTrackDistance, (defaultsMask & 65536) != 0 ? 0 : distanceTotal);
        int positionDefault = defaultsMask & 1;
        int statDefault = defaultsMask & 1024;
    }

    public FlightState() {
        // 131071 is 2^17 − 1, so all seventeen mask bits are set and every field takes its
        // default: 0, false or null, except zoom at 16.0f and lapState at UNARMED; the literal
        // arguments passed here are all replaced.
        this((LatLng) null, 0.0f, false, 0, 0.0f, (LapState) null, false, false, false, false, (FlightStat) null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 131071);
    }

    /**
     * Lists the fields as name=value pairs in constructor order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FlightState(lastPosition=");
        sb.append(this.lastPosition);
        sb.append(", currentTrack=");
        sb.append(this.currentTrack);
        sb.append(", hasStarted=");
        sb.append(this.hasStarted);
        sb.append(", lapCount=");
        sb.append(this.lapCount);
        sb.append(", zoom=");
        sb.append(this.zoom);
        sb.append(", lapState=");
        sb.append(this.lapState);
        sb.append(", inFlightOnTask=");
        sb.append(this.inFlightOnTask);
        sb.append(", hasEnded=");
        sb.append(this.hasEnded);
        sb.append(", takeOffDetected=");
        sb.append(this.takeOffDetected);
        sb.append(", commEstablished=");
        sb.append(this.commEstablished);
        sb.append(", stat=");
        sb.append(this.stat);
        sb.append(", distanceToPoint=");
        sb.append(this.distanceToPoint);
        sb.append(", distanceToSector=");
        sb.append(this.distanceToSector);
        sb.append(", steering=");
        sb.append(this.steering);
        sb.append(", offTrackAngle=");
        sb.append(this.offTrackAngle);
        sb.append(", offTrackDistance=");
        sb.append(this.offTrackDistance);
        sb.append(", distanceTotal=");
        sb.append(this.distanceTotal);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Folds the fields in constructor order with multiplier 31, and int overflow just wraps.
     * Floats enter as raw bits through floatToIntBits, which matches equals using Float.compare:
     * 0.0f and -0.0f differ, NaN equals NaN. A null position, lapState or stat adds 0.
     */
    public int hashCode() {
        LatLng latLng = this.lastPosition;
        int result = (latLng != null ? latLng.hashCode() : 0) * 31;
        result = (result + Float.floatToIntBits(this.currentTrack)) * 31;
        result = ((result + (this.hasStarted ? 1 : 0)) * 31 + this.lapCount) * 31;
        result = (result + Float.floatToIntBits(this.zoom)) * 31;
        LapState lapState = this.lapState;
        result = (result + (lapState != null ? lapState.hashCode() : 0)) * 31;
        result = (result + (this.inFlightOnTask ? 1 : 0)) * 31;
        result = (result + (this.hasEnded ? 1 : 0)) * 31;
        result = (result + (this.takeOffDetected ? 1 : 0)) * 31;
        result = (result + (this.commEstablished ? 1 : 0)) * 31;
        FlightStat flightStat = this.stat;
        result = (result + (flightStat != null ? flightStat.hashCode() : 0)) * 31;
        result = (result + Float.floatToIntBits(this.distanceToPoint)) * 31;
        result = (result + Float.floatToIntBits(this.distanceToSector)) * 31;
        result = (result + Float.floatToIntBits(this.steering)) * 31;
        result = (result + Float.floatToIntBits(this.offTrackAngle)) * 31;
        result = (result + Float.floatToIntBits(this.offTrackDistance)) * 31;
        return result + this.distanceTotal;
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise anything that is not a FlightState,
        // including null, is unequal.
        if (this != obj) {
            if (obj instanceof FlightState) {
                FlightState flightState = (FlightState) obj;
                if (Intrinsics.areEqual(this.lastPosition, flightState.lastPosition) && Float.compare(this.currentTrack, flightState.currentTrack) == 0 && this.hasStarted == flightState.hasStarted && this.lapCount == flightState.lapCount && Float.compare(this.zoom, flightState.zoom) == 0 && Intrinsics.areEqual(this.lapState, flightState.lapState) && this.inFlightOnTask == flightState.inFlightOnTask && this.hasEnded == flightState.hasEnded && this.takeOffDetected == flightState.takeOffDetected && this.commEstablished == flightState.commEstablished && Intrinsics.areEqual(this.stat, flightState.stat) && Float.compare(this.distanceToPoint, flightState.distanceToPoint) == 0 && Float.compare(this.distanceToSector, flightState.distanceToSector) == 0 && Float.compare(this.steering, flightState.steering) == 0 && Float.compare(this.offTrackAngle, flightState.offTrackAngle) == 0 && Float.compare(this.offTrackDistance, flightState.offTrackDistance) == 0 && this.distanceTotal == flightState.distanceTotal) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The order of writes here is the format createFromParcel reads back; adding, removing or
        // reordering a write needs the same change there.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        LatLng latLng = this.lastPosition;
        if (latLng != null) {
            parcel.writeInt(1);
            latLng.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeFloat(this.currentTrack);
        parcel.writeInt(this.hasStarted ? 1 : 0);
        parcel.writeInt(this.lapCount);
        parcel.writeFloat(this.zoom);
        // Throws if lapState is null, since name() is called on it.
        parcel.writeString(this.lapState.name());
        parcel.writeInt(this.inFlightOnTask ? 1 : 0);
        parcel.writeInt(this.hasEnded ? 1 : 0);
        parcel.writeInt(this.takeOffDetected ? 1 : 0);
        parcel.writeInt(this.commEstablished ? 1 : 0);
        parcel.writeSerializable(this.stat);
        parcel.writeFloat(this.distanceToPoint);
        parcel.writeFloat(this.distanceToSector);
        parcel.writeFloat(this.steering);
        parcel.writeFloat(this.offTrackAngle);
        parcel.writeFloat(this.offTrackDistance);
        parcel.writeInt(this.distanceTotal);
    }
}
