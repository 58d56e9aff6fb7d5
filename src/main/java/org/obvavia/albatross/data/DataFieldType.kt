/*
 * Names each kind of value a data field can show, each with a text key, and maps every kind to the
 * unit it is displayed in. Kinds measured in speed, altitude, vario or wind take whichever unit is
 * currently selected in the passed Units, so a unit change shows on the next lookup. The other
 * kinds get a fixed AppUnit.
 */
package org.obvavia.albatross.data

import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.Units

/**
 * The type strings are not always the lower-cased constant names: SATINUSE uses "sat_in_use" and
 * DEVICE_BATTERY_VOLTAGE uses "battery_voltage". A key therefore cannot be derived from the name.
 */
enum class DataFieldType(var type: String) {
    /* Basic display */
    GROUND_SPEED("ground_speed"),
    ALTITUDE_GPS("altitude_gps"),
    VARIO("vario"),
    TRACK("track"),
    ALTITUDE_BARO("altitude_baro"),
    IAS("ias"),
    ROLL("roll"),
    PITCH("pitch"),
    SPEED3D("speed3d"),
    SATINUSE("sat_in_use"),

    /*Competition*/
    LASTSPEED("last_speed"),
    AVGSPEED("avg_speed"),
    ENTRY_SPEED("entry_speed"),
    ENTRY_HEIGHT("entry_height"),
    PENALTY_POINTS("penalty_points"),
    SERVO_PULSE("servo_pulse"),

    /*Thermalling*/
    AVG_VARIO("avg_vario"),
    WIND_SPEED("wind_speed"),
    THERMAL_VARIO("thermal_vario"),
    ALT_GAIN("alt_gain"),
    THERMAL_TIME("thermal_time"),

    /*Device*/
    DEVICE_BATTERY("device_battery"),

    /*triangles*/
    TRIANGLE_ALT("triangle_alt"),
    DISTANCE_TO_POINT_SECTOR("distance_to_point_sector"),
    LAST_CROSSING_ALT("last_crossing_alt"),
    LAST_TRIANGLE_TIME("last_triangle_time"),
    LAST_TRIANGLE_INDEX("last_triangle_index"),
    AVG_TRIANGLE_TIME("avg_triangle_time"),
    OFF_TRACK_DISTANCE("off_track_distance"),

    /*Beyond*/
    DISTANCE_TO_SECTOR("distance_to_sector"),
    STEERING("steering"),
    DEVICE_BATTERY_VOLTAGE("battery_voltage"),
    DISTANCE_TOTAL("distance_total"),
    NULL("null");
}

/**
 * Resolves the unit anew on each call rather than caching it. The when has no else branch, so
 * adding a constant to DataFieldType fails to compile until it gets a mapping here.
 */
fun DataFieldType.getUnit(units: Units): AppUnit {
    return when (this) {
        /* Basic display */
        DataFieldType.GROUND_SPEED -> units.speed.selectedUnit
        DataFieldType.ALTITUDE_GPS -> units.altitude.selectedUnit
        DataFieldType.VARIO -> units.vario.selectedUnit
        // TRACK and STEERING share AppUnit.TRACK and ignore units entirely.
        DataFieldType.TRACK -> AppUnit.TRACK
        DataFieldType.ALTITUDE_BARO -> units.altitude.selectedUnit
        DataFieldType.IAS -> units.speed.selectedUnit
        DataFieldType.ROLL -> AppUnit.UNKNOWN
        DataFieldType.PITCH -> AppUnit.UNKNOWN
        DataFieldType.SPEED3D -> units.speed.selectedUnit
        DataFieldType.SATINUSE -> AppUnit.UNKNOWN

        /*Competition*/
        DataFieldType.LASTSPEED -> units.speed.selectedUnit
        DataFieldType.AVGSPEED -> units.speed.selectedUnit
        DataFieldType.ENTRY_SPEED -> units.speed.selectedUnit
        DataFieldType.ENTRY_HEIGHT -> units.altitude.selectedUnit
        DataFieldType.PENALTY_POINTS -> AppUnit.UNKNOWN
        DataFieldType.SERVO_PULSE -> AppUnit.UNKNOWN

        /*Thermalling*/
        DataFieldType.AVG_VARIO -> units.vario.selectedUnit
        DataFieldType.WIND_SPEED -> units.wind.selectedUnit
        DataFieldType.THERMAL_VARIO -> units.vario.selectedUnit
        DataFieldType.ALT_GAIN -> units.altitude.selectedUnit
        // Time-based kinds, here and in the triangle group, return AppUnit.TIMER whatever units
        // holds.
        DataFieldType.THERMAL_TIME -> AppUnit.TIMER

        /*Device*/
        DataFieldType.DEVICE_BATTERY -> AppUnit.PERCENT

        /*triangles*/
        DataFieldType.TRIANGLE_ALT -> units.altitude.selectedUnit
        // Distance kinds in this group and the next use the altitude category's selected unit, so
        // changing the altitude unit also changes how these distances are labelled.
        DataFieldType.DISTANCE_TO_POINT_SECTOR -> units.altitude.selectedUnit
        DataFieldType.LAST_CROSSING_ALT -> units.altitude.selectedUnit
        DataFieldType.LAST_TRIANGLE_TIME -> AppUnit.TIMER
        DataFieldType.LAST_TRIANGLE_INDEX -> AppUnit.PERCENT
        DataFieldType.AVG_TRIANGLE_TIME -> AppUnit.TIMER
        DataFieldType.OFF_TRACK_DISTANCE -> units.altitude.selectedUnit

        /*Beyond*/
        DataFieldType.DISTANCE_TO_SECTOR -> units.altitude.selectedUnit
        DataFieldType.STEERING -> AppUnit.TRACK
        DataFieldType.DISTANCE_TOTAL -> units.altitude.selectedUnit
        DataFieldType.DEVICE_BATTERY_VOLTAGE -> AppUnit.VOLTAGE
        DataFieldType.NULL -> AppUnit.UNKNOWN
    }
}
