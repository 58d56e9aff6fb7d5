/*
 * Decodes a device-information reply into hardware, type, firmware and serial fields and formats
 * them as display strings. unwrap must run before the getters; it overwrites the fields in place
 * and returns the same object. wrap emits only the type byte, with no payload.
 */
package org.obvavia.albatross.parser

import java.io.Serializable

class DeviceInfo : Binary(), Serializable {
    /**
     * Each Pair is (byte offset, length); unwrap reads only the offsets, except for SERIAL, whose
     * length is passed to makeInt.
     */
    companion object {
        val AlbatrossPackageType = 0x0e.toByte()

        val HW_VERSION = Pair(1, 1)
        val TYPE = Pair(2, 1)
        val PADDING = Pair(2,2)

        val RELEASE = Pair(4,1)

        val FW_MAJOR = Pair(5,1)
        val FW_MINOR = Pair(6, 1)
        val FW_BUILD = Pair(7, 1)
        val SERIAL = Pair(8, 4)
    }

    private var hwVersion = 0
    private var deviceType = -1

    private var release = 0

    private var major = 0u
    private var minor = 0u
    private var build: UByte = 0u

    var serial: Int = 0

    val fullFW: String
        get(){
            val lmajor   = major
            val lbuild   = build
            // With release 0, major 1, minor 2 and build 3 the result is u1.2.B3.
            val lchar    = try { if (release != 0) release.toChar() else 'u'} catch (e: Exception) { e.printStackTrace(); 'u'}


            return "%s%s.%s.B%s".format(lchar, lmajor, minor, lbuild)
        }


    val fullHW: String get() {
        // hwVersion is stored in tenths, so 12 gives v1.2.
        return "v%s".format(hwVersion.toFloat() / 10f)
    }

    /**
     * Needs at least 12 bytes, because the serial is read little-endian from bytes 8 to 11;
     * shorter input throws.
     */
    fun unwrap(data: ByteArray): DeviceInfo {

        hwVersion   = data[Companion.HW_VERSION.first].toInt()
        deviceType  = data[Companion.TYPE.first].toInt()

        release= data[Companion.RELEASE.first].toInt()

        major= data[Companion.FW_MAJOR.first].toUInt()
        minor= data[Companion.FW_MINOR.first].toUInt()
        build= data[Companion.FW_BUILD.first].toUByte()

        serial = makeInt(data, Companion.SERIAL.first, Companion.SERIAL.second)

        return this
    }

    override fun wrap(): ByteArray {
        return byteArrayOf(AlbatrossPackageType)
    }

    val deviceName: String get() {
        return when(deviceType) {
            0 -> "Snipe"
            1 -> "T3000"
            2 -> "FlyMate"
            3 -> "Finch"
            else -> "unknown"
        }
    }

}
