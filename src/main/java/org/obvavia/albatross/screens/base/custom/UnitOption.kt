/*
 * Adds Float extensions that convert values through unitData's converter, either to the current
 * unit or back to the default. While unitData or its converter is null, values come back
 * unchanged.
 */
package org.obvavia.albatross.screens.base.custom

import app.ui.RegistrationUtils
import app.ui.vario.parseFloatSafe

import org.obvavia.albatross.data.units.UnitData

interface UnitOption {
    var unitData: UnitData?

    fun Float.convertToCurrent(): Float {
        return if (unitData?.converter != null)
            unitData!!.converter!!.toCurrent(this)
        else this
    }

    /**
     * Converts the value, formats it to the given number of decimals, then parses the text back
     * into a Float.
     */
    fun Float.convertToCurrentDec(decimals: Int = 2): Float {
        return RegistrationUtils.formatFloat(this.convertToCurrent(), decimals)
            .parseFloatSafe()
    }

    fun Float.convertToDefault(): Float {
        return if (unitData?.converter != null)
            unitData!!.converter!!.toDefault(this)
        else this
    }
}
