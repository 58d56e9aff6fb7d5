/*
 * Installs a new list of nav box settings on the flight activity, then immediately redraws the nav
 * boxes.
 */
package org.obvavia.albatross.screens.flight.fly

import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.persistence.NavBoxSettings

class NavBoxSettingsRunnable(
    private val activity: FlightActivity,
    private val boxSettings: List<NavBoxSettings>
) : Runnable {

    override fun run() {
        this.activity.navBoxSettings = this.boxSettings
        // The settings are assigned first so this redraw already uses them; a fixed placeholder
        // packet stands in for live data.
        this.activity.redrawNavBoxes(AirData(0.0, 0.0, false))
    }

}
