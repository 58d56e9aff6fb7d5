/*
 * Click listener that only closes the dialog it came from, whichever button was pressed.
 */
package org.obvavia.albatross.screens.flight.fly

import android.content.DialogInterface

object FlightActivityCheckIfFlightDismiss : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, p1: Int) {
        di?.dismiss()
    }
}
