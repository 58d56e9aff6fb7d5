package org.obvavia.albatross.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults give a usable glider when nothing is stored; stallSpeed and vne are kept as floats with
 * fractional defaults, so compare them with a tolerance.
 */
data class Glider(
    var modelId: String = "Default", var modelName: String = "Default", var pairKey: Int = 178001,
    var registerNum: String = "S5-3005", var competitionNum: String = "RC",
    var weight: Float = 15.0f,
    var span: Float = 7.0f,
    var wingArea: Float = 1.7f,
    var polarActive: Boolean = false,
    var polarCoeffOne: Float = 1.0f, var polarCoeffTwo: Float = 1.0f, var polarCoeffThree: Float = 1.0f,
    var selfLaunch: Boolean = false,
    var stallSpeed: Float = 15.8333333f, var vne: Float = 61.1111111f,
    var fixChannelEnabled: Boolean = false, var fixChannel: Int = 1
):n.k.a(), Parcelable{
    /**
     * Fields are read back in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one place without the other shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<Glider> {
        override fun createFromParcel(parcel: Parcel): Glider {
            // The non-null assertions make unparcelling throw if a string was written as null; the
            // constructor types keep these strings non-null.
            return Glider(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Glider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as an Int of 1 or 0, and any nonzero value reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelId)
        parcel.writeString(modelName)
        parcel.writeInt(pairKey)
        parcel.writeString(registerNum)
        parcel.writeString(competitionNum)
        parcel.writeFloat(weight)
        parcel.writeFloat(span)
        parcel.writeFloat(wingArea)
        parcel.writeInt(            if (polarActive) { 1 } else { 0 })
        parcel.writeFloat(polarCoeffOne)
        parcel.writeFloat(polarCoeffTwo)
        parcel.writeFloat(polarCoeffThree)
        parcel.writeInt(            if (selfLaunch) { 1 } else { 0 })
        parcel.writeFloat(stallSpeed)
        parcel.writeFloat(vne)
        parcel.writeInt(            if (fixChannelEnabled) { 1 } else { 0 })
        parcel.writeInt(fixChannel)
    }
}
