/*
 * Writes a made-up task-flight IGC file under Albatross/Flights/<task>/ on external storage for
 * the logbook and upload tests. b() builds each B line with the RecordUtils encoders and fixed
 * trailing fields. taskFlight writes the header, 30 fixes, two lap lines and one stat JSON twice,
 * once as LISTAT and once as LSTAT. Tests read START back as the flight start, in the picture file
 * name and in the listed time.
 */
package org.obvavia.albatross.screens.logbook

import android.os.Environment
import java.io.File
import org.obvavia.albatross.logger.RecordUtils

/** IGC files as the logger and the flight screen leave them under Albatross/Flights/<task>/. */
object LogbookFixtures {
    /**
     * Epoch milliseconds, used as flightStart in the stat; lastStartCrossing is 600000 ms, ten
     * minutes, later.
     */
    const val START = 1718452800000L // 2024-06-15 12:00:00 UTC

    fun flightsDir(): File = File(Environment.getExternalStorageDirectory(), "Albatross/Flights")

    /**
     * After the encoded time, latitude and longitude, the format adds the altitude twice as five
     * digits, so 1000 becomes 01000, then constant fields.
     */
    private fun b(seconds: Int, lat: Double, lon: Double, alt: Int) =
        "B" + RecordUtils.bRecordTime(seconds.toFloat()) + RecordUtils.encodeLat(lat) + RecordUtils.encodeLon(lon) +
            String.format("A%05d%05d%02d%03d%03d%03d%05d", alt, alt, 9, 90, 0, 0, 120) + "\r\n"

    /** A task flight: fixes round a triangle, the flight's stats (2 laps) and its lap lines. */
    fun taskFlight(task: String, name: String = "2024-06-15-ALB-0001-01.igc"): File {
        val text = StringBuilder("AXXXALBATROSS\r\nHFDTE150624\r\n")
        // The fourth point repeats the first and closes the triangle, so corners[i + 1] stays in
        // range for i up to 2.
        val corners = listOf(Pair(46.05, 14.50), Pair(46.10, 14.50), Pair(46.075, 14.56), Pair(46.05, 14.50))
        // 12:00:00 is 43200 seconds after midnight.
        var t = 12 * 3600
        // Two laps × three legs × five steps gives 30 fixes, 20 s apart, the last at 12:09:40.
        for (lap in 0 until 2) for (i in 0 until 3) for (s in 0 until 5) {
            val (a, b) = Pair(corners[i], corners[i + 1])
            // Each step moves s/5 of the way from one corner toward the next, never reaching it;
            // the product is a Double, so the division by 5 is not integer division. Altitude
            // climbs from 1000 to 1040 along each leg.
            text.append(b(t, a.first + (b.first - a.first) * s / 5, a.second + (b.second - a.second) * s / 5, 1000 + s * 10))
            t += 20
        }
        val stat = "{\"taskLength\":5,\"taskHeight\":1000,\"flightStart\":$START,\"laps\":2,\"startPenaltyPoints\":3," +
            "\"allTrianglesAvgSpeed\":88.5,\"startEntrySpeed\":120.0,\"startEntryAlti\":980.0,\"zoneEntered\":false," +
            "\"scoringCode\":\"AB12\",\"lastStartCrossing\":${START + 600000}}"
        // 305 s is shown as 05:05 and 3725 s as 62:05; 960 m is 3149.6 ft, which rounds to 3150.
        text.append("LISTAT:LAP:{\"index\":1,\"altGainLos\":-40,\"time\":305.0,\"alt\":960}\r\n")
        text.append("LISTAT:LAP:{\"index\":2,\"altGainLos\":25,\"time\":3725.0,\"alt\":985}\r\n")
        text.append("LISTAT$stat\r\n")
        text.append("LSTAT$stat\r\n")
        // Creates the task folder if needed and overwrites any file of the same name.
        return File(File(flightsDir(), task), name).apply { parentFile!!.mkdirs(); writeText(text.toString()) }
    }
}
