/*
 * Holds live navigation values and packs them into a fixed 20-byte little-endian flight-info
 * package via wrap. The order of the writes in wrap is the wire layout, so reordering them changes
 * the package.
 */
package org.obvavia.albatross.parser

import java.io.ByteArrayOutputStream

/**
 * The Int fields are sent as 16 bits, so 70000 is written as 4464 and -1 as 0xFF 0xFF.
 */
class FlightInfo(

    var navigatedSectorIndex: Byte,     // 1 Byte
    var distanceToSector: Int,          // 2Byte
    var distanceToTaskLine: Int,        // 2Byte


    var stearingCorrection: Int,        // 2 Byte

    var remainingTimeSeconds: Int,      // 2Byte

    var varioVolume: Byte,  // 1Byte
    var servoPulseArm: Byte, // 1byte

    var mc: Float,

    var ballast: Float
) : Binary() {

    companion object{
        const val AlbatrossPackageType = 0x06.toByte()
    }

    /**
     * Shows only the sector index and the distance, not the full package.
     */
    override fun toString(): String {
        return "Sector %s, Distance to sector %s".format(navigatedSectorIndex, distanceToSector)
    }

    override fun wrap(): ByteArray {
        // The size given to the stream is only an initial capacity; the stream grows to the 20
        // bytes actually written.
        return ByteArrayOutputStream(Byte.SIZE_BYTES + 2 * Byte.SIZE_BYTES + 5 * Short.SIZE_BYTES)
            .let {
                // 1byte
                it.write(AlbatrossPackageType.toInt())
                // 1
                it.write(navigatedSectorIndex.toInt())
                // 2
                it.write(toUint16(distanceToSector))
                // 2
                it.write(toUint16(distanceToTaskLine))
                // 2
                it.write(toUint16(stearingCorrection))
                // 2
                it.write(toUint16(remainingTimeSeconds))
                // 1byte
                it.write(varioVolume.toInt())
                // 1byte
                it.write(servoPulseArm.toInt())
                // 4byte
                it.write(toFloat(mc))
                // 4byte
                it.write(toFloat(ballast))

                it
            }.toByteArray()
    }
}
