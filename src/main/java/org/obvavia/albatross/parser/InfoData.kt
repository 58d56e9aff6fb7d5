/*
 * Decodes one received info packet into mutable fields by reading fixed byte offsets from the
 * payload, each given as an offset and width pair. unwrap refills the same instance on every call
 * and returns it, and encoding is not provided.
 */
package org.obvavia.albatross.parser

/*
 * Binary data layer of the message specification
 */
class InfoData : Binary() {
    companion object {
        val AlbatrossPackageType:Byte = 0x3
        val RF_SIGNAL = Pair(1, 1)
        val RF_SIGNAL_STRENGTH = Pair(2, 1)
        val LD = Pair(3, 1)
        val WIND_SPEED = Pair(4, 4)
        val WIND_DIRECTION = Pair(8, 4)

        val PKGLEN = 7
        val AVG_VARIO = Pair(12, 4)
        val THERMAL_VARIO = Pair(16, 4)

        val ALT_GAIN = Pair(20, 2)
        val THERMAL_TIME = Pair(22, 2)
    }

    var rfSignal = 0x0
    var rfSignalStrength = 0x0
    var ld = 0x0
    var thermalVario = 0.0f
    var windSpeed: Float = 0.0f
    var windDirection: Float = 0.0f
    var avgVario: Float = 0.0f
    var altGain = 0
    var thermalTime = 0

    fun unwrap(data: ByteArray): InfoData {
        if (data.size < PKGLEN) throw InsufficientPackageLenght("InfoData data too short to parse!")

        // Single bytes are sign extended, so 0xFF reads as -1.
        rfSignal = data[RF_SIGNAL.first].toInt()
        rfSignalStrength = data[RF_SIGNAL_STRENGTH.first].toInt()
        ld = data[LD.first].toInt()
        windSpeed = makeFloat(data, WIND_SPEED.first, WIND_SPEED.second)
        // Math.toDegrees treats the decoded float as radians, so 3.14159 becomes about 180.
        windDirection = Math.toDegrees(makeFloat(data, WIND_DIRECTION.first, WIND_DIRECTION.second).toDouble()).toFloat()

        // A throw in this block is printed and swallowed, so fields assigned before it keep their
        // new values and the rest keep their old ones.
        try {
            avgVario = makeFloat(data, AVG_VARIO.first, AVG_VARIO.second)

            thermalVario = makeFloat(data, THERMAL_VARIO.first, THERMAL_VARIO.second)
            altGain = makeShort(data, ALT_GAIN.first, ALT_GAIN.second)
            thermalTime = makeShort(data, THERMAL_TIME.first, THERMAL_TIME.second).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    override fun wrap(): ByteArray {
        TODO("not implemented")
    }
}
