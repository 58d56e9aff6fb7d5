/*
 * Mutable latitude and longitude pair bound to the task dialog's fields.
 */
package org.obvavia.albatross.screens.task.dialog.add_task

data class Origin(
    var originLat: Float = 0.0f,
    var originLon: Float = 0.0f
)
