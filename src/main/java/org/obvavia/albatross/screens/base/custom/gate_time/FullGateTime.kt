/*
 * Parcelable value that pairs an enabled flag with a start and an end GateTime. The two-argument
 * constructor marks it enabled, while the no-argument default is disabled with both times at
 * 00:00. writeToParcel writes the flag as an int and then each time, and CREATOR reads them back
 * in that same order.
 */
package org.obvavia.albatross.screens.base.custom.gate_time

import android.os.Parcel
import android.os.Parcelable

data class FullGateTime(val isEnabled:Boolean = false, val startGt: GateTime = GateTime(0,0), val endGt: GateTime = GateTime(0,0)): Parcelable{
    constructor(startGt: GateTime, endGt: GateTime):this(true, startGt, endGt)
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isEnabled) 1 else 0)
            startGt.writeToParcel(dest, 0)
            endGt.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FullGateTime> {
        override fun createFromParcel(parcel: Parcel) = FullGateTime(
            parcel.readInt() != 0,
            GateTime.createFromParcel(parcel),
            GateTime.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FullGateTime?> = arrayOfNulls(size)
    }
}
