/*
 * Base for settings screens. Dagger injects the repositories and the view-model factory, and each
 * subclass reads its settings in load and writes them in save.
 */
package org.obvavia.albatross.screens.settings

import android.widget.Toast
import app.repository.ProfileRepository
import app.repository.UserRepository
import androidx.lifecycle.ViewModelProvider
import org.obvavia.albatross.data.units.Units
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class SettingsFragment : DaggerFragment() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Filled by subclasses from the profile's unit settings.
     */
    var units: Units? = null

    private fun notify(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    abstract fun save()

    fun settingsUpdated(){}

    abstract fun load()

    override fun onDestroyView() {

        // Leaving a screen saves its edits before the view is torn down.
        save()

        super.onDestroyView()
    }
}
