/*
 * Shows and edits the warning settings of the default profile through a data-bound form. load
 * reads the profile's settings on an IO thread. Then, on the main thread, it keeps the warnings
 * and a copy of them as a baseline, converts the units and pushes both into the binding. save
 * compares the edited warnings with that baseline. Only if they differ does it write them into a
 * freshly read default profile, store the profile and its glider, then call settingsUpdated.
 * onViewCreated starts load and wires the save button.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Warnings
import org.obvavia.albatross.data.toGliderFull
import app.databinding.WarningsFormBinding
import org.obvavia.albatross.persistence.toUnitData

class WarningsSettingsFragment : SettingsFragment() {

    private var binding : WarningsFormBinding? = null
    /**
     * Baseline snapshot set by load; it stays uninitialized when no profile settings are found,
     * and save then does nothing.
     */
    private lateinit var oldWarnings : Warnings
    var warnings = Warnings()

    override fun load() {
        GlobalScope.launch(Dispatchers.Main) {
            val settings = withContext(Dispatchers.IO) {
                val profile =  profileRepository.getDefaultProfileAsync()
                profile?.let { it.settings }
            }

            settings?.let {
                warnings = it.warnings
                // A separate copy is needed so that changes made to warnings do not also change
                // the baseline and hide the difference from save.
                oldWarnings = warnings.copy()
                units = it.units.toUnitData()

                binding?.let { binding ->
                    with(binding) {
                        setUnits(units)
                        setWarnings(warnings)
                        notifyChange()
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = WarningsFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
        view.findViewById<FloatingActionButton>(R.id.save_settings)?.apply {
            setOnClickListener { save() }
        }
    }

    override fun save() {
        if (::oldWarnings.isInitialized && oldWarnings != warnings) {
            GlobalScope.launch(Dispatchers.IO) {
                profileRepository.getDefaultProfile()?.let { p ->
                    p.settings.warnings = warnings
                    profileRepository.saveProfile(p)
                    profileRepository.saveGlider(p.toGliderFull())
                }
                settingsUpdated()
            }
        }
    }


}
