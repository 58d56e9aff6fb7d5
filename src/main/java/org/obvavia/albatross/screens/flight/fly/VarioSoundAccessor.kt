/*
 * Gives read and write access to the activity's vario tone player, which may be null when read.
 */
package org.obvavia.albatross.screens.flight.fly

import app.vario.VarioTonePlayer as VarioSound

internal class VarioSoundAccessor(private val activity:FlightActivity){

    fun get():VarioSound? {
        return activity.varioSound
    }

    fun set(player:VarioSound){
        activity.varioSound = player
    }

}
