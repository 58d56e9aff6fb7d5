/*
 * Holds the state of the flight-info screen: task names found on external storage, the chosen task
 * and glider, the ballast and the available gliders. Loading and saving run in GlobalScope
 * coroutines that postValue results into LiveData. Stored state goes through
 * StateStorageRepository and gliders through ProfileRepository. Navigation requests are exposed
 * via action for FlightInfoActivity to act on.
 */
package org.obvavia.albatross.screens.flight.info

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.observable.ObservableViewModel
import app.repository.ProfileRepository
import app.repository.StateStorageRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.obvavia.albatross.AlbatrossApplication
import org.obvavia.albatross.R
import org.obvavia.albatross.data.GliderFull
import org.obvavia.albatross.persistence.StateStorage
import java.io.File
import java.io.FilenameFilter

class FlightInfoViewModel(
    private val storageRepository: StateStorageRepository,
    private val profileRepository: ProfileRepository
) : ObservableViewModel() {

    val tasks = MutableLiveData<List<String>>()
    val choosenTask = MutableLiveData<String>()
    val choosenGlider = MutableLiveData<String>()
    val ballast = MutableLiveData<Float>()
    val action= FileInfoAction()

    /**
     * Starts task scanning and ballast loading in the background, and shows the hint text as the
     * glider until one is chosen.
     */
    init {
        scanTaskDir()
        chooseGlider(AlbatrossApplication.app.resources.getString(R.string.hint_choose_glider))
        loadBallast()

    }

    private fun scanTaskDir() {
        GlobalScope.launch {
            try {
                val taskName = ArrayList<String>()
                // If this folder is missing, tasks keeps no value rather than getting an empty
                // list.
                val taskDir = File(Environment.getExternalStorageDirectory(),"Albatross/Tasks")
                if(!taskDir.isDirectory)
                    return@launch
                val fileNames = taskDir.list ( FilenameFilter{ _, fileName -> fileName.endsWith(".rct")})
                // Task names are the file names without the ".rct" extension
                for( fileName in fileNames) {
                    // For example, leg1.rct becomes leg1.
                    taskName.add(fileName.dropLast(4))
                }
                tasks.postValue(taskName)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }


    fun chooseGlider(gliderName: String) {
        choosenGlider.postValue(gliderName)
    }

    /**
     * Only sets the selection; updateTask is what persists a task.
     */
    fun chooseTask(task: String) {
        choosenTask.postValue(task)
    }

    fun findById(id: String) : StateStorage? {
        return storageRepository.findById(id)
    }

    /**
     * Holds no value until getAllGliders posts the repository list.
     */
    var gliderList = MutableLiveData<List<GliderFull>>()

    fun getAllGliders() {
        GlobalScope.launch {
            val l = profileRepository.getAllGliders()
            gliderList.postValue(l)
        }
    }

    fun updateBallast() {
        GlobalScope.launch {
            // Nothing is saved while no ballast value is set.
            ballast.value?.let {
                storageRepository.updateBallast(it)

            }
        }
    }

    fun updateTask(task: String) {
        GlobalScope.launch {
            storageRepository.saveTask(task)
        }
    }

    private fun loadBallast() {
        GlobalScope.launch {
            ballast.postValue(storageRepository.getBallast())
        }
    }
}
