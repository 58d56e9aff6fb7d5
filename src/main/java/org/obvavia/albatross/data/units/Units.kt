package org.obvavia.albatross.data.units

/**
 * Default arguments are evaluated on every constructor call, so each Units gets its own UnitData
 * objects and changing one instance never touches another. Each group's selectable units and its
 * default unit are set right after construction.
 */
data class Units(
    var vario: UnitData = UnitData(UnitDefaults.vario).apply {
        availableUnits = UnitDefaults.vario_list
        defaultUnit = UnitDefaults.vario
    },
    var altitude: UnitData = UnitData(UnitDefaults.altitude).apply {
        availableUnits = UnitDefaults.altitude_list
        defaultUnit = UnitDefaults.altitude
    },
    var distance: UnitData = UnitData(AppUnit.M).apply {
        availableUnits = UnitDefaults.distance_list
        defaultUnit = UnitDefaults.distance
    },
    var span: UnitData = UnitData(UnitDefaults.span).apply {
        availableUnits = UnitDefaults.span_list
        defaultUnit = UnitDefaults.span
    },
    var speed: UnitData = UnitData(AppUnit.KM_H).apply {
        availableUnits = UnitDefaults.speed_list
        defaultUnit = UnitDefaults.speed
    },
    var wind: UnitData = UnitData(UnitDefaults.wind).apply {
        availableUnits = UnitDefaults.wind_list
        defaultUnit = UnitDefaults.wind
    },
    var pressure: UnitData = UnitData(UnitDefaults.pressure).apply {
        availableUnits = UnitDefaults.pressure_list
        defaultUnit = UnitDefaults.pressure
    },
    var temperature: UnitData = UnitData(UnitDefaults.temperature).apply {
        availableUnits = UnitDefaults.temperature_list
        defaultUnit = UnitDefaults.temperature
    },
    var weight: UnitData = UnitData(UnitDefaults.weight).apply {
        availableUnits = UnitDefaults.weight_list
        defaultUnit = UnitDefaults.weight
    },
    var area: UnitData = UnitData(UnitDefaults.area).apply {
        availableUnits = UnitDefaults.area_list
        defaultUnit = UnitDefaults.area
    },
    var voltage: UnitData = UnitData(UnitDefaults.voltage).apply {
        availableUnits = UnitDefaults.voltage_list
        defaultUnit = UnitDefaults.voltage
    },
    var timeMinutes: UnitData = UnitData(UnitDefaults.timeMinutes).apply {
        availableUnits = UnitDefaults.timeMinutes_list
        defaultUnit = UnitDefaults.timeMinutes
    },
    var timeSecs: UnitData = UnitData(UnitDefaults.timeSecs).apply {
        availableUnits = UnitDefaults.timeSecs_list
        defaultUnit = UnitDefaults.timeSecs
    },
    var percent: UnitData = UnitData(UnitDefaults.percent).apply {
        availableUnits = UnitDefaults.percent_list
        defaultUnit = UnitDefaults.percent
    },
    var freq : UnitData = UnitData(UnitDefaults.freq).apply {
        availableUnits = UnitDefaults.freq_list
        defaultUnit = UnitDefaults.freq
    },
) : n.k.a()

/**
 * Arguments are passed by position, so their order must match the constructor. A new field must be
 * added here at the same place, or later values shift into the wrong slots or fall back to
 * defaults.
 */
fun Units.deepCopy() =
    Units(
        vario.copy(),
        altitude.copy(),
        distance.copy(),
        span.copy(),
        speed.copy(),
        wind.copy(),
        pressure.copy(),
        temperature.copy(),
        weight.copy(),
        area.copy(),
        voltage.copy(),
        timeMinutes.copy(),
        timeSecs.copy(),
        percent.copy(),
        freq.copy(),
    )
