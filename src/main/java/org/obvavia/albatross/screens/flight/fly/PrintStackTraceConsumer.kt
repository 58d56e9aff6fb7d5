/*
 * RxJava error consumer that prints each received throwable's stack trace.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Consumer

internal object PrintStackTraceConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
