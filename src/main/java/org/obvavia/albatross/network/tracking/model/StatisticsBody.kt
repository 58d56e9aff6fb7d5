package org.obvavia.albatross.network.tracking.model

/**
 * sector has no default, so every statistics body must name one; startTimestamp -1 marks an unset
 * start.
 */
data class StatisticsBody(
    val startTimestamp: Long = -1, //ms since 1970 UTC
    val startAlt: Float = 0f, //meter AMSL
    val startSpeed: Float =0f, //groundspeed km/h
    val penalty: Int = 0, //1s = 1Penalty
    val nrOfTriangles: Int = 0, //number of complete triangles
    val sector: Int
): TelematicsBody
