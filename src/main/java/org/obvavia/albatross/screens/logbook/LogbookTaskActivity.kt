/*
 * Lists the flights recorded under one logbook subfolder and opens a detail screen for the chosen
 * one. onCreate reads the subfolder and task name from the launching intent, binds the adapter to
 * the shared dataset, then starts a background scan of that folder. The scan parses each file with
 * IGCParser and, on the main thread, adds every resulting stat to dataset and its flight start to
 * flightStartMap; the list is refreshed once at the end. A click loads the default profile's
 * settings off the main thread and passes the file path, stats, laps and stored start times to
 * LogbookTaskInfoActivity.
 */
package org.obvavia.albatross.screens.logbook

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.ProfileRepository
import com.google.gson.GsonBuilder
import java.io.File
import java.nio.charset.Charset
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.FlightType
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.converter.AllUnitConverter
import org.obvavia.albatross.flight.FlightStat
import org.obvavia.albatross.parser.IGCParser
import org.obvavia.albatross.persistence.toUnitData
import org.obvavia.albatross.screens.base.DaggerActivity
import org.obvavia.albatross.screens.base.custom.ToolbarView

class LogbookTaskActivity : DaggerActivity(), LogbookTaskListAdapter.ILogbookTaskClickListener {

    companion object {
        /**
         * Names the subfolder under Albatross/Flights on external storage; the same value becomes
         * the toolbar title.
         */
        val TASK_KEY = "subpath"
        val TASK_NAME = "taskName"
    }

    lateinit var profileRepository: ProfileRepository

    private lateinit var logbookListAdapter: LogbookTaskListAdapter
    private var flightsRecyclerView: RecyclerView? = null
    private var subpath: String? = null
    private var taskName: String? = null
    private val dataset = ArrayList<Pair<String, FlightStat>>()
    /**
     * Keyed by bare file name; each list holds the flight starts parsed from that file in parse
     * order, one per stat.
     */
    private val flightStartMap = HashMap<String, ArrayList<Long>>()

    private val gson by lazy {
        GsonBuilder()
            .enableComplexMapKeySerialization()
            .create()
    }

    private fun initRecycler() {
        flightsRecyclerView = findViewById(R.id.logbook_task_list_recycler_view)
        // The type is FREE only on an exact "Free flight" match, while the scan's parser uses a
        // substring match on the same name.
        logbookListAdapter = LogbookTaskListAdapter(dataset, this, if (taskName == "Free flight") FlightType.FREE else FlightType.TASK)
        flightsRecyclerView?.apply {
            adapter = logbookListAdapter
            layoutManager = GridLayoutManager(this@LogbookTaskActivity, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            subpath = it.getStringExtra(TASK_KEY)
            taskName = it.getStringExtra(TASK_NAME)
        }

        // With no subfolder there is nothing to scan, so the activity closes before any layout is
        // inflated.
        if (subpath == null) {
            finish()
            return
        }

        setContentView(R.layout.activity_logbook_task)
        initRecycler()

        val toolbarView = findViewById<ToolbarView>(R.id.toolbarView)
        toolbarView.setTitle(subpath!!)

        subpath?.let {
            GlobalScope.launch (Dispatchers.IO) { scanFlightsDir(it) }
        }
    }

    override fun onItemClick(flightFile: String, stats: FlightStat) {
        val openLogbookDetailsIntent = Intent(this@LogbookTaskActivity, LogbookTaskInfoActivity::class.java)

        // When no default profile or settings are found, settings is null and the click opens
        // nothing.
        GlobalScope.launch (Dispatchers.Main) {
            val settings = withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfileAsync()?.settings
            }
            settings?.let {
                // Lap altitudes are converted from metres to feet on copies, so the list's stats
                // keep metres.
                var laps = stats.lapsStats
                if (it.units.toUnitData().altitude.selectedUnit == AppUnit.FT){
                    val unitConvert = AllUnitConverter(AppUnit.M, AppUnit.FT)
                    laps = stats.lapsStats.map { lap ->
                        lap.copy(alt = unitConvert.toCurrent(lap.alt.toFloat()).roundToInt(),
                                altGainLos = unitConvert.toCurrent(lap.altGainLos.toFloat()).roundToInt())
                    }
                }
                val file = File(flightFile)
                if (file.exists()) {
                    // Start times are looked up by file name and attached only if the file is
                    // still on disk.
                    openLogbookDetailsIntent.putExtra(LogbookTaskInfoActivity.FLIGHT_START_ARRAY, flightStartMap[file.name]?.toLongArray())
                }
                openLogbookDetailsIntent.putExtra(LogbookTaskInfoActivity.LOG_FILE_KEY, flightFile)
                openLogbookDetailsIntent.putExtra(TASK_NAME, taskName)
                // The stats keep lap altitudes in metres, while the "laps" extra carries the
                // converted copies.
                openLogbookDetailsIntent.putExtra(LogbookTaskInfoActivity.TASK_INFO_KEY, GsonBuilder().enableComplexMapKeySerialization().create().toJson(stats))
                openLogbookDetailsIntent.putExtra("laps", gson.toJson(laps))
                startActivity(openLogbookDetailsIntent)
            }
        }



    }

    /**
     * Runs on the IO dispatcher. A file that fails to parse is logged and skipped, but an
     * exception while listing the folder ends the scan before the list is refreshed.
     */
    suspend fun scanFlightsDir(path: String) {
        try {
            var dir = File(Environment.getExternalStorageDirectory(), "Albatross/Flights")
            dir = File(dir, path)
            val files = dir.listFiles()
                .filter { it.isFile }
                .sortedBy { it.absolutePath }

            for (file in files) {
                try{
                    val parser = IGCParser(taskName?.contains("Free flight") ?: false)
                    val flightStats = parser.load(file.readText(Charset.forName("UTF-8"))).getAllStats()
                    // dataset and flightStartMap are only changed on the main thread, the same
                    // thread where the adapter reads them and clicks look them up.
                    withContext(Dispatchers.Main) {
                        flightStats.forEach {stats ->
                            if (flightStartMap.contains(file.name)) {
                                flightStartMap[file.name]?.add(stats.flightStart)
                            }
                            else {
                                flightStartMap[file.name] = arrayListOf(stats.flightStart)
                            }
                            dataset.add(0, Pair(file.absolutePath, stats))
                        }
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }

            }


            withContext(Dispatchers.Main) {
                // Rows added during the scan appear together, since the adapter is notified only
                // after every file is processed.
                logbookListAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
