package org.obvavia.albatross.screens.flight.fly

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the Activity
 */
class FlightActivityFactoryLambda1(private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    /**
     * Read on each call rather than at construction, so the factory comes from the activity as it
     * is when the ViewModel is first requested.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
