/*
 * Builds the fixed six-entry task menu grid: one edit item, one new-task item and four blank
 * fillers. The orientation flag only changes where the new-task item sits.
 */
package org.obvavia.albatross.screens

import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.grid.GridItem

object TasksListItemsFactory {

  fun getItems(orientation: Boolean): List<GridItem> {

    val newTask = R.string.task_menu_new_task
    val newTaskIcon = R.drawable.ic_new_task

    val editTask = R.string.task_menu_edit_task
    val editTaskIcon = R.drawable.ic_edit_task

    val empty = R.string.task_menu_empty

     val result = mutableListOf<GridItem>()

    // When true, new-task moves from index 1 to index 2, with a blank cell at index 1 between edit
    // and new-task.
    if(orientation) {
      result.add(GridItem(TaskItemType.EditTask, editTask, editTaskIcon))
      // Blank cells use the transparent color as their icon so they show nothing, yet the list
      // keeps six entries in every case.
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
      result.add(GridItem(TaskItemType.NewTask, newTask, newTaskIcon))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
    } else {
      result.add(GridItem(TaskItemType.EditTask, editTask, editTaskIcon))
      result.add(GridItem(TaskItemType.NewTask, newTask, newTaskIcon))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
      result.add(GridItem(TaskItemType.Empty, empty, android.R.color.transparent))
    }

    return result
  }
}
