/*
 * Shows the time of an air data packet as a UTC clock reading in the flight screen labels.
 */
package org.obvavia.albatross.screens.flight.fly

import app.time.AirDataTimestamp
import java.util.Calendar
import java.util.Locale.GERMANY
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.parser.AirData

/**
 * The calendar is built off the main thread, and only the label writes switch to the main
 * dispatcher.
 */
suspend fun FlightActivity.updateCurrentTime(packet: AirData) {
    val c = Calendar.getInstance()
    c.timeZone = TimeZone.getTimeZone("UTC")
    c.timeInMillis = AirDataTimestamp.toEpochMillis(packet)
    // Views may only be touched on the main thread
    withContext(Dispatchers.Main) {
        // Hours are not padded but minutes are, so 9 h 5 min shows "9:05"; a null label is
        // skipped.
        flightNumberLabel?.text =
            "${c[Calendar.HOUR_OF_DAY]}:${String.format(GERMANY, "%02d", c[Calendar.MINUTE])}"
        flightNumberDetailLabel?.text = "00:00"
    }
}
