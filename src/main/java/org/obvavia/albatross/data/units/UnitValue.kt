package org.obvavia.albatross.data.units

/** Einheiten pro Dimension (nutzt AppUnit direkt). */



data class UnitValue(
    var vario: AppUnit      = UnitDefaults.vario,
    var altitude: AppUnit   = UnitDefaults.altitude,
    var distance: AppUnit   = AppUnit.KM,
    var span: AppUnit       = UnitDefaults.span,
    var speed: AppUnit      = AppUnit.KM_H,
    var wind: AppUnit       = UnitDefaults.wind,
    var pressure: AppUnit   = UnitDefaults.pressure,
    var temperature: AppUnit= UnitDefaults.temperature,
    var weight: AppUnit     = UnitDefaults.weight,
    var area: AppUnit       = UnitDefaults.area,
    var voltage: AppUnit    = UnitDefaults.voltage,
    var timeMinutes: AppUnit= UnitDefaults.timeMinutes,
    var timeSecs: AppUnit   = UnitDefaults.timeSecs,
    var percent: AppUnit    = UnitDefaults.percent,
    var freq: AppUnit       = UnitDefaults.freq
)
