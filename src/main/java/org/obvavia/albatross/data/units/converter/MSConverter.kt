/*
 * Converts m/s speeds into KTS, MPH or KM_H by multiplying, and back by dividing, leaving other
 * units unchanged. For example, convertInto(10f, KM_H) gives 36 and convertInto(10f, KTS) gives
 * 19.43.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class MSConverter : IConverter{
    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.KTS -> value/ MS_KTS
            AppUnit.MPH -> value/ MS_MPH
            AppUnit.KM_H -> value/ MS_KMH
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.KTS -> value* MS_KTS
            AppUnit.MPH -> value* MS_MPH
            AppUnit.KM_H -> value* MS_KMH
            else -> value
        }
    }
}
