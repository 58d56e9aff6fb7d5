/*
 * Holds eight action settings, each an enable flag paired with an integer value, and lets Android
 * pass them between components as a Parcelable. writeToParcel flattens each pair into two ints,
 * the flag and then its value. CREATOR.createFromParcel reads them back in the same order and
 * hands them to the constructor by position. The two methods must stay in step: adding, removing
 * or reordering a field on one side only shifts every later read.
 */
package org.obvavia.albatross.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Digital servo settings: an enable flag and a value for each action
 */
data class Servo(

    var startRestartEnabled: Boolean = false,
    var startRestart: Int = 5,

    var thermalPageEnabled: Boolean = false,
    var thermalPage: Int = 15,

    var glidePageEnabled: Boolean = false,
    var glidePage: Int = 30,

    var startPageEnabled: Boolean = false,
    var startPage: Int = 45,

    var statsPageEnabled: Boolean = false,
    var statsPage: Int = 60,

    var previousPageEnabled: Boolean = false,
    var previousPage: Int = 75,

    var nextPageEnabled : Boolean = false,
    var nextPage : Int = 90,

    var scPulseEnable : Boolean = false,
    var scPulse : Int = 95

) : Parcelable {
    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (startRestartEnabled) 1 else 0)
            writeInt(startRestart)

            writeInt(if (thermalPageEnabled) 1 else 0)
            writeInt(thermalPage)

            writeInt(if (glidePageEnabled) 1 else 0)
            writeInt(glidePage)

            writeInt(if (startPageEnabled) 1 else 0)
            writeInt(startPage)

            writeInt(if (statsPageEnabled) 1 else 0)
            writeInt(statsPage)

            writeInt(if (previousPageEnabled) 1 else 0)
            writeInt(previousPage)

            writeInt(if (nextPageEnabled) 1 else 0)
            writeInt(nextPage)

            writeInt(if (scPulseEnable) 1 else 0)
            writeInt(scPulse)
        }
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Servo> = object : Parcelable.Creator<Servo> {
            override fun createFromParcel(source: Parcel): Servo =
                source.let {
                    // The arguments are positional, so the read order must match the constructor
                    // order; the fourth int read, for example, becomes thermalPage.
                    Servo(
                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt(),

                        it.readInt() != 0,
                        it.readInt()
                    )
                }

            // Builds an array of nullable Servo slots for the framework's array unparceling.
            override fun newArray(size: Int) = arrayOfNulls<Servo?>(size)
        }
    }
}
