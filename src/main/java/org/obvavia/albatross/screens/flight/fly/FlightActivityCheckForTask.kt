/*
 * Looks up the stored state row with id "last_task" and, when one exists, offers to reload that
 * task. Confirming passes the stored value to loadFromTaskFile and then closes the dialog, while
 * cancelling only closes it.
 */
package org.obvavia.albatross.screens.flight.fly

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.persistence.StateStorage

/**
 * Provide a task from persistent storage
 *
 */
internal suspend fun FlightActivity.checkForTask() {
    val lastTaskFileState = this.flightViewModel.stateStorageRepository
        .stateStorageDao.findById("last_task")
    lastTaskFileState?.apply {
        // The dialog is built on the main thread, while the lookup runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            showLoadLastTaskDialog(this@apply)
        }
    }
}

private fun FlightActivity.showLoadLastTaskDialog(it: StateStorage) {
    AlertDialog.Builder(this)
        .setTitle(getString(R.string.load_last_task))
        .setMessage(getString(R.string.load_last_task_message) + it.stateValue)
        .setPositiveButton(getString(R.string.ok)) { di, _ ->
            this.loadFromTaskFile(it.stateValue)
            di?.dismiss()
        }
        .setNegativeButton(getString(R.string.cancel)) { di, _ ->
            di?.dismiss()
        }
        .show()
}
