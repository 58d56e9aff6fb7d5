/*
 * Reads and replaces the alert dialog held by the given FlightActivity; the getter may return
 * null.
 */
package org.obvavia.albatross.screens.flight.fly

import androidx.appcompat.app.AlertDialog

internal class AlertDialogAccessor(private val activity:FlightActivity) {

    fun get():AlertDialog?{

        return activity.alertDialog
    }

    fun set(dialog:AlertDialog){

        activity.alertDialog = dialog
    }
}
