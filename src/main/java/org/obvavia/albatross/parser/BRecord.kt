/*
 * Immutable record of a position with GPS altitude, ground speed and seconds after midnight.
 */
package org.obvavia.albatross.parser

import com.google.android.gms.maps.model.LatLng

data class BRecord(val loc: LatLng, val gpsAltitude: Int = 0, val groundSpeed: Int = 0, val secondsAfterMidnight: Float = 0.0F)
