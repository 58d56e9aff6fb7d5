/*
 * Lists the folder names under Albatross/Flights on external storage and opens LogbookTaskActivity
 * for the one tapped. onCreate sets up the RecyclerView, then scans the directory in a coroutine
 * on the IO dispatcher. The names found are appended, on the main thread, to the list shared with
 * the adapter. A tap passes the folder name as both the task and the task-name extra.
 */
package org.obvavia.albatross.screens.logbook

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.DaggerActivity
import java.io.File

class LogbookActivity : DaggerActivity(), LogbookListAdapter.ITaskClickListener {

    private var flightsRecyclerView: RecyclerView? = null

    /**
     * The adapter reads this same list, which is changed only inside the main-thread block of
     * scanFlightsDir.
     */
    private val dataset = ArrayList<String>()

    private var logbookListAdapter = LogbookListAdapter(dataset, this)

    private fun initRecycler() {
        // recyclerView for flight folder names
        flightsRecyclerView = findViewById<RecyclerView>(R.id.logbook_list_recycler_view)?.apply {
            adapter = logbookListAdapter
            layoutManager = GridLayoutManager(this@LogbookActivity, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logbook)
        initRecycler()
        // The directory listing runs on the IO dispatcher so disk access does not block the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            scanFlightsDir()
        }
    }

    /**
     * Both arguments carry the same folder name, as supplied by LogbookListAdapter.
     */
    override fun onItemClick(task: String, taskName: String) {
        val intent = Intent(this, LogbookTaskActivity::class.java)
        intent.putExtra(LogbookTaskActivity.TASK_KEY, task)
        intent.putExtra(LogbookTaskActivity.TASK_NAME, taskName)
        startActivity(intent)
    }

    suspend fun scanFlightsDir() {
        try {
            val flightsDir = File(Environment.getExternalStorageDirectory(), "Albatross/Flights")
            // If the folder does not exist, the list stays empty and nothing is reported.
            if (flightsDir.exists()) {
                // Only subdirectories are kept, in whatever order listFiles returns them. If
                // listFiles returns null, the filter call throws and the catch below prints the
                // trace, leaving the list unchanged.
                val names = flightsDir.listFiles()
                    .filter { element ->
                        element.isDirectory
                    }
                    .map { it.name }
                // The adapter's list is filled and notified on the main thread only.
                withContext(Dispatchers.Main) {
                    dataset.addAll(names)
                    logbookListAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
