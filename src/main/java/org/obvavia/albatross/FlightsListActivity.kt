/*
 * Shows every entry in the Albatross/Flights folder and opens a tapped one in FlightActivity.
 * onCreate fills a RecyclerView from a scan that runs on the IO dispatcher, then appends the names
 * on the main thread. The adapter and the activity share one list. A click rebuilds the file's
 * absolute path from the same base folder.
 */
package org.obvavia.albatross

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flights.FlightListAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.screens.base.BaseActivity
import org.obvavia.albatross.screens.flight.fly.FlightActivity

class FlightsListActivity : BaseActivity(), FlightListAdapter.OnFlightClickListener {
    private var recyclerView: RecyclerView? = null
    private val flightFiles = ArrayList<String>()
    private val adapter = FlightListAdapter(flightFiles, this)
    override fun onFlightClick(flightFile: String) {
        /* start flight activity against this file */
        val intent = Intent(this@FlightsListActivity, FlightActivity::class.java)
        // If a FlightActivity is already in the task, it is brought to the front rather than
        // created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("flight_file", File(File(Environment.getExternalStorageDirectory(), "Albatross/Flights"), flightFile).absolutePath)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Setup UI. */
        setContentView(R.layout.activity_flight_task_list)
        /* Setup recycler view for flight list. */recyclerView = this.findViewById(R.id.flight_task_list_recycler_view)
        // Reuses the task list layout and its recycler view ID.
        recyclerView?.apply {
            adapter = this@FlightsListActivity.adapter
            layoutManager = GridLayoutManager(this@FlightsListActivity, 1)
        }
        GlobalScope.launch(Dispatchers.IO) {

            scanFlightsDir()

        }
    }

    suspend fun scanFlightsDir() {
        try {
            val baseDir = File(Environment.getExternalStorageDirectory(), "Albatross/Flights")
            // There is no filter here, so subdirectories and files of any type are listed along
            // with flight files.
            val files = baseDir.listFiles()
            val names = ArrayList<String>()
            // A missing folder makes listFiles return null; the !! then throws and the empty catch
            // leaves the list blank.
            for (f in files!!) {
                names.add(f.name)
            }
            // Adapter updates must happen on the main thread; addAll appends to whatever is
            // already shown.
            withContext(Dispatchers.Main) {
                flightFiles.addAll(names)
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }
}
