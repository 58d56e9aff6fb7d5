package org.obvavia.albatross.data

/**
 * Groups one glider's settings; id defaults to 0 and each section starts from its own defaults.
 */
data class GliderFull(
    var id: Int = 0,
    var gliderInfo: Glider = Glider(),
    var servoInfo: Servo = Servo(),
    var warnings: Warnings = Warnings(),
    var voice: Voice = Voice(),
    var graphics: Graphics = Graphics(),
    var vario: VarioSC = VarioSC(),
    var electronicsCompensationEnabled: Boolean = false,
    var electronicsCompensation: Short = 0
)
