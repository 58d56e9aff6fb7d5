/*
 * Converts pressure between MBAR and INHG. convertInto(1013f, INHG) gives about 29.91, convertFrom
 * divides by the same factor, and other units pass through.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class MBarConverter : IConverter{

    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.INHG -> value/ mBar_inHG
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.INHG -> value* mBar_inHG
            else -> value
        }
    }
}
