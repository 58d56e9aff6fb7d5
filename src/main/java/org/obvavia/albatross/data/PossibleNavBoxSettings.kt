/*
 * Lists the available navbox field options, each a NavBoxOptions built from a title key, unit
 * label, converter name and DataFieldType, with only four arguments passed so enabled keeps its
 * default of true. Every entry whose unit is km/h uses the km_h converter, and every other entry
 * uses identity, so a new speed field should follow the same pairing.
 */
package org.obvavia.albatross.data

/**
 * Top-level ArrayList shared by every reader, and NavBoxOptions fields are var, so adding,
 * removing or editing an entry here changes it everywhere in the process; copy() an entry before
 * customising it. Each of the 31 entries has a distinct DataFieldType, so a search by fieldType
 * finds at most one match, and entries keep their declaration order.
 */
val PossibleNavBoxSettings = arrayListOf(
    NavBoxOptions("ground_speed_title", "km/h", "km_h", DataFieldType.GROUND_SPEED),
    NavBoxOptions("altitude_gps_title", "m", "identity", DataFieldType.ALTITUDE_GPS),
    NavBoxOptions("altitude_baro_title", "m", "identity", DataFieldType.ALTITUDE_BARO),
    NavBoxOptions("vario_title", "m/s", "identity", DataFieldType.VARIO),
    NavBoxOptions("ground_track_title", "°", "identity", DataFieldType.TRACK),
    NavBoxOptions("ias_title", "km/h", "km_h", DataFieldType.IAS),
    NavBoxOptions("speed3d_title", "km/h", "km_h", DataFieldType.SPEED3D),
    NavBoxOptions("sat_in_use_title", "", "identity", DataFieldType.SATINUSE),
    NavBoxOptions("avg_speed_title", "km/h", "km_h", DataFieldType.AVGSPEED),
    NavBoxOptions("last_speed_title", "km/h", "km_h", DataFieldType.LASTSPEED),
    NavBoxOptions("entry_speed_title", "km/h", "km_h", DataFieldType.ENTRY_SPEED),
    NavBoxOptions("entry_height_title", "m", "identity", DataFieldType.ENTRY_HEIGHT),
    NavBoxOptions("penalty_points_title", " ", "identity", DataFieldType.PENALTY_POINTS),
    NavBoxOptions("servo_pulse_title", " ", "identity", DataFieldType.SERVO_PULSE),
    NavBoxOptions("avg_vario_title", "m/s", "identity", DataFieldType.AVG_VARIO),
    NavBoxOptions("thermal_vario_title", "m/s", "identity", DataFieldType.THERMAL_VARIO),
    NavBoxOptions("alt_gain_title", "m", "identity", DataFieldType.ALT_GAIN),
    NavBoxOptions("thermal_time_title", "mm:ss", "identity", DataFieldType.THERMAL_TIME),
    NavBoxOptions("wind_speed_title", "km/h", "km_h", DataFieldType.WIND_SPEED),
    NavBoxOptions("device_battery_title", "%", "identity", DataFieldType.DEVICE_BATTERY),
    NavBoxOptions("triangle_alt_title", "m", "identity", DataFieldType.TRIANGLE_ALT),
    NavBoxOptions("last_crossing_alt_title", "m", "identity", DataFieldType.LAST_CROSSING_ALT),
    NavBoxOptions("last_triangle_time_title", "mm:ss", "identity", DataFieldType.LAST_TRIANGLE_TIME),
    NavBoxOptions("last_triangle_index_title", "%", "identity", DataFieldType.LAST_TRIANGLE_INDEX),
    NavBoxOptions("avg_triangle_time_title", "mm:ss", "identity", DataFieldType.AVG_TRIANGLE_TIME),
    NavBoxOptions("distance_to_point_sector_title", "m", "identity", DataFieldType.DISTANCE_TO_POINT_SECTOR),
    NavBoxOptions("off_track_distance_title", "m", "identity", DataFieldType.OFF_TRACK_DISTANCE),
    NavBoxOptions("distance_to_sector_title", "m", "identity", DataFieldType.DISTANCE_TO_SECTOR),
    NavBoxOptions("steering_title", "°", "identity", DataFieldType.STEERING),
    NavBoxOptions("battery_voltage", "V", "identity", DataFieldType.DEVICE_BATTERY_VOLTAGE),
    NavBoxOptions("distance_total", "m", "identity", DataFieldType.DISTANCE_TOTAL),
)
