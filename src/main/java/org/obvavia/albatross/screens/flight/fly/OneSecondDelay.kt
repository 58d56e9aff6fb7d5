/*
 * Delays each notification of the given observable by 1000 ms on the computation scheduler.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object OneSecondDelay : Function<Observable<Any>, ObservableSource<*>> {

    /**
     * With this delay overload, an error from the source is passed on at once rather than delayed.
     */
    override fun apply(completed: Observable<Any>): ObservableSource<*> =
        completed.delay(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())

}
