/*
 * Shows a one-column list of task strings from the FlightInfoViewModel shared with the host
 * activity. When a task is tapped, the fragment hands it back to that view model and pops itself
 * off the back stack. onCreateView inflates the layout, then onViewCreated wires the RecyclerView
 * and starts observing tasks. Each emitted list is appended to the list the adapter reads,
 * followed by a full refresh.
 */
package org.obvavia.albatross.screens.flight.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.RegistrationUtils.observeBy
import javax.inject.Inject
import org.obvavia.albatross.R
import org.obvavia.albatross.screens.logbook.LogbookListAdapter
import dagger.android.support.DaggerFragment

class TaskChooserFragment : DaggerFragment(), LogbookListAdapter.ITaskClickListener {

    /**
     * The adapter holds this same list instance, so appending here and then notifying is how new
     * tasks reach the screen.
     */
    private val dataset = ArrayList<String>()

    private var taskListAdapter = LogbookListAdapter(dataset, this)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val flightInfoViewModel: FlightInfoViewModel by activityViewModels { viewModelFactory }

    private fun initRecycler() {
        view?.findViewById<RecyclerView>(R.id.rvTaskList)?.apply {
            adapter = taskListAdapter
            layoutManager = GridLayoutManager(context, 1)
        }
        flightInfoViewModel.tasks.observeBy(this) {
            dataset.addAll(it)
            taskListAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_list, container, false)
    }

    /**
     * LogbookListAdapter passes the same string as both arguments, so only task is forwarded.
     */
    override fun onItemClick(task: String, taskName: String) {
        flightInfoViewModel.chooseTask(task)
        fragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRecycler finds the RecyclerView through view, which is only non-null once
        // onCreateView has returned, so it must run here.
        initRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
