/*
 * Round-trips payloads between StreamEncoder and Parser by way of EventBus sticky events.
 * StreamEncoder.send posts the framed bytes as UsbDataOut, and Parser.load posts each decoded
 * payload as UsbData. Each test clears sticky events before subscribing to UsbData, so its count
 * starts at zero. As the hand-built frame shows, a frame is STX, the length, 0, the payload, then
 * the CRC high byte first, all closed by ETX. Bytes 1 to 3 are written as ESC followed by the byte
 * plus PADDING.
 */
package org.obvavia.albatross.parser

import app.event2.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.data.UsbDataOut

class StreamEncoderParserTest {

    private fun sentFrame(payload: ByteArray): ByteArray {
        val out = EventBus.instance.stickyEvents.ofType(UsbDataOut::class.java).test()
        StreamEncoder.send(payload)
        // Takes the newest UsbDataOut, which is the frame this send produced, rather than one an
        // earlier send left behind.
        return out.values().last().data
    }

    @Test
    fun encodedFrameParsesBackToSamePayload() {
        // control bytes 1, 2, 3 inside the payload force escaping
        val payload = byteArrayOf(0x0E, 0x01, 0x02, 0x03, 0x7F, -1, 0x00, 0x42)
        val frame = sentFrame(payload)
        // Clears sticky events before subscribing, so no UsbData from an earlier parse is counted.
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        val received = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()

        Parser().load(frame)

        assertEquals(1, received.valueCount())
        assertArrayEquals(payload, received.values()[0].data)
    }

    @Test
    fun frameWithWrongCrcIsDropped() {
        val payload = byteArrayOf(0x0C, 0x55, 0x10)
        // Flipping one bit in each CRC byte guarantees that the received CRC never matches.
        val crc = CRC16(payload) xor 0x0101
        val bad = mutableListOf<Byte>(Parser.STX, payload.size.toByte(), 0)
        for (b in payload + byteArrayOf((crc shr 8).toByte(), crc.toByte())) {
            // Escapes just as the encoder does, so the CRC is the only thing wrong with this
            // frame.
            if (b in 1..3) bad.addAll(listOf(Parser.ESC, (b + Parser.PADDING).toByte())) else bad.add(b)
        }
        bad.add(Parser.ETX)
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        val received = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()
        val parser = Parser()

        parser.load(bad.toByteArray())
        assertEquals(0, received.valueCount())

        // The same parser still accepts a good frame after rejecting a bad one.
        parser.load(sentFrame(payload))
        assertEquals(1, received.valueCount())
        assertArrayEquals(payload, received.values()[0].data)
    }

    @Test
    fun longFramesInOneLargeReadAllParse() {
        // a length byte above 127, and six such frames in one read of more than 1024 bytes
        val payload = ByteArray(200) { (it + 4).toByte() }
        val frame = sentFrame(payload)
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        val received = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()

        // Six frames of more than 200 bytes each come to well over 1024 bytes in one load.
        Parser().load(ByteArray(0).plus(frame).plus(frame).plus(frame).plus(frame).plus(frame).plus(frame))

        assertEquals(6, received.valueCount())
        assertArrayEquals(payload, received.values()[5].data)
    }

    @Test
    fun crc16IsCcittFalse() {
        // 0x29B1 is the known check value of this CRC for the ASCII text 123456789.
        assertEquals(0x29B1, CRC16("123456789".toByteArray()))
    }
}
