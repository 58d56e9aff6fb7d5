package org.obvavia.albatross.data

import androidx.databinding.BaseObservable

/**
 * Device beep options; a beep time (seconds) is sent only while its flag is on.
 */
data class Beeps(
    var penaltyEnabled: Boolean = false,
    var insideEnabled: Boolean = false,
    var startConditionEnabled: Boolean = false,
    var distanceOneBeepTimeEnabled: Boolean = false,
    var distanceOneBeepTime: Int = 0,
    var distanceTwoBeepTimeEnabled: Boolean = false,
    var distanceTwoBeepTime: Int = 0,
    var distanceThreeBeepTimeEnabled: Boolean = false,
    var distanceThreeBeepTime: Int = 0,
    var highVolumeBeep: Boolean = false
) : BaseObservable()
