/*
 * Handles a tap on the start text by starting or restarting the flight, but only once registration
 * has been validated.
 */
package org.obvavia.albatross.screens.flight.fly

import android.view.View
import android.widget.TextView
import org.obvavia.albatross.R

class StartTextClickListener(
    private val startText: TextView,
    private val activity: FlightActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Before validation a tap does nothing at all, and the text keeps its old content.
        if (activity.registrationValidated) {
            activity.startOrRestart()
            startText.setText(activity.getString(R.string.flight_screen_start_arrows))
            // 0xFFFF0000 is opaque red in ARGB.
            startText.setTextColor(0xFFFF0000.toInt())
        }
    }

}
