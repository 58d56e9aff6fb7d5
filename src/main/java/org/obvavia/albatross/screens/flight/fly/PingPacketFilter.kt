/*
 * Passes only USB messages that are not empty and whose first byte is Ping's package type.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Predicate
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.parser.Ping

object PingPacketFilter : Predicate<UsbData> {

    override fun test(it: UsbData) = it.data.isNotEmpty() && it.data[0] == Ping.AlbatrossPackageType

}
