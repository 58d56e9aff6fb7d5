package org.obvavia.albatross.parser

import org.obvavia.albatross.data.Beeps

class BeepsSettings(val beeps: Beeps) : Binary() {
    companion object {
        val AlbatrossPackageType: Byte = 0x0a
    }

    /**
     * Eight bytes: type, three flag bytes, three beep times (0 when disabled), volume flag.
     */
    override fun wrap(): ByteArray {
        return byteArrayOf(
            AlbatrossPackageType,
            if (beeps.penaltyEnabled) 1 else 0, //1 if penalty beep is enabled, 0 disabled
            if (beeps.insideEnabled) 1 else 0, //1 if inside beep is enabled, 0 disabled
            if (beeps.startConditionEnabled) 1 else 0, //1 if start condition beep is enabled, 0 disabled
            if (beeps.distanceOneBeepTimeEnabled) beeps.distanceOneBeepTime.toByte() else 0, //beep time, 0 disabled beep
            if (beeps.distanceTwoBeepTimeEnabled) beeps.distanceTwoBeepTime.toByte() else 0, //beep time, 0 disabled beep
            if (beeps.distanceThreeBeepTimeEnabled) beeps.distanceThreeBeepTime.toByte() else 0, //beep time, 0 disabled beep
            if (beeps.highVolumeBeep) 1 else 0, //1 if high volume beep is enabled, 0 disabled
        )
    }
}
