/*
 * Converts km/h speeds into KTS, M_S or MPH by multiplying by the matching factor, and back by
 * dividing. Any other unit returns the value as is.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class KmhConverter : IConverter{

    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.KTS -> value/ KMH_KTS
            // Dividing by 0.28 maps 10 m/s back to about 35.7 km/h.
            AppUnit.M_S -> value/ KMH_MS
            AppUnit.MPH -> value/ KMH_MPH
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.KTS -> value* KMH_KTS
            AppUnit.M_S -> value* KMH_MS
            AppUnit.MPH -> value* KMH_MPH
            else -> value
        }
    }
}
