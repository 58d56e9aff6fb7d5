package org.obvavia.albatross.data

data class VarioSC(
    var varioFilter: Float = 1.8f,
    var electronicsCompensationEnabled: Boolean = false,
    var electronicsCompensation: Short = 0,
    var range: Float = 5f,
    var silent_limit: Float = 0f,
    var zeroFrequency: Int = 500,
    var positiveFrequency: Int = 1500,
    var negativeFrequency: Int = 300,
    var scMode: Int = 0,
    var scSpeed: Float = 22.2f,
    var soundEnable: Boolean = false,
    var negativeBeepingEnabled: Boolean = false,
    var negativeBeeping: Float = 0f,
    var quiteRangeEnabled: Boolean = false,
    var quiteRange: Float = 0f
) : n.k.a()
