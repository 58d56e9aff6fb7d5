/*
 * Feeds IGC text into IGCParser.load and checks the stats and B fixes it yields. load returns the
 * parser, so calls chain, and it may be called several times with pieces of one text. nextB hands
 * out the fixes in file order and returns null once they run out. In free-flight mode the date
 * comes from the HFDTE header, and without that header there are no stats. The default mode also
 * reads the LTSK task lines and the LSTAT JSON.
 */
package org.obvavia.albatross.parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class IGCParserTest {

    private val header = "AXRE1A2\r\nHFDTE150324,01\r\n"
    private val fixes =
        "B1230004607407N01439259EA00450004600809000025000120\r\n" +
        "E123000STA\r\n" +
        "B1231004607500N01439300EA004800049009108000000-0050\r\n" +
        "E134110STO\r\n"

    /**
     * Epoch milliseconds for h:m on the header's date, in UTC. clear() zeroes the fields,
     * milliseconds included, that getInstance fills from the current time.
     */
    private fun utc(h: Int, m: Int): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
        clear(); set(2024, Calendar.MARCH, 15, h, m, 0); timeInMillis
    }

    @Test
    fun freeFlightReadsFixesAndTimes() {
        val parser = IGCParser(freeFlight = true).load(header + fixes)

        val stat = parser.getAllStats().single()
        assertEquals(utc(12, 30), stat.flightStart)
        // Expects 13:41:10 from the second event line; the time on task below is 13:41:10 minus
        // 12:30:00, which is 01:11:10.
        assertEquals(utc(13, 41) + 10000, stat.lastStartCrossing)
        assertEquals("01:11:10", stat.timeOnTask())

        val b = parser.nextB()!!
        assertEquals(46.12345, b.loc.latitude, 1e-6)
        // The longitude is written out as whole degrees plus thousandths of a minute divided by
        // 60000.
        assertEquals(14 + 39259 / 60000.0, b.loc.longitude, 1e-6)
        assertEquals(460, b.gpsAltitude)
        assertEquals(25, b.groundSpeed)
        // 12:30:00 is 45000 seconds after midnight.
        assertEquals(45000.25f, b.secondsAfterMidnight)
        assertEquals(490, parser.nextB()!!.gpsAltitude)
        assertNull(parser.nextB())
    }

    @Test
    fun linesSplitAcrossLoadsAreReadWhole() {
        val text = header + fixes
        // The header is 25 characters, so the cut at 30 falls five characters into the first B
        // record. The second cut falls after the CR and before the LF, so the parser must keep
        // each partial line until the rest arrives.
        val cut = text.indexOf("\r\nE123000") + 1      // between the CR and the LF
        val parser = IGCParser(freeFlight = true).load(text.substring(0, 30)).load(text.substring(30, cut)).load(text.substring(cut))

        assertEquals(utc(12, 30), parser.getAllStats().single().flightStart)
        assertEquals(460, parser.nextB()!!.gpsAltitude)
        assertEquals(490, parser.nextB()!!.gpsAltitude)
        assertNull(parser.nextB())
    }

    @Test
    fun taskFlightReadsTaskAndStat() {
        val text = header +
            "LTSK:V:02.0\r\nLTSK:T:Cup,46.123456,14.654321,180,45,1500,800,250,25,5\r\n" +
            fixes +
            "LSTAT{\"taskLength\":1500,\"taskHeight\":250,\"flightStart\":${utc(12, 30)},\"laps\":2,\"allTrianglesAvgSpeed\":25.5}\r\n"
        // Without freeFlight the parser reads the task and takes its stat from the LSTAT JSON.
        val parser = IGCParser().load(text)

        assertEquals("Cup", parser.task!!.name)
        assertEquals(1500, parser.task!!.legLength)
        val stat = parser.getAllStats().single()
        assertEquals(1500, stat.taskLength)
        assertEquals(250, stat.taskHeight)
        assertEquals(utc(12, 30), stat.flightStart)
        assertEquals(2, stat.laps)
        assertEquals(25.5f, stat.allTrianglesAvgSpeed)
    }

    @Test
    fun freeFlightWithoutDateGivesNoStats() {
        // Only fixes are given, with no HFDTE date line.
        assertTrue(IGCParser(freeFlight = true).load(fixes).getAllStats().isEmpty())
    }
}
