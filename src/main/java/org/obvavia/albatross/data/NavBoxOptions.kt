/*
 * Mutable settings for one navbox: defaults are ground speed, m/s units, identity converter,
 * enabled.
 */
package org.obvavia.albatross.data

data class NavBoxOptions(
    var titleId: String = "speed",
    var units: String = "m/s",
    var converter: String = "identity",
    var fieldType: DataFieldType = DataFieldType.GROUND_SPEED,
    var enabled: Boolean = true
)
