/*
 * Decodes an air data packet, marked by a leading 0x01 byte, into flight values. The byte-array
 * constructor checks the type byte and calls unwrap. unwrap reads each field at its fixed offset
 * and length, turns radian angles into degrees, and builds a UTC timestamp in createdAt from the
 * packed date and seconds after midnight. The other constructors fill position fields directly
 * without a packet. wrap returns an empty array, so this type is only decoded, never encoded.
 */
package org.obvavia.albatross.parser

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.sqrt

class AirData: Binary {
    companion object {
        const val AlbatrossPackageType: Byte = 0x01

        // (offset, length) of each field inside the packet
        val SAT_IN_USE = Pair(1, 1)
        val SERVO_PULSE = Pair(2, 2)
        val GROUND_SPEED = Pair(4, 4)
        val ALTITUDE = Pair(8, 4)
        val VARIO = Pair(12, 4)
        val BATTERY_VOLTAGE = Pair(16, 1)
        val ENL = Pair(17, 1)
        val DATE = Pair(18, 2)
        val PITCH = Pair(20, 4)
        val ROLL = Pair(24, 4)

        val SAM = Pair(28, 4)
        val LAT = Pair(32, 4)
        var LON = Pair(36, 4)
        var GPS_ALTI = Pair(40, 4)
        var GROUND_TRACK = Pair(44, 4)
        var AIR_SPEED = Pair(48, 4)
        var NETTO = Pair(52, 4)
    }

    var airSpeed = 0F
    var altitude = 0F
    var batteryVoltage = 0F
    var date = 0
    var enl: Byte = 0
    var groundTrack = 0F
    var isGpsInvalid = false
    var pitch = 0F
    var roll = 0F
    var satellitesInUse: Byte = 0
    var servoPulse = 0
    var vario = 0F
    var received = true
    var netto = -0.7F

    var createdAt: Long = -1
    var latitude = 0.0
    var longitude = 0.0
    var gpsAltitude = 0F
    var groundSpeed = 0F
    var secondsAfterMidnight = 0F
    var speed3d = 0F

    /**
     * A wrong type byte throws AirDataException. Any exception inside unwrap is printed and
     * swallowed, so fields read before the failure stay set and the rest keep their defaults.
     */
    constructor(data: ByteArray) {
        if (data[0] != AlbatrossPackageType) throw AirDataException("Not an albatross air packet data type")

        try {
            unwrap(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    constructor() {}

    constructor(lat: Double = 0.0, lon: Double = 0.0, received: Boolean) {
        this.latitude = lat
        this.longitude = lon
        this.received = received
    }

    constructor(lat: Double = 0.0, lon: Double = 0.0, gpsAltitude: Int, groundSpeed: Int, secondsAfterMidnight: Float, received: Boolean = true) {
        this.latitude = lat
        this.longitude = lon
        this.gpsAltitude = gpsAltitude.toFloat()
        this.groundSpeed = groundSpeed.toFloat()
        this.secondsAfterMidnight = secondsAfterMidnight
        this.received = received
        // vario is still 0 here, so speed3d equals the absolute ground speed.
        this.speed3d = sqrt(vario * vario + groundSpeed * groundSpeed)
    }

    private fun unwrap(data: ByteArray) {
        // The low seven bits hold the satellite count, and a clear top bit marks the GPS fix
        // invalid, e.g. 0x87 gives 7 satellites with a valid fix, while 0x07 gives 7 with an
        // invalid one.
        this.satellitesInUse = (data[SAT_IN_USE.first].toInt() and 0x7F).toByte()
        isGpsInvalid = (data[SAT_IN_USE.first].toInt() shr 7 and 1) != 1
        servoPulse = data.makeShort(SERVO_PULSE.first, SERVO_PULSE.second)
        groundSpeed = data.makeFloat(GROUND_SPEED.first, GROUND_SPEED.second)
        altitude = data.makeFloat(ALTITUDE.first, ALTITUDE.second)
        vario = data.makeFloat(VARIO.first, VARIO.second)
        // Battery byte is tenths of a volt and read unsigned, e.g. 125 gives 12.5 V.
        batteryVoltage = (data[BATTERY_VOLTAGE.first].toInt() and 0xFF) / 10F
        enl = data[ENL.first]
        date = data.makeUShort(DATE.first, DATE.second)
        // Pitch, roll, latitude, longitude and ground track arrive in radians and are converted to
        // degrees.
        pitch = Math.toDegrees(data.makeFloat(PITCH.first, PITCH.second).toDouble()).toFloat()
        roll = Math.toDegrees(data.makeFloat(ROLL.first, ROLL.second).toDouble()).toFloat()
        secondsAfterMidnight = data.makeFloat(SAM.first, SAM.second)
        latitude = Math.toDegrees(data.makeFloat(LAT.first, LAT.second).toDouble()).toDouble()
        longitude = Math.toDegrees(data.makeFloat(LON.first, LON.second).toDouble()).toDouble()
        gpsAltitude = data.makeFloat(GPS_ALTI.first, GPS_ALTI.second)
        groundTrack = Math.toDegrees(data.makeFloat(GROUND_TRACK.first, GROUND_TRACK.second).toDouble()).toFloat()

        // Date packs day*1300 + month*100 + two-digit year, e.g. 25 Mar 2024 is 32824.
        val year = 2000 + date % 100
        val month = date / 100 % 13
        val day = date / 1300
        // Splits seconds after midnight into clock fields, e.g. 45296.0 gives 12:34:56.
        val hour = secondsAfterMidnight.toInt() / 3600 % 24
        val minutes = (secondsAfterMidnight.toInt() % 3600) / 60
        val seconds = (Math.floor(secondsAfterMidnight.toDouble()).toInt()) % 60
        val milliseconds = (Math.floor((secondsAfterMidnight * 1000).toDouble()).toInt()) % 1000

        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.set(year, month - 1, day, hour, minutes, seconds)

        // Calendar.getInstance carries the current millisecond, which set does not clear, so it is
        // truncated away before the packet's milliseconds are added.
        this.createdAt = (cal.timeInMillis / 1000) * 1000 + milliseconds

        // Any exception while reading these two is ignored, so airSpeed keeps 0 and netto keeps
        // its -0.7 default.
        try {
            airSpeed = data.makeFloat(AIR_SPEED.first, AIR_SPEED.second)
            netto = data.makeFloat(NETTO.first, NETTO.second)
        }catch (e: Exception) {}

        received = true
        // Combines vertical and horizontal speed, e.g. vario 3 and ground speed 4 give 5.
        speed3d = sqrt(vario * vario + groundSpeed * groundSpeed)

    }

    override fun wrap(): ByteArray {
        return byteArrayOf()
    }
}
