/*
 * Shows the details of one logbook flight. The launching intent carries a flight-stat JSON, a
 * lap-list JSON and a log file path. The default profile's units and cloud settings are read off
 * the main thread, and then the bound views, the lap list and the buttons are filled in. Replay
 * opens the log in the flight screen, mail sends the log file as an attachment, and upload
 * enqueues an UploadWorker under the log path. Upload progress comes from LiveData of work tagged
 * with that path, which toggles a loader and reloads the screenshot when the work ends.
 */
package org.obvavia.albatross.screens.logbook

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager

import app.databinding.FlightInfoBinding2 as LogbookItemDetailsBinding
import app.repository.ProfileRepository

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.obvavia.albatross.R
import org.obvavia.albatross.data.CloudData
import org.obvavia.albatross.data.LapStats
import org.obvavia.albatross.data.units.Units
import org.obvavia.albatross.flight.FlightStat
import org.obvavia.albatross.network.cloud.UploadWorker
import org.obvavia.albatross.persistence.toUnitData
import org.obvavia.albatross.screens.base.DaggerActivity
import org.obvavia.albatross.screens.base.custom.ToolbarView
import org.obvavia.albatross.screens.base.custom.ZoomImageActivity
import org.obvavia.albatross.screens.flight.fly.FlightActivity

class LogbookTaskInfoActivity : DaggerActivity() {
    private val adapterLaps: LapStatsAdapter by lazy { LapStatsAdapter() }
    private var info: String? = null
    private var logFilePath: String? = null
    private var laps: String? = null
    /**
     * Sent to UploadWorker unchanged; it stays empty when the intent carries no such array.
     */
    private var flightStartArray: LongArray = longArrayOf()
    /**
     * Used both as a directory name for the screenshot and, in isFreeFlight, to pick which
     * task-only fields are shown.
     */
    private var taskName: String? = ""

    private lateinit var binding: LogbookItemDetailsBinding

    @Inject
    lateinit var profileRepository: ProfileRepository

    private lateinit var flightStat: FlightStat

    private var units: Units? = null

    private lateinit var cloudData: CloudData

    companion object {

        val TASK_INFO_KEY = "task_stats"
        val LOG_FILE_KEY = "log_file"
        /**
         * The value starts with a space, so the sender must use this constant and not retype the
         * key.
         */
        val FLIGHT_START_ARRAY = " flightStartArray"
    }

    /**
     * Only the last WorkInfo in the list decides the UI. ENQUEUED shows the loader, and other
     * non-final states such as RUNNING leave it as it is. The observer is tied to this activity's
     * lifecycle, so updates stop once it is destroyed.
     */
    private fun checkUploadStatus() {
        logFilePath?.let { filePath ->
            if (filePath.isNotEmpty()) {
                val workManager = WorkManager.getInstance(this.applicationContext)
                workManager
                        .getWorkInfosByTagLiveData(filePath)
                        .observe(this, Observer { workInfoList ->
                            if (!workInfoList.isNullOrEmpty()) {
                                val lastWorkInfo = workInfoList.last()

                                when (lastWorkInfo.state) {
                                    WorkInfo.State.ENQUEUED -> showLoader(true)

                                    // FAILED and SUCCEEDED are handled the same way: hide the
                                    // loader, show the worker's optional "message" output, and
                                    // reload the screenshot, which the upload may have produced.
                                    WorkInfo.State.FAILED -> {
                                        showLoader(false)
                                        val message = lastWorkInfo.outputData.getString("message")
                                        message?.let {
                                            showToast(it)
                                        }

                                        loadFlightImage()

                                        // pruneWork drops all finished work from WorkManager's
                                        // database, not only this file's entries.
                                        workManager.pruneWork()

                                    }

                                    WorkInfo.State.SUCCEEDED -> {
                                        showLoader(false)
                                        val message = lastWorkInfo.outputData.getString("message")
                                        message?.let {
                                            showToast(it)
                                        }

                                        loadFlightImage()

                                        workManager.pruneWork()

                                    }
                                    else -> {}
                                }
                            }
                        })
            }
        }
    }

