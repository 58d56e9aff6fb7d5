/*
 * For every USB message it receives, sends a freshly wrapped Ack through the stream encoder; the
 * message contents are ignored.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Consumer
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.parser.Ack
import org.obvavia.albatross.parser.StreamEncoder

object AckSender : Consumer<UsbData> {

    override fun accept(data: UsbData) {
        StreamEncoder.send(
            Ack()
                .wrap()
        )
    }

}
