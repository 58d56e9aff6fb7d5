/*
 * Shows the main menu as a grid of tiles and sets up the local backup. On first creation it asks
 * for external storage write access. It then creates the Flights and Tasks folders and imports
 * gliders and NavBox settings from JSON backups into ProfileRepository. Each onStop writes both
 * lists back to those JSON files, first waiting for any import still in importJob. Tile clicks
 * open other screens or show the glider chooser fragment, which onResume pops again.
 */
package org.obvavia.albatross.screens.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentManager
import app.register.RegistrationStore
import app.repository.ProfileRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.FPViewActivity
import org.obvavia.albatross.FlightsListActivity
import org.obvavia.albatross.R
import org.obvavia.albatross.RegistrationActivity
import org.obvavia.albatross.TasksActivity
import org.obvavia.albatross.data.GliderFull
import org.obvavia.albatross.persistence.NavBoxSettings
import org.obvavia.albatross.screens.base.DaggerActivity
import org.obvavia.albatross.screens.base.grid.FitLandscapeGridLayoutManager
import org.obvavia.albatross.screens.base.grid.FitPortraitGridLayoutManager
import org.obvavia.albatross.screens.base.grid.GridItem
import org.obvavia.albatross.screens.flight.info.FlightInfoActivity
import org.obvavia.albatross.screens.logbook.LogbookActivity
import org.obvavia.albatross.screens.settings.GliderChooserFragment

class MainActivity : DaggerActivity() {


    /**
     * Source and target of both JSON backups.
     */
    @Inject lateinit var profileRepository: ProfileRepository
    /**
     * Loaded in onResume, but only once hasWritePermission is set.
     */
    @Inject lateinit var registrationManager: RegistrationStore

    /**
     * Set by mkDirs after the folders are made and the import is launched.
     */
    private var hasWritePermission = false

    /** The running backup import, which a backup save waits for before reading the database. */
    private var importJob: Job? = null

    /**
     * Built on first use in initAdapter, and every tile click is routed to onMenuItemClick.
     */
    private val adapter by lazy {
        MainListAdapter().apply { setOnItemClick(this@MainActivity::onMenuItemClick) }
    }

    /**
     * True in landscape; it is evaluated once, the first time initAdapter reads it.
     */
    private val orientation by lazy { resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initAdapter()
        // Null only on first creation, so the permission check, folder setup and backup import do
        // not repeat when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            checkPermissions()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 12 is the request code sent by checkPermissions.
        when (requestCode) {
            12 -> mkDirs()
        }
    }

    override fun onResume() {
        // Pops the glider chooser and everything above it so returning here shows the menu grid;
        // it is skipped when the back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(CHOOSE_FRAGMENT_TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        super.onResume()
        if (this.hasWritePermission) {
            registrationManager.loadRegistration()
        }
    }

