/*
 * Settings page for the graphics of the default profile. load reads the profile's settings on the
 * IO dispatcher, takes the stored graphics object, keeps a copy as a baseline and binds it with
 * the units to the layout. The save button calls save, which writes only when the graphics no
 * longer equal that copy. A write stores the profile and the glider built from it, then calls
 * settingsUpdated.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.GraphicsSettingsBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Graphics
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.persistence.toUnitData

class GraphicsSettingsFragment : SettingsFragment() {

    private var binding: GraphicsSettingsBinding? = null
    private lateinit var graphicsOld: Graphics
    var graphics = Graphics()

    override fun load() {
        // Launched in GlobalScope, so it is not cancelled with the fragment. With no default
        // profile nothing is bound, and graphicsOld stays unset.
        GlobalScope.launch(Dispatchers.Main) {
            val settings = withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfile()?.settings
            }

            settings?.let {
                // graphics is the settings' own object, not a copy, so edits made through the
                // binding change it directly. The copy taken next is what save compares against.
                graphics = it.graphics
                graphicsOld = graphics.copy()
                units = it.units.toUnitData()

                binding?.let { binding ->
                    with(binding) {
                        setUnits(units)
                        setGraphics(graphics)
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = GraphicsSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load starts first, but its read is asynchronous, so a save tap before it finishes meets
        // an unset graphicsOld and writes nothing.
        load()
        view.findViewById<FloatingActionButton>(R.id.save_settings)?.apply {
            setOnClickListener { save() }
        }
    }

    override fun save() {
        // Saves only after load has set the baseline and when the values differ; unchanged
        // graphics are not written.
        if (::graphicsOld.isInitialized && graphicsOld != graphics) {
            // The profile is fetched again on IO, and settingsUpdated is called even when no
            // default profile exists.
            GlobalScope.launch(Dispatchers.IO) {
                profileRepository.getDefaultProfile()?.let { p ->
                    p.settings.graphics = graphics
                    profileRepository.saveProfile(p)
                    profileRepository.saveGlider(p.toGliderFull())
                }
                settingsUpdated()
            }
        }
    }
}
