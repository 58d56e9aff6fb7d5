/*
 * Converts between UnitValue, which holds one chosen AppUnit per quantity, and Units, which wraps
 * each choice in a UnitData carrying the allowed list and the default. toUnitData sends each of
 * the 15 quantities through checkIfUnitsChanged with that quantity's list and default from
 * UnitDefaults. toUnitValue goes the other way, keeping only each selectedUnit. Both functions
 * pass their values by position, so the order of quantities must match the Units and UnitValue
 * constructors.
 */
@file:JvmName("SettingsConverterKt")

package org.obvavia.albatross.persistence

import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.UnitData
import org.obvavia.albatross.data.units.UnitDefaults
import org.obvavia.albatross.data.units.UnitValue
import org.obvavia.albatross.data.units.Units

    /**
     * Keeps a stored choice only while it is still one of the allowed units.
     */
    fun checkIfUnitsChanged(selected: AppUnit, list: List<AppUnit>, default: AppUnit):UnitData {

        // If the selected unit no longer appears in list, for example after an entry was dropped
        // from UnitDefaults.altitude_list, the UnitData is built from the default instead.
        val ret = if(list.contains(selected)){
            UnitData(selected)
        }else {
            UnitData(default)
        }
        // Every result carries the full allowed list and the default, whichever unit was chosen.
        ret.availableUnits = list
        ret.defaultUnit = default

        return ret
    }

    /**
     * Each argument pairs a UnitValue field with the matching list and default, so a selection
     * that is no longer allowed falls back to that quantity's default.
     */
    fun UnitValue.toUnitData(): Units {
        return Units(
            checkIfUnitsChanged(
                this.vario,
                UnitDefaults.vario_list,
                UnitDefaults.vario
            ),
            checkIfUnitsChanged(
                this.altitude,
                UnitDefaults.altitude_list,
                UnitDefaults.altitude
            ),
            checkIfUnitsChanged(
                this.distance,
                UnitDefaults.distance_list,
                UnitDefaults.distance
            ),
            checkIfUnitsChanged(
                this.span,
                UnitDefaults.span_list,
                UnitDefaults.span
            ),
            checkIfUnitsChanged(
                this.speed,
                UnitDefaults.speed_list,
                UnitDefaults.speed
            ),
            checkIfUnitsChanged(
                this.wind,
                UnitDefaults.wind_list,
                UnitDefaults.wind
            ),
            checkIfUnitsChanged(
                this.pressure,
                UnitDefaults.pressure_list,
                UnitDefaults.pressure
            ),
            checkIfUnitsChanged(
                this.temperature,
                UnitDefaults.temperature_list,
                UnitDefaults.temperature
            ),
            checkIfUnitsChanged(
                this.weight,
                UnitDefaults.weight_list,
                UnitDefaults.weight
            ),
            checkIfUnitsChanged(
                this.area,
                UnitDefaults.area_list,
                UnitDefaults.area
            ),
            checkIfUnitsChanged(
                this.voltage,
                UnitDefaults.voltage_list,
                UnitDefaults.voltage
            ),
            checkIfUnitsChanged(
                this.timeMinutes,
                UnitDefaults.timeMinutes_list,
                UnitDefaults.timeMinutes
            ),
            checkIfUnitsChanged(
                this.timeSecs,
                UnitDefaults.timeSecs_list,
                UnitDefaults.timeSecs
            ),
            checkIfUnitsChanged(
                this.percent,
                UnitDefaults.percent_list,
                UnitDefaults.percent
            ),
            checkIfUnitsChanged(
                this.freq,
                UnitDefaults.freq_list,
                UnitDefaults.freq
            )
        )
    }

    /**
     * Drops the allowed lists and defaults and keeps each quantity's selectedUnit, in the order
     * the UnitValue constructor expects.
     */
    fun Units.toUnitValue(): UnitValue{
        return UnitValue(
            vario.selectedUnit,
            altitude.selectedUnit,
            distance.selectedUnit,
            span.selectedUnit,
            speed.selectedUnit,
            wind.selectedUnit,
            pressure.selectedUnit,
            temperature.selectedUnit,
            weight.selectedUnit,
            area.selectedUnit,
            voltage.selectedUnit,
            timeMinutes.selectedUnit,
            timeSecs.selectedUnit,
            percent.selectedUnit,
            freq.selectedUnit
        )
    }
