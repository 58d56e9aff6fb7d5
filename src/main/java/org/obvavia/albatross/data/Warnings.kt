/*
 * Holds warning thresholds, each Float paired with a Boolean switch; all parameters have defaults,
 * so Warnings() needs no arguments.
 */
package org.obvavia.albatross.data

data class Warnings(
    var altitudeEnabled: Boolean = true, var altitude: Float = 900.0f,
    var stallSpeed: Boolean = false, var stallSpeedValue: Float = 13.89f,
    var vne: Boolean = false, var vneValue: Float = 75.0f,
    var batteryEnabled: Boolean = false, var battery: Float = 4.9f,
)
