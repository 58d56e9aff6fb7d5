/*
 * Holds a selected and a default unit plus a converter; assigning defaultUnit passes the new value
 * on to that converter.
 */
package org.obvavia.albatross.data.units

import org.obvavia.albatross.data.units.converter.AllUnitConverter

data class UnitData(
	var selectedUnit: AppUnit
) {

	var defaultUnit = AppUnit.UNKNOWN
		set(value) {
			field = value
			converter.setDefaultUnit(value)
		}

	/**
	 * Created while defaultUnit is still UNKNOWN, since the property initializer bypasses the
	 * setter.
	 */
	val converter: AllUnitConverter = AllUnitConverter(defaultUnit, selectedUnit)

	var availableUnits = listOf<AppUnit>()

}
