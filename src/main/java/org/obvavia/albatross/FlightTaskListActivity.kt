/*
 * Lists the task files found in the Albatross/Tasks folder and opens the one the user taps.
 * onCreate sets up the list, then starts a background scan that strips the ".rct" extension and
 * hands the names back to the main thread. The list the adapter shows is the same taskFiles
 * instance, so it only changes after that hand-back and the notify call. The boolean "edit_mode"
 * extra read in onCreate decides whether a click opens TaskViewActivity or FlightActivity.
 */
package org.obvavia.albatross

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FilenameFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.screens.base.BaseActivity
import org.obvavia.albatross.screens.flight.fly.FlightActivity
import org.obvavia.albatross.screens.logbook.LogbookListAdapter
import org.obvavia.albatross.screens.task.TaskViewActivity

class FlightTaskListActivity  : BaseActivity(), LogbookListAdapter.ITaskClickListener {
    private var recyclerView: RecyclerView? = null
    /**
     * The adapter holds this exact list, so changes here show up only after notifyDataSetChanged,
     * and they must happen on the main thread.
     */
    private val taskFiles = ArrayList<String>()
    private var editMode = true
    /**
     * Built when the field is set, before onCreate runs, with this activity as the click listener.
     */
    private val adapter = LogbookListAdapter(taskFiles, this)

    companion object {
        private object TaskFileFilter : FilenameFilter {
            /**
             * The match is case-sensitive: "ridge.rct" is listed, "ridge.RCT" is not.
             */
            override fun accept(dir: File, name: String) = name.endsWith(".rct")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites the field's initial true; an intent without the extra gives false, so clicks
        // start a flight.
        editMode = intent.getBooleanExtra("edit_mode", false);
        setContentView(R.layout.activity_flight_task_list)

        /* Setup UI. */
        /* Setup recycler view for task list. */
        recyclerView = this.findViewById(R.id.flight_task_list_recycler_view)
        recyclerView?.apply {
            adapter = this@FlightTaskListActivity.adapter
            layoutManager = GridLayoutManager(this@FlightTaskListActivity, 1)
        }
        // The scan runs on the IO dispatcher in GlobalScope, so it is not tied to this activity's
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            scanTaskDir()
        }
    }

    suspend fun scanTaskDir() {
        try {
            val baseDir = File(Environment.getExternalStorageDirectory(), "Albatross/Tasks")

            // When the folder is missing or is a plain file, nothing is added and the list stays
            // empty.
            if (!baseDir.isDirectory) {
                localClassName
            } else {
                val files = baseDir.list(TaskFileFilter)
                val names = ArrayList<String>()
                // If list() returns null, iterating it throws, and the catch below leaves the list
                // unchanged.
                for (f in files) {
                    /* Strip the ".rct" extension. */
                    names.add(f.dropLast(4))
                }
                // The results are appended, not swapped in, so every call to this method adds its
                // names again.
                withContext(Dispatchers.Main) {
                    taskFiles.addAll(names)
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onItemClick(task: String, taskName: String) {
        if (editMode) {
            val intent = Intent(this, TaskViewActivity::class.java)
            // The task string is joined to the folder as given, so the adapter must pass the file
            // name that exists on disk.
            val taskFile = File(
                File(Environment.getExternalStorageDirectory(), "Albatross/Tasks"),
                task
            )
            intent.putExtra("AbsolutePath", taskFile.absolutePath)
            startActivity(intent)
        } else {
            val intent = Intent(this, FlightActivity::class.java)
            intent.putExtra("task_id", task)
            startActivity(intent)
        }
    }
}
