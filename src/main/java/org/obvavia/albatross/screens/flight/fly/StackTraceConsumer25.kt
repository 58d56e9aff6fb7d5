/*
 * Prints each received throwable's stack trace to standard error, nothing more.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Consumer

object StackTraceConsumer25 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.printStackTrace()
    }

}
