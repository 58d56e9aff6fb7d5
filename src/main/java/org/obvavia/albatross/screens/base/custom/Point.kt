/*
 * An immutable 2D point with a per-axis rotate90 built on the Float rotate90 extension.
 */
package org.obvavia.albatross.screens.base.custom

data class Point(val x: Float, val y: Float) {
    /**
     * A null axis leaves that coordinate unchanged; the result is always a new copy.
     */
    fun rotate90(xAxis: Float? = null, yAxis: Float? = null): Point {
        val xvew = (xAxis?.let { x.rotate90(it) } ?: x)
        val yvew = yAxis?.let { y.rotate90(it) } ?: y
        return copy(xvew, yvew)
    }
}
