/*
 * Hosts the flight-info screens in one fragment container. Navigate actions from
 * FlightInfoViewModel become fragment replacements recorded on the back stack, with
 * FlightInfoFragment as the first screen.
 */
package org.obvavia.albatross.screens.flight.info

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.DaggerActivity
import javax.inject.Inject

class FlightInfoActivity: DaggerActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so viewModelFactory must be injected before observe first touches it.
     */
    private val flightInfoViewModel: FlightInfoViewModel by viewModels { viewModelFactory }

    private fun navigateTo(fragment: Fragment) {
        supportFragmentManager.commit {
            // Recorded under the class name, so back returns to the previous fragment.
            addToBackStack(fragment::class.java.name)
            replace(R.id.fragment_container,fragment,fragment::class.java.name)
        }
    }

    private fun observe() {
        flightInfoViewModel.action.observeBy(this){
            when(it){
                is FileInfoAction.Action.Navigate -> { navigateTo(it.fragment) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_info)
        observe()

        // Placed only when the back stack is empty, and never added to it itself.
        if(supportFragmentManager.getBackStackEntryCount() ==0) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, FlightInfoFragment())
            }
        }
    }

}
