package org.obvavia.albatross.data

import org.obvavia.albatross.data.units.UnitValue

/** Application settings: units, default glider, graphic settings and such */
data class Settings(
    /** Selected glider ID */
    var gliderId: Int = 0,

    /** Glider data, may be null */
    var glider: Glider? = Glider(),

    /** Warnings settings */
    var warnings: Warnings = Warnings(),

    /** Graphics appearance  */
    var graphics: Graphics = Graphics(),

    /** Vario / speed command settings */
    var varioSC: VarioSC = VarioSC(),

    /** Voice settings */
    var voice: Voice = Voice(),

    /** Unit choices for all measurements */
    var units: UnitValue= UnitValue(),

    /** Beep settings */
    var beeps: Beeps = Beeps(),

    /** Digital servo settings */
    var servo : Servo  = Servo(),

    /** Cloud data */
    var cloud : CloudData  = CloudData()

) : androidx.databinding.BaseObservable()
