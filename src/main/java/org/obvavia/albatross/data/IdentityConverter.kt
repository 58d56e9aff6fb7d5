/*
 * Implements NavConverter by returning each value unchanged and ignoring the intercept and slope.
 */
package org.obvavia.albatross.data

class IdentityConverter : NavConverter {
    override fun convert(value: Float): Float {
        return value
    }

    override fun setIntercept(intercept: Float) {

    }

    override fun setSlope(slope: Float) {

    }

}
