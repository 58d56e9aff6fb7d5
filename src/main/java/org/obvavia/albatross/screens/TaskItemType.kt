/*
 * Closed set of task menu grid item kinds; toString gives the simple class name, e.g. "NewTask".
 */
package org.obvavia.albatross.screens

import org.obvavia.albatross.screens.base.grid.GridItemType

sealed class TaskItemType : GridItemType() {

  override fun toString(): String {
    return javaClass.simpleName
  }

  object NewTask : TaskItemType()
  object EditTask : TaskItemType()
  object LoadTask : TaskItemType()
  object Empty : TaskItemType()
}