    private fun loadFlightImage() {
        logFilePath?.let { filePath ->

            val file = File(filePath)

            // For example, a log "f1.log", taskName "Race" and flightStart 500 give
            // ".../Albatross/Flights/Race/Images/f1/IMG_500.png". A null taskName becomes the text
            // "null" in the path.
            val externalFullImgDirName =  Environment.getExternalStorageDirectory().toString() + "/Albatross/Flights/" + taskName + "/Images/" + file.nameWithoutExtension

            val screenShotFile = File(externalFullImgDirName,"IMG_" + flightStat.flightStart + ".png")

            // The image view is made visible only when the screenshot exists.
            if (screenShotFile.exists()){
                val image = findViewById<ImageView>(R.id.flightImage)
                image.visibility = View.VISIBLE

                image?.let {
                    Glide.with(this)
                            .load(screenShotFile)
                            .into(findViewById<ImageView>(R.id.flightImage))
                }

            }

            // The listener is set whether or not the file exists, so tapping always opens the zoom
            // screen with this path.
            findViewById<ImageView>(R.id.flightImage).setOnClickListener {
                this.startActivity(
                        ZoomImageActivity.createIntent(this,
                                screenShotFile.absolutePath
                        )
                )
            }

        }
    }

    /**
     * A null log path or a path that the FileProvider does not cover throws inside the try, and
     * the user then sees the generic error toast.
     */
    private fun composeEmail(address: String, subject: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:") // only email apps should handle this

            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            // The authority must match the provider declared as "<package>.fileprovider", or
            // getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", File(logFilePath)))
            // Lets the receiving mail app read the content URI of the attachment.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // If no app handles mailto, nothing is started and no message is shown.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Toast.makeText(this@LogbookTaskInfoActivity, R.string.something_goes_wrong, Toast.LENGTH_SHORT)
                    .show()
            e.printStackTrace()
        }
    }

    private fun onItemClicked(flightFile: String) {
        val intent = Intent(this, FlightActivity::class.java)
        // Brings a running FlightActivity to the front instead of stacking a new one; it then
        // receives the new extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("flight_file", flightFile)
        startActivity(intent)
    }

    /**
     * Called from loadData only after cloudData is assigned, because the mail and upload handlers
     * read that lateinit field.
     */
    fun initClickListeners() {
        findViewById<Button>(R.id.btReplay).setOnClickListener {
            logFilePath?.let { onItemClicked(it) }
        }

        findViewById<Button>(R.id.btMail).setOnClickListener {
            if (this::flightStat.isInitialized) {
                composeEmail(
                        cloudData.email,
                        "${flightStat.dateFormatLogbook()} ${flightStat.timeFormatLogbook()}"
                )
            }
        }

        findViewById<Button>(R.id.btUpload).setOnClickListener {
            logFilePath?.let { filePath ->
                if (filePath.isNotEmpty()) {
                    showLoader(true)
                    // The unique work name is the log path, so REPLACE cancels any pending upload
                    // of the same file before this one runs.
                    val uploadRequest = UploadWorker.create(
                            filePath,
                            cloudData.emailCloud,
                            cloudData.passwordCloud,
                            flightStartArray,
                            taskName ?: ""
                    )
                    WorkManager.getInstance(this.applicationContext)
                        .enqueueUniqueWork(
                            filePath,
                            ExistingWorkPolicy.REPLACE,
                            uploadRequest
                        )
                }
            }
        }
    }

    /**
     * The loader and the upload button are never visible together, so the user can't enqueue a
     * second upload while one is shown in progress.
     */
    private fun showLoader(show: Boolean) {
        if (show) {
            findViewById<LinearLayout>(R.id.loader).visibility = View.VISIBLE
            findViewById<Button>(R.id.btUpload).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.loader).visibility = View.GONE
            findViewById<Button>(R.id.btUpload).visibility = View.VISIBLE
        }
    }

    /**
     * Exact, case-sensitive match against the task name from the intent.
     */
    private fun isFreeFlight(): Boolean = this@LogbookTaskInfoActivity.taskName == "Free flight"

    /**
     * The profile is read on the IO dispatcher. units and cloudData are assigned on the main
     * thread before invalidateViews and initClickListeners, which both depend on them.
     */
    private fun loadData() {
        GlobalScope.launch(Dispatchers.Main) {
            val (u, c) = withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfileAsync()?.settings!!.let {
                    Pair(it.units.toUnitData(), it.cloud)
                }

            }
            units = u
            cloudData = c

            binding.units = units
            invalidateViews()

            initClickListeners()
        }
    }

    /**
     * The order of steps matters: flightStat must already be parsed, and cloudData decides whether
     * upload is enabled and watched.
     */
    private fun invalidateViews() {
        loadFlightImage()

        GlobalScope.launch(Dispatchers.Main) {
            // The lap JSON is parsed off the main thread; the adapter is then refreshed in full on
            // the main thread.
            val result = withContext(Dispatchers.IO) {
                val listType = object : TypeToken<List<LapStats>>() {
                }.type

                Gson().fromJson<List<LapStats>>(laps, listType)
            }
            adapterLaps.setData(result)
            adapterLaps.notifyDataSetChanged()
        }
        // Upload is enabled and watched only when both cloud email and password are non-empty.
        if (this::cloudData.isInitialized && cloudData.emailCloud.isNotEmpty() && cloudData.passwordCloud.isNotEmpty()) {
            findViewById<Button>(R.id.btUpload).isEnabled = true
            checkUploadStatus()
        }

        findViewById<RecyclerView>(R.id.rvLapStats).apply {
            adapter = adapterLaps
            // With nested scrolling off, the list moves with its enclosing scroll container.
            isNestedScrollingEnabled = false
            // A span count of 1 gives a single-column list.
            layoutManager = GridLayoutManager(this@LogbookTaskInfoActivity, 1)
        }

        binding.flightName = flightStat.timeFormatLogbook()
        binding.flightStat = flightStat

        findViewById<ToolbarView>(R.id.toolbarView).apply {
            setTitle(flightStat.dateFormatLogbook())
        }
        // For a free flight, all task-only fields and the lap list are hidden and replay is
        // disabled.
        val isFreeFlight = isFreeFlight()

        binding?.entryAltitude?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.penaltyPoints?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.entrySpeed?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.averageSpeed?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.laps?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.safetyZone?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.scoringCode?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.rvLapStats?.visibility = if(!isFreeFlight) View.VISIBLE else View.GONE
        binding?.btReplay?.isEnabled = !isFreeFlight
        // Applies the units, flightName and flightStat bindings now instead of on the next frame.
        binding?.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogbookItemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reads the extras that the logbook list puts in the intent; the key names must match the
        // sender's.
        intent?.let {
            info = it.getStringExtra(TASK_INFO_KEY)
            logFilePath = it.getStringExtra(LOG_FILE_KEY)
            laps = it.getStringExtra("laps")
            flightStartArray = it.getLongArrayExtra(FLIGHT_START_ARRAY)
            this@LogbookTaskInfoActivity.taskName = it.getStringExtra(LogbookTaskActivity.TASK_NAME)

        }

        if (info == null) {
            finish()
        }
        if (laps == null) {
            finish()
        }
        // A parse failure finishes the activity; loadData runs only after flightStat has been
        // parsed, since invalidateViews and loadFlightImage read it.
        try {
            flightStat = Gson().fromJson<FlightStat>(info, FlightStat::class.java)
            loadData()
        } catch (e: Exception) {
            e.printStackTrace()

            finish()
        }
    }

    /**
     * Used for the "message" text that the upload worker returns.
     */
    private fun showToast(message: String) {
        Toast.makeText(
                this@LogbookTaskInfoActivity,
                message,
                Toast.LENGTH_SHORT
        ).show()
    }
}
