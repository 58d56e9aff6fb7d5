/*
 * Accepts a Unit value and does nothing with it.
 */
package org.obvavia.albatross.screens.flight.fly

import io.reactivex.functions.Consumer

object UnitConsumer : Consumer<Unit> {

    override fun accept(it: Unit?) {
    }

}
