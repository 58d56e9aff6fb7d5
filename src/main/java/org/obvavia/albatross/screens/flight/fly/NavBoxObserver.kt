/*
 * Passes each new list of nav box settings to NavBoxSettingsRunnable, which runs on the activity's
 * UI thread.
 */
package org.obvavia.albatross.screens.flight.fly

import androidx.lifecycle.Observer
import org.obvavia.albatross.persistence.NavBoxSettings

internal class NavBoxObserver(private val activity:FlightActivity):Observer<List<NavBoxSettings>>{
    override fun onChanged(list:List<NavBoxSettings>) {
        activity.runOnUiThread(NavBoxSettingsRunnable(activity,list))
    }
}
