/*
 * Function object that returns the activity's ViewModelStore, looked up on every call, not when
 * built.
 */
package org.obvavia.albatross.screens.flight.fly

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FlightActivityStoreLambda4(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
