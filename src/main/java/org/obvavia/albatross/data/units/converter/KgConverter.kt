/*
 * Converts weights between KG and LBS with KG_LIB. Any other unit returns the value unchanged; for
 * example, convertFrom(22.05f, LBS) gives 10.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class KgConverter : IConverter {

    override fun convertFrom(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.LBS -> value/ KG_LIB
            else -> value
        }
    }

    override fun convertInto(value: Float, appUnit: AppUnit): Float {
        return when(appUnit){
            AppUnit.LBS -> value* KG_LIB
            else -> value
        }
    }
}
