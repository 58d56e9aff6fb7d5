/*
 * Bundles a glider's data with its servo, warning, voice, graphics and vario settings, and
 * converts between this bundle and a Profile's settings. toGliderFull copies object references out
 * of the profile, so the bundle and the profile share the same objects. updateGlider writes them
 * back into the same profile and returns it.
 */
package org.obvavia.albatross.data

import org.obvavia.albatross.persistence.Profile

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

/**
 * Throws NullPointerException if settings.glider is null. The two compensation fields are copied
 * out of varioSC, so they start equal to the values inside vario.
 */
fun Profile.toGliderFull(): GliderFull {
    val gliderFull = GliderFull(
        id = settings.gliderId,
        gliderInfo = settings.glider!!,
        servoInfo = settings.servo,
        warnings = settings.warnings,
        voice = settings.voice,
        graphics = settings.graphics,
        vario = settings.varioSC,
        electronicsCompensationEnabled = settings.varioSC.electronicsCompensationEnabled ,
        electronicsCompensation = settings.varioSC.electronicsCompensation
    )
    return gliderFull
}

fun Profile.updateGlider(gliderFull:GliderFull):Profile{
    this.settings.glider = gliderFull.gliderInfo
    this.settings.servo = gliderFull.servoInfo
    this.settings.warnings = gliderFull.warnings
    this.settings.voice = gliderFull.voice
    this.settings.graphics = gliderFull.graphics
    this.settings.varioSC = gliderFull.vario
    this.settings.gliderId = gliderFull.id
    // These two lines run after varioSC is replaced by gliderFull.vario. As a result, the
    // standalone compensation fields override the values held inside vario, and that shared vario
    // object is changed too.
    this.settings.varioSC.electronicsCompensation = gliderFull.electronicsCompensation
    this.settings.varioSC.electronicsCompensationEnabled = gliderFull.electronicsCompensationEnabled
    return this
}
