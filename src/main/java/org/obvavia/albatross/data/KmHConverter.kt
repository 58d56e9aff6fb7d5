/*
 * Multiplies each value by 3.6, so 10 becomes 36; slope and intercept are ignored.
 */
package org.obvavia.albatross.data

class KmHConverter():NavConverter {
    override fun convert(value: Float): Float {
        return value * 3.6f
    }

    override fun setIntercept(intercept: Float) {

    }

    override fun setSlope(slope: Float) {

    }
}
