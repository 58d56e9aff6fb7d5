/*
 * Builds a tone generator on the music audio stream at ToneGenerator's maximum volume of 100.
 */
package org.obvavia.albatross.screens.flight.fly

import android.media.AudioManager
import android.media.ToneGenerator

object FlightActivityBeeperInit: () -> ToneGenerator {
    override fun invoke(): ToneGenerator {
        return ToneGenerator(AudioManager.STREAM_MUSIC, 100)
    }
}
