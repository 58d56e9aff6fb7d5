/*
 * Shows the given calendar time, formatted by getTimeString, in the currentTime view.
 */
package org.obvavia.albatross.screens.flight.fly

import java.util.Calendar

private fun FlightActivity.updateCurrentTime(calendar: Calendar) {
    this.currentTime.text = getTimeString(calendar)
}
