/*
 * Holds one serial, registration code and light-version flag, and lets Android pass it between
 * components through a Parcel; writeToParcel and CREATOR's createFromParcel must handle the fields
 * in the same order.
 */
package org.obvavia.albatross.registration

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RegistrationData (
    var serial: String = "",
    var registrationCode: String = "",
    var lightVersion: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeString (serial)
            it.writeString(registrationCode)
            // The flag is stored as an int, 1 or 0, and read back with any nonzero value meaning
            // true.
            it.writeInt(if (lightVersion) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegistrationData> = RegistrationDataCreator()
    }

    class RegistrationDataCreator : Parcelable.Creator<RegistrationData> {

        /**
         * Reads the two strings and the int in exactly the order writeToParcel wrote them; a null
         * string throws through the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = RegistrationData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<RegistrationData?> = arrayOfNulls(size)
    }

}
