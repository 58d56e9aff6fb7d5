/*
 * Saves the given task string through the view model's state-storage DAO, running the write on the
 * IO dispatcher while the caller suspends.
 */
package app.flight

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightUpdateTaskCoroutine(val scope: CoroutineScope, val viewModel: FlightViewModel, val task: String) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.stateStorageRepository.stateStorageDao.updateTask(task)
        }
    }

}
