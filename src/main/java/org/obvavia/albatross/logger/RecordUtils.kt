/*
 * Formats flight samples and coordinates as text: airDataToBRecord builds one fixed-width B record
 * line from an AirData sample using bRecordTime, encodeLat and encodeLon. The DMS converters
 * produce readable degree-minute-second strings through Location.convert and replaceDelimiters.
 * The object holds no state besides EOL.
 */
package org.obvavia.albatross.logger

import android.location.Location
import app.vario.FloatMath
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern
import org.obvavia.albatross.parser.AirData

object RecordUtils {
    const val EOL = "\r\n"

    @JvmStatic
    fun airDataToBRecord(data: AirData): String {
        // Any exception is printed and the method returns only EOL, an empty line.
        try {
            val timeString = bRecordTime(data.secondsAfterMidnight)
            val latitudeString = encodeLat(data.latitude)
            val longitudeString = encodeLon(data.longitude)
            val gpsValid = if (data.isGpsInvalid) "V" else "A"
            val baroAltitudeString = data.altitude.toInt()
            val gpsAltitudeString = data.gpsAltitude.toInt()
            val satelliteCount = data.satellitesInUse
            val groundSpeedKmh = Math.floor(data.groundSpeed * 3.6).toInt()
            val enl = data.enl * 10
            // Keeps only the sub-second part: 3723.5 seconds gives 3723500 % 1000 = 500.
            val millisecondsAfterMidnight = (data.secondsAfterMidnight * 1000).toInt() % 1000
            // The padStart never changes the result because %05d already yields five characters,
            // and -1.5 becomes -0150.
            val varioInteger = String.format("%05d", (data.vario * 100).toInt())
                .padStart(5, '0')

            // Field widths are minimums, so an oversized value widens its field and shifts every
            // later column.
            return String.format(
                "B%s%s%s%s%05d%05d%02d%03d%03d%03d%s%s", timeString, latitudeString, longitudeString, gpsValid,
                baroAltitudeString, gpsAltitudeString, satelliteCount, groundSpeedKmh, enl, millisecondsAfterMidnight,
                varioInteger, EOL
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return EOL
    }

    @JvmStatic
    fun bRecordTime(secondsAfterMidnight: Float): String {
        // Truncates the fraction and wraps hours at 24: 3723.9 gives 1 hour, 2 minutes and 3
        // seconds, or 010203.
        var delta = secondsAfterMidnight.toInt()
        val hours = delta / 3600 % 24
        delta %= 3600
        val minutes = delta / 60
        delta %= 60
        val seconds = delta
        return String.format("%02d%02d%02d", hours, minutes, seconds)
    }

    @JvmStatic
    fun convertLatitudeToDMS(latitude: Double, decimalPlace: Int): String {
        val hemisphere = if (latitude >= 0) "N" else "S"
        val dms = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS)
        return replaceDelimiters(dms, decimalPlace) + " " + hemisphere
    }

    @JvmStatic
    fun convertLongitudeToDMS(longitude: Double, decimalPlace: Int): String {
        val hemisphere = if (longitude >= 0) "E" else "W"
        val dms = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS)
        return replaceDelimiters(dms, decimalPlace) + " " + hemisphere
    }

    @JvmStatic
    fun encodeLat(lat: Double): String {
        // 47.5 gives 47 degrees and 2850000 % 60000 = 30000 thousandths of a minute, so 4730000N;
        // -47.5 gives the same digits with S, because abs is applied after truncation toward zero.
        return String.format(
            "%02d%05d%c",
            Math.abs((1L * lat).toLong()),
            Math.abs((60000L * lat).toLong() % 60000),
            if (lat >= 0) 'N' else 'S'
        )
    }

    @JvmStatic
    fun encodeLon(lon: Double): String {
        return String.format(
            "%03d%05d%c",
            Math.abs((1L * lon).toLong()),
            Math.abs((60000L * lon).toLong() % 60000),
            if (lon >= 0) 'E' else 'W'
        )
    }

    private fun replaceDelimiters(str: String, decimalPlace: Int): String {
        var toSet = ""
        try {
            // Reads the seconds from the text between the last colon and the final character.
            toSet = str.substring(str.lastIndexOf(":") + 1, str.length - 1)
            val seconds = FloatMath.parseFloatSafe(toSet)
            toSet = str.substring(0, str.lastIndexOf(':') + 1)
            // Rounds half-up, but converting back to Double prints whole values with a trailing
            // .0, for example 15.0.
            val roundedValue: Double = BigDecimal(seconds.toString()).setScale(decimalPlace, RoundingMode.HALF_UP).toDouble()
            toSet = Pattern.compile(":").matcher(toSet).replaceFirst("° ")
            toSet = Pattern.compile(":").matcher(toSet).replaceFirst("' ")
            toSet = toSet + roundedValue + "\""
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure yields an empty string instead of a partial one.
            toSet = ""
        }

        return toSet
    }
}
