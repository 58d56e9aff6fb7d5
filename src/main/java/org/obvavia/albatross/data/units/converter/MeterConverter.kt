/*
 * Converts meter values into NM or FT by multiplying by M_NM or M_FT, and back by dividing.
 * convertInto(1000f, FT) gives 3281, and other units pass through.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class MeterConverter : IConverter{

    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.NM -> value/ M_NM
            AppUnit.FT -> value/ M_FT
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.NM ->  value* M_NM
            AppUnit.FT ->  value* M_FT
            else -> value
        }
    }

}
