/*
 * Shows the flight task editor fragment once the storage write permission is held. onCreate reads
 * an optional file path and calls openFlightTaskFragment, which checks or requests the permission.
 * A refusal raises a blocking dialog whose Settings button opens the app's details page, and
 * onStart retries on return.
 */
package org.obvavia.albatross.screens.task

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.DaggerActivity
import org.obvavia.albatross.screens.base.custom.ToolbarView

class TaskViewActivity : DaggerActivity() {

    /**
     * Path taken from the intent extra; null or empty means a new task is opened instead of an
     * existing file.
     */
    private var taskFile: String? = null

    private lateinit var alertDialog: AlertDialog

    /** Set when the user goes to the app's settings page to grant the storage permission. */
    private var settingsOpened = false

    companion object {
        const val REQUEST_PERMISSION_CODE = 1112

        /**
         * Intent extra key under which callers pass the task file path.
         */
        const val TASK_FILE_KEY = "AbsolutePath"
    }

    /**
     * Returns true at once below Android M or when already granted. Otherwise it fires the runtime
     * request and returns false, so the caller does nothing now and the work resumes from
     * onRequestPermissionsResult.
     */
    private fun hasPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_CODE
            )
            false

        } else {
            true
        }
    }

    /**
     * A non-empty path opens that file and retitles the toolbar for editing; otherwise a blank
     * fragment is placed. Replace keeps one fragment in the container if this runs again.
     */
    private fun openFlightTaskFragment() {

        if (hasPermission()) {
            taskFile?.takeIf { it.isNotEmpty() }?.let {
                findViewById<ToolbarView>(R.id.tvToolbar)?.setTitle(getString(R.string.edit_tasks))
                supportFragmentManager.beginTransaction().let {
                    it.replace(R.id.fragment_container, FlightTaskFragment.newInstance(taskFile), null)
                    it.commit()
                }
            } ?: supportFragmentManager.beginTransaction().let {
                it.replace(R.id.fragment_container, FlightTaskFragment.newInstance(), null)
                it.commit()
            }
        }
    }

    private fun openSettings() {
        try {
            // Opens this app's own details page, where the user can grant the permission by hand;
            // if no activity can handle it, the screen closes.
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + packageName)
            settingsOpened = true
            startActivity(intent)
        } catch (e: Exception) {
            finish()
        }
    }

    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so the user has to choose Settings, which leads to a retry in onStart,
        // or Cancel, which closes the screen.
        builder.setMessage(getString(R.string.permission_storage_message))
            .setTitle(getString(R.string.permission_storage_title))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.settings)) { dialog, which ->
                openSettings()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                finish()
            }

        alertDialog = builder.create().apply {
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_view)

        supportActionBar?.hide()

        intent?.let {
            it.getStringExtra(TASK_FILE_KEY)?.let { path ->
                taskFile = path
            }
        }
        // After a rotation or a restore the editor fragment is already back, with its edits.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) openFlightTaskFragment()
    }

    override fun onStart() {
        super.onStart()
        // Back from the app's settings page, where the storage permission may have been granted.
        if (settingsOpened) {
            settingsOpened = false
            openFlightTaskFragment()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array counts as a denial and leads to the dialog, as does any
        // other request code.
        if (requestCode == REQUEST_PERMISSION_CODE &&
            grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED
        ) {
            openFlightTaskFragment()
        } else {
            showAlertDialog()
        }
    }

}
