/*
 * Measures the spherical distance in meters between the first two points of a list.
 */
package org.obvavia.albatross.screens.flight.fly

import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function
import com.google.maps.android.SphericalUtil as MapGeometry

object DistanceMapper : Function<List<LatLng>, Double> {

    /**
     * Points past the second are ignored, and a list shorter than two throws
     * IndexOutOfBoundsException.
     */
    override fun apply(it: List<LatLng>): Double = MapGeometry.computeDistanceBetween(it[0], it[1])

}
