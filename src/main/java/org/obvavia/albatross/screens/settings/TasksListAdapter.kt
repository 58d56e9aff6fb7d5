/*
 * A grid adapter filled once, at construction, with the task items for the given orientation flag.
 */
package org.obvavia.albatross.screens.settings

import org.obvavia.albatross.screens.TasksListItemsFactory
import org.obvavia.albatross.screens.base.grid.GridListAdapter

class TasksListAdapter(orientation: Boolean) : GridListAdapter() {
    init {
        setData(TasksListItemsFactory.getItems(orientation))
    }
}
