/*
 * Shows and saves the voice settings of the default profile. load reads settings on the IO
 * dispatcher, binds voice and units on the main thread, and keeps a copy of voice as a baseline.
 * save writes to the profile and glider only when voice differs from that baseline. The binding is
 * nullable, so binding calls are skipped when no view was inflated. A TextToSpeech engine is
 * released on destroy if one was assigned.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.VoiceUnitsBindingBase
import app.ui.RegistrationUtils.notifyAndExecutePending as executePendingOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.data.Voice
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.persistence.toUnitData

class VoiceSettingsFragment : SettingsFragment() {

	private var binding: VoiceUnitsBindingBase? = null

	private var voice: Voice? = null
	private var voiceOld: Voice? = null

	override fun load() {

		GlobalScope.launch(Dispatchers.Main) {
			val settings = withContext(Dispatchers.IO) { profileRepository.getDefaultProfileAsync()?.settings  }

			settings?.let {
				voice = it.voice
				// The !! throws if the settings hold no voice; the copy stays untouched while the
				// bound voice instance may change.
				voiceOld = voice!!.copy()

				units = it.units.toUnitData()
				binding?.setUnits(units)
				binding?.setVoice(voice)
				binding?.executePendingOnMain()
			}
		}

	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		binding = VoiceUnitsBindingBase.inflate(inflater, container, false)
		return binding?.root
	}

	private lateinit var textToSpeech: TextToSpeech

	override fun onDestroy() {
		// Reading an unassigned lateinit property would throw, so stop and shutdown run only once
		// the engine has been set.
		if (this::textToSpeech.isInitialized) {
			textToSpeech.stop()
			textToSpeech.shutdown()
		}
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		load()
	}

	override fun save() {

		// Compared with equals; before load completes both are null, so nothing is saved.
		if (voice != voiceOld) {
			GlobalScope.launch(Dispatchers.IO) {

				voice?.let { _voice ->
					profileRepository.getDefaultProfile()?.let { profile ->
						profile.settings.voice = _voice
						profileRepository.saveProfile(profile)
						// The glider record is derived from the profile after its voice has been
						// replaced.
						profileRepository.saveGlider(profile.toGliderFull())
					}

					// Called whenever voice is non-null, even when no default profile exists.
					settingsUpdated()
				}
			}

		}
	}
}
