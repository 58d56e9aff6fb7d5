/*
 * Checks that a FlightTask written by toString parses back through TaskParser.load and parse into
 * the same task, penalty zones included. Writing the parsed task again must give the same text. A
 * task line with too few fields raises TaskParseError.
 */
package org.obvavia.albatross.parser

import app.flights.GaugeShape
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.obvavia.albatross.flight.MapEntity

class TaskParserTest {

    @Test
    fun taskWrittenByToStringReadsBack() {
        val zones = listOf(
            MapEntity.PenaltyZone(LatLng(46.101, 14.502), 30, GaugeShape.RECTANGULAR, 1200, 400, 300, 1800, "R1"),
            MapEntity.PenaltyZone(LatLng(46.2, 14.6), 0, GaugeShape.CIRCULAR, 700, 700, 500, 2000, "C1")
        )
        val task = MapEntity.FlightTask(
            origin = LatLng(46.123456, 14.654321), legLength = 1500, angle = 45, maxDistance = 800,
            gateWidth = 5, penaltyZones = zones, name = "Cup", altitude = 250, speed = 180, gateDistance = 25
        )

        // load takes the text and parse builds a FlightTask from it; load returns the parser, so
        // the two calls chain.
        val read = TaskParser().load(task.toString()).parse()

        assertEquals("Cup", read.name)
        assertEquals(task.origin, read.origin)
        assertEquals(180, read.speed)
        assertEquals(45, read.angle)
        assertEquals(1500, read.legLength)
        assertEquals(800, read.maxDistance)
        assertEquals(250, read.altitude)
        assertEquals(25, read.gateDistance)
        assertEquals(5, read.gateWidth)
        // Compares the whole zone list, so the order and every field of both zones, which differ
        // in angle and shape, must survive.
        assertEquals(zones, read.penaltyZones)
        // A text-level round trip catches any field that the single-field asserts above do not
        // check.
        assertEquals(task.toString(), read.toString())
    }

    @Test(expected = TaskParser.TaskParseError::class)
    fun shortTaskLineIsAnError() {
        // The T line carries only a name, two coordinates and one number, far fewer fields than
        // the full task line in IGCParserTest.
        TaskParser().load("V:02.0\r\nT:Cup,46.1,14.6,180\r\n").parse()
    }
}
