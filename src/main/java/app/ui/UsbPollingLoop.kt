/*
 * Waits five seconds before each of 100 sends of a fixed string via StreamEncoder, then returns.
 */
package app.ui

import kotlinx.coroutines.delay
import org.obvavia.albatross.parser.StreamEncoder

class UsbPollingLoop {
    suspend fun poll() {
        for(i in (1..100)){
            delay(5000)
            StreamEncoder.send("ABCD")
        }
    }
}
