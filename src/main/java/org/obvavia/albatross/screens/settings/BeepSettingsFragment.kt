/*
 * Loads the profile's beep settings and units into the view binding, keeping a copy of the beeps
 * as loaded. On save, it writes changed beeps into a freshly loaded profile, stores it and sends
 * the full form to the glider.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BeepsBindingBase
import app.ui.RegistrationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Beeps
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.persistence.toUnitData

class BeepSettingsFragment : SettingsFragment() {

    private lateinit var binding: BeepsBindingBase
    private lateinit var beepData: Beeps
    /**
     * Taken as a copy at load, so save can tell by equality whether beepData has changed since
     * then.
     */
    private lateinit var beepDataOld: Beeps

    override fun load() {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // A missing profile skips the block, leaving both beep fields uninitialized so
                // save does nothing.
                profileRepository.loadProfile()?.settings
            }?.let { settings ->
                beepData = settings.beeps
                beepDataOld = beepData.copy()
                units = settings.units.toUnitData()
                binding.setUnits(units)
                binding.setBeeps(beepData)
                RegistrationUtils.registerBinding(binding)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run before load, because load's callback writes to binding.
        binding = BeepsBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun save() {
        // Only persist once loaded and when the beeps were changed
        if (this::beepData.isInitialized && this::beepDataOld.isInitialized && beepData != beepDataOld)
        GlobalScope.launch(Dispatchers.IO) {
            val itemNew = beepData
            // The profile is reloaded rather than cached, and only its beeps are replaced before
            // saving and sending.
            profileRepository.loadProfile()?.let { gliderOld ->
                gliderOld.settings.beeps = itemNew
                profileRepository.saveProfile(gliderOld)
                val gliderFull = gliderOld.toGliderFull()
                profileRepository.sendToGlider(gliderFull)
            }
            // This runs even when no profile was found.
            settingsUpdated()
        }
    }
}
