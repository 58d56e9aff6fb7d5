/*
 * Two-byte packet: type 0xC, then 0xAA unless low rate data is requested, otherwise 0.
 */
package org.obvavia.albatross.parser

class Ping(val lowRateData: Boolean) {

    fun wrap(): ByteArray {
        return byteArrayOf(AlbatrossPackageType, if (!lowRateData) 0xAA.toByte() else 0x0.toByte())
    }

    companion object {
        val AlbatrossPackageType: Byte = 0xC
    }
}
