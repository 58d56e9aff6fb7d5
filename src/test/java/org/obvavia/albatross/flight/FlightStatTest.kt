package org.obvavia.albatross.flight

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The scoring code that the landing writes into the flight's HRSTAT lines. */
class FlightStatTest {

    @Test
    fun enteringThePenaltyZoneGivesTheZeroScoringCode() {
        val stat = FlightStat(1500, 250).apply {
            signatureValid = true
            flightStart = 1_700_000_000_000
            laps = 2
            allTrianglesAvgSpeed = 25.5f
        }
        assertNotEquals("0000", stat.score())

        stat.inZone()
        assertEquals("0000", stat.score())
    }
}
