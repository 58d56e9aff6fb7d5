/*
 * Exposes the activity's varioSound as a mutable property reference with a bound receiver.
 */
package org.obvavia.albatross.screens.flight.fly

import app.vario.VarioTonePlayer
import kotlin.jvm.internal.MutablePropertyReference0Impl

class VarioSoundRef3(activity: FlightActivity) :
    MutablePropertyReference0Impl(activity, FlightActivity::class.java, "varioSound", "getVarioSound()Lorg/obvavia/albatross/utils/VarioSound;", 0) {
    override fun get() = (receiver as FlightActivity).varioSound

    /**
     * Any value that is not a VarioTonePlayer fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as FlightActivity).varioSound = value as VarioTonePlayer
    }
}
