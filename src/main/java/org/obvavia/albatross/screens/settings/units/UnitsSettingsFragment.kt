/*
 * Screen for editing the unit settings stored in the default profile. When the view is created, it
 * loads those settings off the main thread, converts them to a Units object and binds that object
 * to the layout. It keeps a deep copy of the loaded values. The save button compares the edited
 * object with that copy and writes back only when they differ, after setting the span unit from
 * the chosen distance unit.
 */
package org.obvavia.albatross.screens.settings.units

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
import app.ui.RegistrationUtils.registerBinding as applyBindings
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.Units
import org.obvavia.albatross.data.units.deepCopy
import app.databinding.UnitsBinding as UnitSettingsBinding
import org.obvavia.albatross.persistence.toUnitData
import org.obvavia.albatross.persistence.toUnitValue
import org.obvavia.albatross.screens.settings.SettingsFragment

class UnitsSettingsFragment : SettingsFragment() {
  /**
   * Assigned in onCreateView, which runs before onViewCreated calls load.
   */
  private lateinit var binding: UnitSettingsBinding
  /**
   * Holds the values as loaded, for the comparison in save; it stays uninitialized when no default
   * profile or settings are found.
   */
  private lateinit var oldData: Units

  open override fun load() {
    // The profile is read on the IO dispatcher and the binding is updated on Main; if the result
    // is null, nothing is bound and units keeps its previous value.
    GlobalScope.launch(Dispatchers.Main) {
      val result = withContext(Dispatchers.IO) {
        profileRepository.getDefaultProfileAsync()?.settings
      }
      result?.let {
        units = it.units.toUnitData()
        // A deep copy, so edits made through the binding to units do not also change this
        // snapshot.
        oldData = units!!.deepCopy()
        binding.units = units
        applyBindings(binding)
      }
    }
  }

  open override fun save() {
    // Skips saving if load has not finished yet, for example when the button is pressed early.
    if (::oldData.isInitialized && units != null) {
      if (units != oldData) {
        GlobalScope.launch(Dispatchers.IO) {
          val profile = profileRepository.getDefaultProfile()
          if (profile != null) {
            // Example: distance KM gives span M; any other distance unit, including a null one,
            // gives FT.
            if (units?.distance?.selectedUnit == AppUnit.KM) {
              // units for span is different has to be metric
              units?.span?.selectedUnit = AppUnit.M
            } else {
              // it's british units
              units?.span?.selectedUnit = AppUnit.FT
            }
            profile.settings.units = units!!.toUnitValue()
            profileRepository.saveProfile(profile)
          }
          // Runs on the IO dispatcher, even when no default profile was found.
          settingsUpdated()
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = UnitSettingsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    load()
    // Nullable lookup; if the layout has no save_settings view, no save listener is attached.
    val fab = view.findViewById<FloatingActionButton?>(R.id.save_settings)
    fab?.run {
      setOnClickListener { save() }
    }
  }
}
