/*
 * Holds only a timestamp and, unlike StatisticsBody, is not a TelematicsBody.
 */
package org.obvavia.albatross.network.tracking.model

data class TrackingLandBody(
    val timestamp: Long,
)
