/*
 * Mutable holder for one sample of position, speed, altitude and vertical speed.
 */
package org.obvavia.albatross.data

data class CurrentData(
    var lat: Float,
    var lon: Float,
    var speed: Float,
    var altitude: Float,
    var vario: Float
)
