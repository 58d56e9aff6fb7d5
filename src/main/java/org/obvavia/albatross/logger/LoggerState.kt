/*
 * Holds the flight logger's flags and flight counter so they can travel in Android Parcels.
 * writeToParcel writes five values in a fixed order, booleans as 1 or 0 ints. Creator reads them
 * back positionally in the same order, treating any nonzero int as true. A new field must
 * therefore go at the same position in both methods. Android looks up the static CREATOR field to
 * rebuild the object.
 */
package org.obvavia.albatross.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable state of the flight logger.
 */
class LoggerState(var isArmed: Boolean = false,
                  var inFlight: Boolean = false,
                  var flightNum: Int = 1,
                  var lastTimeSpeedWasZero: Float = -1f,
                  var hasBeenStopped: Boolean = true) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (isArmed) 1 else 0))
        parcel.writeInt((if (inFlight) 1 else 0))
        parcel.writeInt(flightNum)
        parcel.writeFloat(lastTimeSpeedWasZero)
        parcel.writeInt((if (hasBeenStopped) 1 else 0))
    }

    class Creator : Parcelable.Creator<LoggerState> {
        override fun createFromParcel(parcel: Parcel): LoggerState {
            return LoggerState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoggerState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggerState> = Creator()
    }


}
