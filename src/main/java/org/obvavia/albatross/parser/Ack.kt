/*
 * Builds the one-byte acknowledgement packet, holding only type 0x0d.
 */
package org.obvavia.albatross.parser

class Ack {
    companion object {
        val AlbatrossPackageType: Byte = 0x0d
    }

    fun wrap(): ByteArray {
        return byteArrayOf(AlbatrossPackageType)
    }
}
