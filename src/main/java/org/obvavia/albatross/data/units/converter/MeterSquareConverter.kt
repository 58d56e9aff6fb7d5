/*
 * Converts areas between M2 and FT2 with M2_FT2. convertInto(2f, FT2) gives 21.528, convertFrom
 * divides, and any other unit returns the value unchanged.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class MeterSquareConverter : IConverter{

    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.FT2 -> value/ M2_FT2
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.FT2 ->  value* M2_FT2
            else -> value
        }
    }

}
