/*
 * Bundles a take-off timestamp with nested glider, pilot and task data classes into one immutable
 * value that holds no logic beyond generated equality, copy and toString.
 */
package org.obvavia.albatross.network.tracking.model

data class TrackingTakeOffBody(
    val timestamp: Long,
    val glider: Glider,
    val pilot: Pilot,
    val task: Task
) {
    data class Glider(
        val gliderName: String,
        val registrationNumber: String,
        val competitionNumber: String,
        val weight: Float,
        val span: Float,
        val wingArea: Float,
    )

    data class Pilot(
        val pilotName: String = "unknown"
    )

    data class Task(
        val taskName: String,
        val lon: Double,
        val lat: Double,
        val angle: Int,
        val maxEntryHeight: Int,
        val maxEntrySpeed: Int,
        val workingTime: Int,
        val taskElevation: Int,
        val length: Int,
        val type: Int,

    )
}
