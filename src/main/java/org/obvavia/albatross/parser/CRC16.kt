package org.obvavia.albatross.parser

/**
 * CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF, no reflection, no final xor) over the plain payload.
 * The firmware's variant is not known; this is the assumed standard one.
 */
fun CRC16(data: ByteArray): Int {
    var crc = 0xFFFF
    for (b in data) {
        // Masking to 0..255 stops a negative byte from sign-extending into the high bits.
        crc = crc xor ((b.toInt() and 0xFF) shl 8)
        for (i in 0 until 8) {
            crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
        }
    }
    // The left shifts let crc grow past 16 bits, so it is cut back here. Check value: "123456789"
    // gives 0x29B1.
    return crc and 0xFFFF
}
