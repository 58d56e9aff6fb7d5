/*
 * Shared click listener for the missing-task dialog; it dismisses the dialog when one is passed.
 */
package org.obvavia.albatross.screens.flight.fly

import android.content.DialogInterface

internal object TaskFileNotFoundListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {

        di?.dismiss()
    }
}
