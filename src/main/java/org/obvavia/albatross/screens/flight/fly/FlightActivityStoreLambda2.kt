/*
 * Function object returning the activity's ViewModelStore, read on each call rather than at
 * construction.
 */
package org.obvavia.albatross.screens.flight.fly

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FlightActivityStoreLambda2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
