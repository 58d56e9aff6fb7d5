/*
 * Shows and saves the vario settings of the default profile. onCreateView inflates the binding and
 * onViewCreated then calls load, which reads settings on the IO dispatcher and binds them on the
 * main thread. load also keeps a copy of the loaded object as a baseline. save writes the current
 * object to the profile and glider only when it no longer equals that baseline.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.UnitsBindingBase
import app.ui.RegistrationUtils.notifyAndExecutePending as executePendingOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.data.VarioSC
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.persistence.toUnitData

class VarioSCettingsFragment() : SettingsFragment() {

	private lateinit var binding: UnitsBindingBase

	private var varioSC: VarioSC? = null
	private var varioScOld: VarioSC? = null

	override fun load() {

		GlobalScope.launch(Dispatchers.Main) {
			val settings = withContext(Dispatchers.IO) { profileRepository.getDefaultProfileAsync()?.settings  }

			settings?.let {
				varioSC = it.varioSC
				// A separate copy, so later changes to the bound varioSC instance make it unequal
				// to this baseline in save; the !! throws if the settings hold no varioSC.
				varioScOld = varioSC!!.copy()

				units = it.units.toUnitData()
				binding.setUnits(units)
				binding.setVarioSC(varioSC)
				binding.executePendingOnMain()
			}
		}

	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		binding = UnitsBindingBase.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		load()
	}

	override fun save() {

		// If load has not finished, both are still null and equal, so nothing is written.
		if (varioSC != varioScOld) {
			GlobalScope.launch(Dispatchers.IO) {

				varioSC?.let{ _varioSC ->

					profileRepository.getDefaultProfile()?.let { profile ->
						profile.settings.varioSC = _varioSC
						profileRepository.saveProfile(profile)
						// The glider record is derived from the profile after its varioSC has been
						// replaced.
						profileRepository.saveGlider(profile.toGliderFull())
					}

					// Runs whenever varioSC is non-null, even when no default profile was found.
					settingsUpdated()
				}
			}

		}
	}
}
