/*
 * Serializes a Glider's identity, pairing key, weight, geometry and polar coefficients into a
 * 58-byte package, with the text fields in fixed NUL-padded slots.
 */
package org.obvavia.albatross.parser

import java.io.ByteArrayOutputStream

import org.obvavia.albatross.data.Glider

class GliderSettings(val glider: Glider) : Binary() {

    companion object {
        val AlbatrossPackageType :Byte = 0x0b
    }

    override fun wrap(): ByteArray {
        val STR_LEN = 8

        // The package is 1 + 8 + 4 + 8 + 8 + 4 + 6×4 + 1 = 58 bytes, matching this capacity.
        return ByteArrayOutputStream(58).let {

            it.write(AlbatrossPackageType.toInt())

            // makeCharArray keeps at most the length minus one characters, so a ten-letter name is
            // sent as its first seven letters plus a NUL byte.
            it.write(makeCharArray(glider.modelName, STR_LEN))         // 8byte

            it.write(makeCharArray(glider.competitionNum, STR_LEN / 2))   // 4byte

            it.write(makeCharArray(glider.registerNum, STR_LEN))        // 8byte
            it.write(makeCharArray(glider.registerNum, STR_LEN))        // 8byte

            it.write(toUint32(glider.pairKey))                      // 4byte

            it.write(toFloat(glider.weight))                                                  // 4byte
            it.write(toFloat(glider.span))                         // 4byte
            it.write(toFloat(glider.wingArea))                 // 4byte

            it.write(toFloat(glider.polarCoeffOne))            // 4byte
            it.write(toFloat(glider.polarCoeffTwo))            // 4byte
            it.write(toFloat(glider.polarCoeffThree)) // 4byte

            // write(Int) keeps only the low 8 bits; a disabled channel is sent as 0.
            it.write(if (glider.fixChannelEnabled) glider.fixChannel else 0) //1byte
            it
        }.toByteArray()
    }

}
