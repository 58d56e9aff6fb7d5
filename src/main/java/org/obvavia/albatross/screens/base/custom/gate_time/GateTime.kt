/*
 * Mutable hour-and-minute pair that formats as zero-padded text and is parcelled as two ints, hour
 * first. CREATOR reads them back in that order.
 */
package org.obvavia.albatross.screens.base.custom.gate_time

import android.os.Parcel
import android.os.Parcelable

data class GateTime(var hour: Int, var min: Int): Parcelable{
    fun toTimeString():String{
        // Only single digits are padded: hour 7 and minute 5 give "07:05". Values are not
        // range-checked, so hour 24 stays "24".
        return (if(hour < 10) "0$hour" else hour.toString()) + ":" + (if(min < 10) "0$min" else min.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(hour)
            writeInt(min)
        }
    }

    companion object CREATOR : Parcelable.Creator<GateTime> {
        override fun createFromParcel(parcel: Parcel) = GateTime(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<GateTime?> = arrayOfNulls(size)
    }
}
