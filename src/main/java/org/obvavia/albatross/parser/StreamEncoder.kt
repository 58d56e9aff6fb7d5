/*
 * Frames outgoing packets for the Parser on the other end. Each send picks a fresh random XOR
 * seed, and encode builds STX, length, seed, masked payload, CRC and ETX. The result is then
 * posted as UsbDataOut.
 */
package org.obvavia.albatross.parser

import app.event2.EventBus
import org.obvavia.albatross.data.UsbDataOut
import java.nio.charset.Charset
import java.util.Random
import kotlin.experimental.xor

/*
 * Encode bytes for stream
 */
object StreamEncoder {
    private var xorSeed:Byte = 69

    private fun checkEscape(data: Byte): List<Byte> {
        when {
            // Only STX, ESC and ETX are escaped, so raw STX and ETX appear solely as frame
            // delimiters.
            data == Parser.STX -> return escapeByte(data)
            data == Parser.ESC -> return escapeByte(data)
            data == Parser.ETX -> return escapeByte(data)
        }

        return listOf(data)
    }

    private fun encode(data: ByteArray): ByteArray {
        val outData = ArrayList<Byte>()
        // STX
        outData.add(Parser.STX)
        // Length
        outData.addAll(checkEscape(data.size.toByte()))
        // XorSeed
        outData.addAll(checkEscape(xorSeed))
        // Data
        data.forEach { byte ->
            run {
                // Escaping is applied after masking, since the masked value is what goes on the
                // wire.
                outData.addAll(checkEscape(xorOne(byte)))
            }
        }

        // Crc16
        val crc = CRC16(data)
        // The CRC covers the unmasked payload, and its high byte goes first, as parseCRC1 expects.
        outData.addAll(checkEscape(crc.and(0xff00).shr(8).toByte() ))
        outData.addAll(checkEscape(crc.and(0xff).toByte() ))

        // Etx
        outData.add(Parser.ETX)

        return outData.toByteArray()
    }

    private fun escapeByte(b: Byte): List<Byte> {
        // PADDING is added, so ETX 0x03 becomes 0x01, 0x0D.
        val esc = byteArrayOf(Parser.ESC, (Parser.PADDING + b).toByte())
        val list = ArrayList<Byte>(esc.size)
        for (bb in esc) {
            list.add(bb)
        }
        return list
    }

    private fun pushToStreamString(data: String) {
        EventBus.instance.post(UsbDataOut(encode(byteArrayOf(2, *data.toByteArray(Charset.forName("UTF-8"))))))
    }

    private fun xorOne(data: Byte): Byte {
        return data.xor(xorSeed)
    }

    fun send(data: String) {
        // Refresh random xor seed
        xorSeed = Random().nextInt().toByte()
        pushToStreamString(data)
    }

    fun send(data: ByteArray) {
        // Refresh random xor seed
        xorSeed = Random().nextInt().toByte()
        EventBus.instance.post(UsbDataOut(encode(data)))
    }
}
