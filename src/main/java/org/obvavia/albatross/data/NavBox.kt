/*
 * Keeps a raw sourceValue and returns it through an AllUnitConverter built from defaultUnit and
 * selectedUnit.
 */
package org.obvavia.albatross.data

import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.converter.AllUnitConverter

data class NavBox(
    var id: String,
    var sourceValue: Float,
    val selectedUnit: AppUnit,
    var reception: Boolean = true,
    var navBoxSettingId: Long = -1L,
    var defaultUnit: AppUnit
) {
    /**
     * Built once at construction, so a later change to defaultUnit does not affect conversion.
     */
    private val converter = AllUnitConverter(defaultUnit, selectedUnit)
    /**
     * Copied from id at construction; a later change to id leaves title as it was.
     */
    var title: String=id

    fun value(): Float {
        val result =  converter.toCurrent(sourceValue)
        return result
    }
}
