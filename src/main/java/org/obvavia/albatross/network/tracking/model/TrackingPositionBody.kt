package org.obvavia.albatross.network.tracking.model

/**
 * Null optional readings mean the sensor value is absent; gForce defaults to 0, and gpsAlt, bat
 * and enl must always be given.
 */
data class TrackingPositionBody(
    val timestamp: Long, //ms since 1970 UTC
    val lon: Double, //longitude -180° .. +180°
    val lat: Double, //latitude -90° .. +90°
    val vario: Float?, //m/s
    val track: Double, //0..360°
    val groundSpeed: Float?, //km/h
    val airSpeed: Float?, //km/h
    val pitch: Float?, //+90° .. -90°
    val roll: Float?, //0..360°
    val pressureAlt: Float?, //meter AMSL
    val gpsAlt: Float, //meter AMSL
    val gpsStatus: Int, //ValidGPS,LostGPS,ndefined
    val gpsSat: Int?, //number of satellites
    val gForce: Int = 0, //crash indicator
    val bat: Float, //0.0 - 1.0
    val enl: Int //0..100%N
)
