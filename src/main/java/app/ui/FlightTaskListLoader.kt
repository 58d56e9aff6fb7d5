/*
 * Suspending wrapper that calls the activity's scanTaskDir and nothing more.
 */
package app.ui

import org.obvavia.albatross.FlightTaskListActivity

class FlightTaskListLoader(val activity: FlightTaskListActivity) {
    suspend fun load() {
        activity.scanTaskDir()
    }
}
