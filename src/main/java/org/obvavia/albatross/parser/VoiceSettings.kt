/*
 * Encodes voice settings as a packet with type byte 8, followed by one byte per setting in a fixed
 * order.
 */
package org.obvavia.albatross.parser

import org.obvavia.albatross.data.Voice

class VoiceSettings(
    val voice: Voice,

    ) : Binary() {

    companion object {
        val AlbatrossPackageType: Byte = 8
    }

    override fun wrap(): ByteArray {
        // Boolean options become 1 or 0. A disabled distance, altitude or time announcement sends
        // 0 in place of its value. A disableSourceVoice greater than 1 is sent as 0.
        return byteArrayOf(
            AlbatrossPackageType,

            voice.volume.toByte(),
            ((if (voice.lineDistanceEnabled) voice.lineDistance else 0)).toByte(),
            ((if (voice.altitudeEnabled) voice.altitude else 0)).toByte(),
            ((if (voice.timeEnabled) voice.time else 0)).toByte(),
            (if (voice.inside) 1 else 0).toByte(),
            (if (voice.penalty) 1 else 0).toByte(),
            (if (voice.altitudeGain) 1 else 0).toByte(),
            voice.vario.toByte(),
            (if (voice.batteryVoltage) 1 else 0).toByte(),
            ((if (voice.disableSourceVoice <= 1) voice.disableSourceVoice else 0)).toByte(),
        )
    }
}
