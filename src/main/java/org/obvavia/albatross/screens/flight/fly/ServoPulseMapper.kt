/*
 * Extracts the nullable servo pulse from an air data packet, unchanged.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Function
import org.obvavia.albatross.parser.AirData

object ServoPulseMapper : Function<AirData, Int?> {

    override fun apply(it: AirData): Int? = it.servoPulse

}
