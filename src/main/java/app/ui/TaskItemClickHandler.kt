/*
 * Maps a tapped grid item's TaskItemType to the screen it opens. LoadTask and EditTask both open
 * FlightTaskListActivity, and EditTask also sets an edit_mode flag. NewTask opens
 * TaskViewActivity.
 */
package app.ui

import android.content.Intent
import org.obvavia.albatross.FlightTaskListActivity
import org.obvavia.albatross.TasksActivity
import org.obvavia.albatross.screens.TaskItemType
import org.obvavia.albatross.screens.base.grid.GridItem
import org.obvavia.albatross.screens.task.TaskViewActivity

class TaskItemClickHandler(private val activity:TasksActivity):(GridItem)->Unit {
    override fun invoke(p1:GridItem) {
        // Throws ClassCastException if the item's type is not a TaskItemType.
        val type = p1.type as TaskItemType

        // Any other TaskItemType falls through and does nothing.
        when {
            type is TaskItemType.LoadTask -> activity.startActivity (Intent(activity, FlightTaskListActivity::class.java))
            type is TaskItemType.NewTask -> activity.startActivity(Intent(activity, TaskViewActivity::class.java))
            type is TaskItemType.EditTask -> {
                val i = Intent(activity, FlightTaskListActivity::class.java)
                i.putExtra("edit_mode", true)
                activity.startActivity(i)
            }
        }
    }
}
