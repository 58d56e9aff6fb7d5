/*
 * Loads the named task for the flight screen from the external-storage folder Albatross/Tasks. The
 * file is read and parsed on the caller's dispatcher, while the dialog and view model updates run
 * on Main.
 */
package org.obvavia.albatross.screens.flight.fly

import android.os.Environment
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.parser.TaskParser
import app.vario.FileChecksum
import java.io.File

internal suspend fun FlightActivity.loadTaskFile(loadTaskFile: String) {

    // The view model gets the task name before the file is checked, so it is updated even when the
    // file turns out to be missing.
    flightViewModel.updateTask(loadTaskFile)

    val path   = File(Environment.getExternalStorageDirectory(), "Albatross/Tasks")
    val sdFile = File(path, "$loadTaskFile.rct")

    // If the file is missing, only a dismissable dialog is shown, and the task, signature flag and
    // isTaskReady stay untouched.
    if (!sdFile.exists()) {

        withContext(Dispatchers.Main) {
            AlertDialog.Builder(this@loadTaskFile)
                .setTitle(R.string.task_file_not_found)
                .setMessage(R.string.task_file_not_found_text)
                .setPositiveButton(R.string.ok, TaskFileNotFoundListener)
                .show()
        }
        return
    }

    val taskData = sdFile.readText()
    val taskParser = TaskParser()
    val task = taskParser.load(taskData).parse()
    debugInfo(FlightActivity::class.java, "Got task: $task")

    withContext(Dispatchers.Main) {
        // The signature flag is stored before the task, and isTaskReady is set last, once both
        // values are in place.
        flightViewModel.signatureValid = FileChecksum.isSignatureValid(sdFile)
        flightViewModel.setTask(task)
        isTaskReady =true
    }
}
