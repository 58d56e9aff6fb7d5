/*
 * Shows the task list as a grid whose layout manager matches the screen orientation, which is read
 * once when first needed.
 */
package org.obvavia.albatross

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import app.ui.TaskItemClickHandler
import kotlinx.android.synthetic.main.activity_tasks.*
import org.obvavia.albatross.screens.base.BaseActivity
import org.obvavia.albatross.screens.base.grid.FitLandscapeGridLayoutManager
import org.obvavia.albatross.screens.base.grid.FitPortraitGridLayoutManager
import org.obvavia.albatross.screens.settings.TasksListAdapter

class TasksActivity : BaseActivity() {

    /**
     * Built on first use in onCreate. That first use also reads isLandscape, so the adapter and
     * the layout manager chosen below get the same orientation value.
     */
    private val adapter by lazy {
        TasksListAdapter(isLandscape).apply {
            setOnItemClick(TaskItemClickHandler(this@TasksActivity))
        }
    }
    /**
     * Because it is lazy, the value is fixed for this activity instance; only a new instance reads
     * the orientation again.
     */
    private val isLandscape: Boolean by lazy {
        resources.configuration.orientation == ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.task)

        setContentView(R.layout.activity_tasks)

        rvMenuList.adapter = adapter

        if (isLandscape) {
            rvMenuList.layoutManager = FitLandscapeGridLayoutManager(this, 2, 3)
        } else {
            rvMenuList.layoutManager = FitPortraitGridLayoutManager(this, 2, 3)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
