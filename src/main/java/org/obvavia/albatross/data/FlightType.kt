/*
 * Flight mode made Parcelable by writing its constant name and restoring it by name through the
 * CREATOR companion.
 */
package org.obvavia.albatross.data

import android.os.Parcel
import android.os.Parcelable

enum class FlightType : Parcelable {
    FREE, TASK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<FlightType> {
        override fun createFromParcel(parcel: Parcel): FlightType? {
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return FlightType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FlightType?> {
            return arrayOfNulls(size)
        }
    }
}
