package org.obvavia.albatross.parser

/** Little-endian readers on a packet's bytes; the same as the [Binary] members. */
private object ByteArrayReader : Binary() {
    /**
     * This object sends nothing itself; it exists only to reach Binary's readers.
     */
    override fun wrap(): ByteArray = byteArrayOf()
}

/**
 * Offset and length go through unchanged; range checks are Binary's.
 */
fun ByteArray.makeShort(offset: Int, len: Int): Int = ByteArrayReader.makeShort(this, offset, len)

fun ByteArray.makeFloat(offset: Int, len: Int): Float = ByteArrayReader.makeFloat(this, offset, len)

fun ByteArray.makeUShort(offset: Int, len: Int): Int = ByteArrayReader.makeUShort(this, offset, len)