    override fun onStop() {
        super.onStop()
        // Exceptions from starting the backup save are printed rather than thrown out of the
        // lifecycle callback.
        try{
            dbToJsonFile()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun initAdapter() {
        rvMenuList.adapter = adapter
        if (orientation) {
            rvMenuList.layoutManager = FitLandscapeGridLayoutManager(this, 2,3)
        } else {
            rvMenuList.layoutManager = FitPortraitGridLayoutManager(this, 2,3)
        }
    }

    private fun checkPermissions() {
        // Before Android 6.0 the storage permission is granted at install time, so the folders are
        // made at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    12
                )
                // The folders are made later, from onRequestPermissionsResult.
                return
            } else {
                mkDirs()
            }
        }else {
            mkDirs()
        }
    }

    private fun jsonToDB() {
        // The job is kept in importJob so dbToJsonFile can wait for it; the loader shown by mkDirs
        // is hidden on the main thread after both files are handled.
        importJob = GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Each backup file has its own try block, so a failure reading or parsing the
                // glider file still lets the NavBox file be imported; an absent file is skipped.
                try {
                    val backupFile =
                        File(Environment.getExternalStorageDirectory(),
                            "Albatross/Backup/glider_backup.json")
                    if (backupFile.exists()) {
                        var glArray: List<GliderFull>
                        val jsonFileString = backupFile.bufferedReader().use { it.readText() }
                        // TypeToken carries the generic List element type, so Gson builds
                        // GliderFull objects instead of plain maps.
                        val listUserType = object : TypeToken<List<GliderFull>>() {}.type
                        glArray = Gson().fromJson(jsonFileString, listUserType)
                        glArray.forEach {
                            profileRepository.insertGlider(it)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val backupFile =
                        File(Environment.getExternalStorageDirectory(),
                            "Albatross/Backup/navbox_backup.json")
                    if (backupFile.exists()) {
                        var glArray: List<NavBoxSettings>
                        val jsonFileString = backupFile.bufferedReader().use { it.readText() }
                        val listUserType = object : TypeToken<List<NavBoxSettings>>() {}.type
                        glArray = Gson().fromJson(jsonFileString, listUserType)
                        glArray.forEach {
                            profileRepository.insertSetting(it)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            showLoader(false)
        }
    }

    private fun dbToJsonFile() {
        // Read into a local before launching, so the save waits for the import current at this
        // stop, or waits for nothing when none was started.
        val pendingImport = importJob
        GlobalScope.launch(Dispatchers.IO) {
            // Joining before reading the repository keeps the save from writing out data the
            // import has not finished inserting.
            pendingImport?.join()
            val backupFold =
                File(Environment.getExternalStorageDirectory(),
                    "Albatross/Backup")
            if (!backupFold.exists()) {
                backupFold.mkdirs()
            }
            try {

                val backData = profileRepository.getAllGliders()
                val backupFile = File(backupFold, "glider_backup.json")
                // The old backup is removed and a new file is written holding the serialized
                // result of getAllGliders.
                backupFile.delete()
                backupFile.createNewFile()
                val jsonStr = Gson().toJson(backData)
                backupFile.writeText(jsonStr)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A separate try block, so a failed glider save does not stop the NavBox save.
            try {

                val backData = profileRepository.getAllNavBoxSettings()
                val backupFile = File(backupFold, "navbox_backup.json")
                backupFile.delete()
                backupFile.createNewFile()
                val jsonStr = Gson().toJson(backData)
                backupFile.writeText(jsonStr)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun mkDirs(){
        // Shown here and hidden by jsonToDB when its import ends, or below if folder setup throws.
        showLoader()
        try{
            val flightsDir= File(Environment.getExternalStorageDirectory(), "Albatross/Flights")
            flightsDir.mkdirs()
            val tasksDir= File(Environment.getExternalStorageDirectory(), "Albatross/Tasks")
            tasksDir.mkdirs()
            jsonToDB()
            // Set right after jsonToDB is launched, not after the import finishes.
            hasWritePermission = true
        }catch(e:Exception){
            showLoader(false)
        }
    }

    internal fun onMenuItemClick(menItem: GridItem) {
        // Each MainItemType maps to one screen; About opens the registration screen.
        when (menItem.type) {
            is MainItemType.Flight ->  startFlightDetails()
            is MainItemType.Task -> startTasks()
            is MainItemType.Logbook -> startLogbook()
            is MainItemType.Settings -> startSettings()
            is MainItemType.About -> startRegister()
            // the logo item has no action
            is MainItemType.IcaElectronics -> {}
        }
    }

    /**
     * Defaults to showing; false uses GONE, so the loader takes no layout space.
     */
    internal fun showLoader(show:Boolean = true){
        if(show) {
            loader.visibility = View.VISIBLE
        }else{
            loader.visibility = View.GONE
        }
    }

    private fun startFPView() {
        startActivity(Intent(this, FPViewActivity::class.java))
    }

    private fun startFlightDetails() {
        startActivity(Intent(this, FlightInfoActivity::class.java))
    }

    private fun startFlightLog() {
        startActivity(Intent(this, FlightsListActivity::class.java))
    }

    private fun startLogbook() {
        startActivity(Intent(this, LogbookActivity::class.java))
    }

    private fun startRegister() {
        startActivity(Intent(this, RegistrationActivity::class.java))
    }

    private fun startSettings() {
        // The chooser replaces the main_fragment container and goes on the back stack under
        // CHOOSE_FRAGMENT_TAG, the name that onResume pops.
        supportFragmentManager.beginTransaction()
            .addToBackStack(CHOOSE_FRAGMENT_TAG)
            .replace(R.id.main_fragment, GliderChooserFragment(), CHOOSE_FRAGMENT_TAG)
            .setCustomAnimations(R.anim.abc_slide_in_top,
                R.anim.abc_slide_out_bottom, 0, 0)
            .commit()
    }

    private fun startTasks() {
        startActivity(Intent(this, TasksActivity::class.java))
    }

    companion object {
        /**
         * Used both as the back stack entry name and as the fragment tag.
         */
        private const val CHOOSE_FRAGMENT_TAG = "choose"
    }
}
