/*
 * Converts km distances into NM or MI by multiplying by KM_NM or KM_MI, and back by dividing.
 * Other units pass through, and convertInto(100f, NM) returns 53.9.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class KmConverter : IConverter{
    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.NM -> value/ KM_NM
            AppUnit.MI -> value/ KM_MI
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.NM -> value* KM_NM
            AppUnit.MI -> value* KM_MI
            else -> value
        }
    }
}
