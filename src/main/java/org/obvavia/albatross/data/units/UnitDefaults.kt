/*
 * Defines, for each measured quantity, a default AppUnit and a read-only list of AppUnit choices;
 * some defaults reuse others, such as speed from vario and distance from span.
 */
package org.obvavia.albatross.data.units

object UnitDefaults {

	// input storage
	val vario = AppUnit.M_S
	/**
	 * This list, like most here, starts with its own default value.
	 */
	val vario_list = listOf(vario, AppUnit.KTS)

	val altitude = AppUnit.M
	val altitude_list = listOf(altitude, AppUnit.FT)

	val span = AppUnit.M
	val span_list = listOf(span, AppUnit.FT)

	val distance = span
	val distance_list = listOf(AppUnit.KM, AppUnit.NM, AppUnit.MI)

	// default
	val speed = vario
	val speed_list = listOf(AppUnit.KM_H, AppUnit.MPH, AppUnit.KTS)

	// default
	val wind = AppUnit.KM_H
	/**
	 * The last entry, speed, resolves through vario to M_S.
	 */
	val wind_list = listOf(wind, AppUnit.MPH, AppUnit.KTS, speed)

	val pressure = AppUnit.MBAR
	val pressure_list = listOf(pressure, AppUnit.INHG)

	val temperature = AppUnit.C
	val temperature_list = listOf(temperature, AppUnit.F)

	val weight = AppUnit.KG
	val weight_list = listOf(weight, AppUnit.LBS)

	val area = AppUnit.M2
	val area_list = listOf(area, AppUnit.FT2)

	val voltage = AppUnit.V
	/**
	 * Single-entry lists offer only their default unit.
	 */
	val voltage_list = listOf(voltage)

	val timeMinutes = AppUnit.MIN
	val timeMinutes_list = listOf(timeMinutes)

	val timeSecs = AppUnit.SECOND
	val timeSecs_list = listOf(timeSecs)

	val percent = AppUnit.PERCENT
	val percent_list = listOf(percent)

	val freq = AppUnit.HZ
	val freq_list = listOf(freq)
}
