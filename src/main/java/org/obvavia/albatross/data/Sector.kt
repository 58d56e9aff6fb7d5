/*
 * Approximates a sector with apex top as a point list built once in init: top first, then either
 * arcSteps+1 arc points from entryAngle to exitAngle or only those two edge points.
 */
package org.obvavia.albatross.data

import com.google.android.gms.maps.model.LatLng

import com.google.maps.android.SphericalUtil

class Sector(
    var tag: String = "A",
    var top: LatLng,
    private var radius: Double,
    var entryAngle: Double,
    var exitAngle: Double,
    arcSteps: Int = 0
) {
    val angleSpan: Double
        get() = exitAngle - entryAngle
    val points = ArrayList<LatLng>()

    init {
        points.add(top)
        if (arcSteps > 0) {
            addArc(arcSteps)
        } else {
            addPointsByAngle(entryAngle)
            addPointsByAngle(exitAngle)
        }
    }

    private fun addArc(steps: Int = 30) {
        // The loop is inclusive, so entry 0, exit 90 and 30 steps give 3° spacing and 31 points.
        // Headings are in degrees and radius is in metres for SphericalUtil.
        val stepAngle = angleSpan / steps
        for (i in 0..steps) {
            addPointsByAngle(entryAngle + i * stepAngle)
        }
    }

    fun addPointsByAngle(angle: Double) {
        SphericalUtil.computeOffset(top, radius, angle).let { p ->
            points.add(p)
        }
    }
}
