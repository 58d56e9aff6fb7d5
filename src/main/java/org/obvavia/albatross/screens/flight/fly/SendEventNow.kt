package org.obvavia.albatross.screens.flight.fly

import org.obvavia.albatross.parser.Event
import org.obvavia.albatross.parser.StreamEncoder

/**
 * Wraps the event byte and payload in an Event and hands it straight to StreamEncoder.send.
 */
internal fun sendEventNow(event:Byte,payload:Int){

    StreamEncoder.send( Event().wrap(event,payload))
}
