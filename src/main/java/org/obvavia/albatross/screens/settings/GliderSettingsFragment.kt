/*
 * Settings page for the glider of the default profile. load reads the profile's settings on the IO
 * dispatcher, keeps a copy of the glider as a baseline and binds the glider and units to the
 * inflated layout. The save button calls save, which writes only when the edited glider no longer
 * equals that copy. A write stores the profile and the glider built from it, then calls
 * settingsUpdated.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.GliderSettingsBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.persistence.toUnitData

class GliderSettingsFragment : SettingsFragment() {

    private var binding: GliderSettingsBinding? = null
    private lateinit var gliderOld: Glider
    var glider = Glider()

    override fun load() {
        // Launched in GlobalScope, so the read and the binding are not cancelled with the
        // fragment. With no default profile nothing is bound, and gliderOld stays unset.
        GlobalScope.launch(Dispatchers.Main) {
            val settings = withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfile()?.settings
            }

            settings?.let {
                // A profile with no glider gets a default Glider. The copy is the baseline that
                // save compares against after edits through the binding change glider.
                glider = it.glider ?: Glider()
                gliderOld = glider.copy()
                units = it.units.toUnitData()

                binding?.let { binding ->
                    with(binding) {
                        setUnits(units)
                        setGlider(glider)
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = GliderSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load starts before the save listener is set, but its read is asynchronous, so a tap
        // before it finishes meets an unset gliderOld and saves nothing.
        load()
        view.findViewById<FloatingActionButton>(R.id.save_settings)?.apply {
            setOnClickListener { save() }
        }
    }

    override fun save() {
        // Both checks are needed: gliderOld is unset until load has bound a profile, and an equal
        // glider means there is nothing to write.
        if (::gliderOld.isInitialized && gliderOld != glider) {
            // The profile is read again on IO instead of reusing the loaded one, and
            // settingsUpdated runs even when no default profile is found.
            GlobalScope.launch(Dispatchers.IO) {
                profileRepository.getDefaultProfile()?.let { p ->
                    p.settings.glider = glider
                    profileRepository.saveProfile(p)
                    profileRepository.saveGlider(p.toGliderFull())
                }
                settingsUpdated()
            }
        }
    }
}
