/*
 * unwrap keeps the first payload byte as the requested type and leaves it unchanged on empty
 * input.
 */
package org.obvavia.albatross.parser

// Request request resend package <type>
class Request : Binary() {

    companion object {
        val AlbatrossPackageType: Byte = 0xF
    }

    var requestForType: Byte = 0x0

    fun unwrap(data: ByteArray) {
        if (data.isNotEmpty())
            requestForType = data[0]
    }

    override fun wrap(): ByteArray {
        return byteArrayOf(Ping.AlbatrossPackageType)
    }
}
