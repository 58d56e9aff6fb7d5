package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

/**
 * Base unit is C; F is converted, any other unit passes through.
 */
class TemperatureConverter : IConverter{

    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.F -> (value-C_F)/ C_F_k
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            // 100 * 1.8 + 32 gives 212; convertFrom reverses it, (212 - 32) / 1.8 = 100.
            AppUnit.F ->  value* C_F_k+ C_F
            else -> value
        }
    }
}
