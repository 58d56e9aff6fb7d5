/*
 * Interface for converting floats, with separately settable slope and intercept values.
 */
package org.obvavia.albatross.data

interface NavConverter {
    fun setSlope(slope: Float)
    fun setIntercept(intercept: Float)
    fun convert(value:Float):Float
}
