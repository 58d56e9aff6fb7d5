/*
 * Click listener that runs the supplied callback, ignoring the dialog and button, and never
 * dismisses anything itself.
 */
package org.obvavia.albatross.screens.flight.fly

import android.content.DialogInterface

class FlightActivityCheckIfFlightListener(private val saveBackFn: () -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        saveBackFn()
    }
}
