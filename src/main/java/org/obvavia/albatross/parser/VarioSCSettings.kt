/*
 * Serializes vario and servo settings into a byte packet whose first byte is type 7. It does this
 * by overriding Binary.wrap.
 */
package org.obvavia.albatross.parser

import org.obvavia.albatross.data.Servo
import org.obvavia.albatross.data.VarioSC

class VarioSCSettings(
    val varioSC: VarioSC,
    val servo: Servo
) : Binary() {

    companion object {
        val AlbatrossPackageType: Byte = 7
    }

    override fun wrap(): ByteArray {

        // Field order is fixed. Options that are switched off are sent as 0. Tenth-scaled values
        // are multiplied by 10 and truncated, e.g. a varioFilter of 0.35 becomes 3. toByte keeps
        // only the low 8 bits of values that don't fit in a byte.
        return byteArrayOf(
            AlbatrossPackageType,
            *toUint16(varioSC.zeroFrequency),
            *toUint16(varioSC.positiveFrequency),
            *toUint16(varioSC.negativeFrequency),
            *toFloat(varioSC.range),
            *toFloat(varioSC.silent_limit),
            (varioSC.varioFilter * 10).toInt().toByte(),

            (if (varioSC.electronicsCompensationEnabled) { varioSC.electronicsCompensation } else { 0 }).toByte(),
            varioSC.scMode.toByte(),
            *toFloat(varioSC.scSpeed),

            (if (servo.scPulseEnable) { servo.scPulse } else { 0 }).toByte(),
            servo.startRestart.toByte(),
            (if (varioSC.negativeBeepingEnabled) { (varioSC.negativeBeeping * 10).toInt() } else { 0 }).toByte(),
            (if (varioSC.quiteRangeEnabled) { (varioSC.quiteRange * 10).toInt() } else { 0 }).toByte(),
        )
    }
}
