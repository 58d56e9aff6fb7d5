/*
 * Passes only USB messages that are not empty and whose first byte equals 1.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Predicate
import org.obvavia.albatross.data.UsbData

object FirstByteOneFilter : Predicate<UsbData> {

    override fun test(it: UsbData) = it.data.isNotEmpty() && it.data[0] == 1.toByte()

}
