/*
 * Function object that returns the activity's default ViewModel factory, read each time it is
 * called rather than when it is constructed.
 */
package org.obvavia.albatross.screens.flight.fly

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FlightActivityFactoryLambda3(private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
