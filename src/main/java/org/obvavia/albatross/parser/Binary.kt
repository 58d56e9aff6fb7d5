package org.obvavia.albatross.parser

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Base class for the Albatross binary packages.
 * Provides little-endian conversion helpers.
 */
abstract class Binary {
    /**
     * Transforms an ASCII String to a ByteArray with an optional length parameter
     * On T3000 char[11] would be maxLen 11 but we have to gain 1Byte because C++ char arr can have a termination char = \0.
     *
     * @param data - Input string
     * @param maxLen - Desired String size. The text keeps at most maxLen - 1 chars because of the termination char.
     */
    fun makeCharArray(data : String, maxLen: Int = 8): ByteArray {
        // Keeps at most maxLen - 1 chars so at least one trailing zero byte remains. Example:
        // "ABCDEFGHIJ" with maxLen 8 keeps "ABCDEFG" plus one zero.
        val L : Int = if (data.toCharArray().size >= maxLen) maxLen - 1 else data.toCharArray().size

        // Pads with zero chars to exactly maxLen, so the result is always maxLen bytes. Each char
        // becomes one byte by its low 8 bits, so non-ASCII text is mangled.
        return data.subSequence(0, L).padEnd(maxLen, 0.toChar()).map { it.toByte() }.toByteArray()
    }

    fun makeFloat(bytes: ByteArray, offset: Int, len: Int): Float {
        // Returns 0.0f on empty input or when offset + len runs past the array, instead of
        // throwing.
        if(bytes.isEmpty() || bytes.size < offset + len) return 0.0f
        val dataBuffer = ByteBuffer.wrap(bytes, offset, len)
            .order(ByteOrder.LITTLE_ENDIAN)
        return dataBuffer.float
    }

    /**
     *  Extracts an int from the ByteArray.
     *
     * @param bytes - ByteArray to read from
     * @param offset - ByteArray start index
     * @param len - ByteArray length
     */
    fun makeInt(bytes: ByteArray, offset: Int, len: Int): Int {
        if(bytes.isEmpty()) return 0
        // Only the empty check guards this; an offset or length past the end makes wrap or the
        // read throw.
        val dataBuffer = ByteBuffer.wrap(bytes, offset, len).order(ByteOrder.LITTLE_ENDIAN)
        return dataBuffer.int
    }

    /**
     * Reads a short (16bit, 2Byte) from a byte array.
     *
     * @param bytes Input ByteArray (LittleEndian)
     * @param offset Extraction start index
     * @param len Length to extract
     *
     * @return int
     */
    fun makeShort(bytes: ByteArray, offset: Int, len: Int): Int {
        if(bytes.isEmpty()) return 0
        val b = ByteBuffer.wrap(bytes, offset, len).order(ByteOrder.LITTLE_ENDIAN)
        // Sign-extends: bytes FF FF give -1.
        return b.short.toInt()
    }

    /**
     * Converts a 16bit ByteArray to an int
     *
     * @param bytes Input ByteArray (Device is LittleEndian - ByteBuffer is BigEndian)
     * @param offset Extraction start index
     * @param len Length to extract
     *
     * @return int (U16)
     */
    fun makeUShort(bytes: ByteArray, offset: Int, len: Int): Int {
        if(bytes.isEmpty()) return 0
        // Swaps the two bytes behind two zero bytes and reads big-endian, so the high bytes stay
        // zero and the value is 0..65535. Example: bytes 34 12 give 0x1234 = 4660.
        val dataArray = ByteBuffer
            .wrap(byteArrayOf(0,0, bytes[offset + 1], bytes[offset + 0]), 0, 4)
            .order(ByteOrder.BIG_ENDIAN)
        return dataArray.int
    }

    /**
     * Converts a float (Float32 IEEE 754) to a LittleEndian native ByteArray.
     *
     * @param data
     *
     * @return ByteArray
     */
    fun toFloat(data: Float): ByteArray {
        // Always 4 bytes, low byte first.
        return ByteBuffer.allocate(Float.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putFloat(data).array()
    }

    /**
     * Puts an Int into a ByteArray keeping only the two low-order bytes.
     * The Input is NOT range-checked.
     *
     * @param data Input integer
     *
     * @return ByteArray (U16)
     */
    fun toUint16(data: Int): ByteArray {
        val b = ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(data).array()
        // Little-endian puts the low-order bytes first, so the first two are kept. Example: 70000
        // (0x00011170) gives 70 11, which reads back as 4464.
        return b.copyOfRange(0, Short.SIZE_BYTES)
    }

    fun toUint32(data: Int): ByteArray {
        return ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(data).array()
    }

    abstract fun wrap(): ByteArray
}
