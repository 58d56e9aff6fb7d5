/*
 * Builds event packages made of the type byte, a state code and optionally a 16-bit payload. Each
 * wrap overload that takes a state stores it, so a later plain wrap() repeats the last state sent.
 */
package org.obvavia.albatross.parser

import java.io.ByteArrayOutputStream

class Event : Binary() {
    companion object {
        const val AlbatrossPackageType = 0x10.toByte()

        const val UNKNOWN  = 0.toByte()
        const val ARM      = 1.toByte()
        const val RESTART  = 2.toByte()
        const val START    = 3.toByte()
        const val FINISH   = 4.toByte()
        const val PENALTY  = 5.toByte()
        const val SAFETYHIT = 6.toByte()
        const val LAP_FINISHED = 7.toByte()
        /**
         * Goes on the wire as byte 0xFA.
         */
        const val SAFETY_ZONE_WARNING = (-6).toByte()

    }

    var state: Byte = UNKNOWN


    override fun wrap(): ByteArray {
        return byteArrayOf(AlbatrossPackageType, state)
    }

    fun wrap(setState: Byte): ByteArray {
        state = setState
        return byteArrayOf(AlbatrossPackageType, state)
    }

    /**
     * The result is four bytes; the payload keeps only its low 16 bits, low byte first, so 300
     * becomes 0x2C 0x01.
     */
    fun wrap(setState: Byte, payload: Int): ByteArray {
        state = setState

        val binList = ByteArrayOutputStream(1 + 1 + Short.SIZE_BYTES)
            .let {
                it.write(AlbatrossPackageType.toInt())
                it.write(state.toInt())
                it.write(toUint16(payload))
                it
            }
            .toByteArray()

        return binList

    }
}
