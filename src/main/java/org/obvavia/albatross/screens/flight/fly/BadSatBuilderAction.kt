/*
 * Fills a WarningDialogFragment.Builder with the bad_gps title and a back handler. Pressing back
 * on that dialog finishes the FlightActivity unless its checkIfFlight returns true.
 */
package org.obvavia.albatross.screens.flight.fly

import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.custom.dialog.BaseDialog
import org.obvavia.albatross.screens.base.custom.dialog.WarningDialogFragment

class BadSatBuilderAction(private val activity: FlightActivity) : (WarningDialogFragment.Builder) -> Unit {
    class BackHandler(private val owner: BadSatBuilderAction) : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            if (!owner.activity.checkIfFlight()) {
                owner.activity.finish()
            }
        }
    }

    override fun invoke(builder: WarningDialogFragment.Builder) {
        with(builder) {
            titleId = R.string.bad_gps
            // The handler keeps a reference to this action so it can reach the private activity.
            backHandler = BackHandler(this@BadSatBuilderAction)
        }
    }

}
