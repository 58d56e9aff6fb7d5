/*
 * Reassembles framed packets from raw byte chunks with a state machine. load queues a chunk and
 * drains it, each byte is unescaped and handed to the handler for the current state, and a
 * complete frame whose CRC matches is posted on the event bus as UsbData. Frames are STX, length,
 * XOR seed, XOR-masked payload, CRC high and low bytes, then ETX, matching what StreamEncoder
 * writes. State, partial payload and a pending escape persist between load calls, so a frame can
 * arrive split across chunks.
 */
package org.obvavia.albatross.parser

import app.event2.EventBus
import org.obvavia.albatross.data.UsbData
import java.util.ArrayDeque
import kotlin.experimental.xor

class Parser {

    private var buffer = ArrayDeque<Byte>(1024)
    private var outData = ArrayList<Byte>()
    private var state: ParserState = ParserState.WAIT_FOR_STX
    private var dataSize:Byte = 0x0
    private var xorSeed:Byte = 0x0
    /**
     * Set by ESC and kept across load calls, so an ESC at the end of one chunk unescapes the first
     * byte of the next.
     */
    private var escapeNext = false
    private var crc = 0x0
    private var isParsing = false

    /*
     * Parse the queued bytes until the queue is empty
     */
    private fun parse(): Unit {
        var current:Byte?
        while (true) {
            current = buffer.poll()
            when (current) {
                null -> {
                    buffer.clear()
                    return
                }
            }

            if (current == ESC) {
                escapeNext = true
                if (buffer.size == 0) return
                continue
            } else {
                // Process ESC escaped bytes
                if (escapeNext) {
                    // Undoes the encoder's escaping: a received 0x01, 0x0C becomes 0x0C minus
                    // 0x0A, the STX value 0x02.
                    current = (current!!.minus(PADDING)).toByte()
                    escapeNext = false
                }

                try {
                    when (state) {
                        ParserState.WAIT_FOR_STX -> parseStx(current!!)
                        ParserState.GET_DATA_LEN -> parseDataLen(current!!)
                        ParserState.XOR_SEED -> parseXorSeed(current!!)
                        ParserState.DATA -> parseData(current!!)
                        ParserState.CRC1 -> parseCRC1(current!!)
                        ParserState.CRC2 -> parseCRC2(current!!)
                        ParserState.WAIT_FOR_ETX -> parseEtx(current!!)
                    }

                } catch (finished: ParseFinished) {
                    // A finished frame does not end the loop, so bytes after ETX start the next
                    // frame.
                    isParsing = false
                } catch (e: Exception) {
                    // Any other error drops the rest of the queued chunk and restarts at
                    // WAIT_FOR_STX.
                    buffer.clear()
                    resetParser()
                    e.printStackTrace()
                    isParsing = false
                    return
                }
            }

            if (buffer.size == 0) return
        }
    }

    inner class ParseFinished : Exception("Parsing finished")

    private fun parseCRC1(current: Byte) {
        /**
         * Sign extension is masked off: 0xAB gives 0xFFFFAB00, which is kept as 0xAB00.
         */
        crc = (current.toInt() shl 8) and 0xffff
        state = ParserState.CRC2
    }

    private fun parseCRC2(current: Byte) {
        try {
            crc = ((current.toInt() and 0xff) or crc) and 0xffff
            // Checked against the payload after the XOR mask is removed, matching the encoder,
            // which hashes the unmasked bytes.
            val crcCalculated = CRC16(outData.toByteArray())
            if (crcCalculated == crc) {
                state = ParserState.WAIT_FOR_ETX
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached on mismatch or error, which makes parse drop the frame.
        throw object : Exception("Failed in CRC2 checking") {}
    }

    private fun parseData(current: Byte) {
        try {
            // dataSize is read as an unsigned byte, so lengths from 128 to 255 are collected too.
            if (outData.size < (dataSize.toInt() and 0xff)) outData.add(current.xor(xorSeed))
            // Once the collected count reaches the length, the next byte is read as the CRC high
            // byte.
            if (outData.size == (dataSize.toInt() and 0xff)) {
                state = ParserState.CRC1
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (outData.size > (dataSize.toInt() and 0xff)) {
            // Break for odd data
            throw object : Exception("Failed while parsing data") {}
        }
    }

    private fun parseDataLen(current: Byte) {
        // Checks the length byte being read.
        if ((current.toInt() and 0xff) > MAX_DATA_LEN)
            throw object : Exception("Failed while parsing data length") {}

        dataSize = current
        state = ParserState.XOR_SEED
    }

    private fun parseEtx(current: Byte) {
        // Bytes other than ETX are ignored here, leaving the parser waiting.
        if (current == ETX) {
            pushToStream()
            resetParser()
            throw ParseFinished()
        }
    }

    private fun parseStx(current: Byte) {
        // Anything before STX is discarded, which is how the parser resyncs after an error.
        if (current == STX) {
            state = ParserState.GET_DATA_LEN
            xorSeed = 0x0
        }
    }

    private fun parseXorSeed(current: Byte) {
        xorSeed = current
        state = ParserState.DATA
    }

    private fun pushToStream() {
        EventBus.instance.post(UsbData(outData.toByteArray()))
    }

    private fun resetParser() {
        state = ParserState.WAIT_FOR_STX
        dataSize = 0x0
        xorSeed = 0x0
        escapeNext = false
        outData = ArrayList<Byte>()
        crc = 0x0
    }

    fun load(data: ByteArray) {
        // A call made while parse is running returns without queueing its bytes.
        if (isParsing) return
        isParsing = true

        for (byte in data) {
            buffer.offer(byte)
        }
        parse()
        isParsing = false
    }

    companion object {
        // Some defines
        val ESC:Byte = 0x1
        val STX:Byte = 0x2
        val ETX:Byte = 0x3
        val PADDING:Byte = 0xa
        val MAX_DATA_LEN = 1024 // Max data lenght per received package
    }
}
