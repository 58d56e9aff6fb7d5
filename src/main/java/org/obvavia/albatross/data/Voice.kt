/*
 * Holds a set of voice-related settings as one mutable data class; every parameter has a default,
 * so Voice() builds a complete configuration.
 */
package org.obvavia.albatross.data

import androidx.databinding.BaseObservable

/**
 * Three numeric settings (lineDistance, altitude, time) each pair with a Boolean flag named after
 * them plus Enabled.
 */
data class Voice(
    var volume: Int = 50,
    var lineDistance: Int = 20,
    var lineDistanceEnabled: Boolean = true,
    var altitude: Int = 50,
    var altitudeEnabled: Boolean = true,
    var time: Int = 5,
    var timeEnabled: Boolean = true,
    var inside: Boolean = false,
    var penalty: Boolean = false,
    var altitudeGain: Boolean = false,
    var vario: Int = 1,
    var batteryVoltage: Boolean = false,
    var disableSourceVoice: Int = 2
) : BaseObservable()
