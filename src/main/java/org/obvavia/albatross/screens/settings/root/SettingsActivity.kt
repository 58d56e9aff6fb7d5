/*
 * Settings screen: a grid menu of setting categories where tapping an item swaps the matching
 * fragment into the settings container. onCreate inflates the layout before initAdapter, because
 * initAdapter reaches the list view through that layout. The lazy adapter routes each click to
 * onSettingsItemClick. It maps the item type to a new fragment via selectSettingFragment and
 * commits a replace transaction added to the back stack.
 */
package org.obvavia.albatross.screens.settings.root

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.activity_settings.*
import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.DaggerActivity
import org.obvavia.albatross.screens.base.grid.FitLandscapeGridLayoutManager
import org.obvavia.albatross.screens.base.grid.FitPortraitGridLayoutManager
import org.obvavia.albatross.screens.base.grid.GridItem
import org.obvavia.albatross.screens.settings.BeepSettingsFragment
import org.obvavia.albatross.screens.settings.CloudSettingsFragment
import org.obvavia.albatross.screens.settings.EmptySettings
import org.obvavia.albatross.screens.settings.GliderSettingsFragment
import org.obvavia.albatross.screens.settings.GraphicsSettingsFragment
import org.obvavia.albatross.screens.settings.PilotSettingsFragment
import org.obvavia.albatross.screens.settings.ServoSettingsFragment
import org.obvavia.albatross.screens.settings.VarioSCettingsFragment
import org.obvavia.albatross.screens.settings.VoiceSettingsFragment
import org.obvavia.albatross.screens.settings.WarningsSettingsFragment
import org.obvavia.albatross.screens.settings.units.UnitsSettingsFragment

class SettingsActivity : DaggerActivity() {


    private val adapter by lazy {
        SettingsListAdapter().apply {
            setOnItemClick(::onSettingsItemClick)
        }
    }

    /**
     * True in landscape; it is read once, on first use in initAdapter, to choose between the
     * landscape and portrait grid layout managers.
     */
    private val orientation by lazy {
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun initAdapter() {
        rvMenuList.adapter = adapter
        if (orientation) {
            rvMenuList.layoutManager = FitLandscapeGridLayoutManager(this, 2, 3, false)
        } else {
            rvMenuList.layoutManager = FitPortraitGridLayoutManager(this, 2, 3, false)
        }
    }

    private fun onSettingsItemClick(item: GridItem) {
        try {
            // Items titled with the empty placeholder string open nothing.
            if (item.titleId != R.string.task_menu_empty) {
                startSettingFragment(item.type as SettingsItemType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This when must stay exhaustive over the sealed type, so each new SettingsItemType needs a
     * branch here.
     */
    private fun selectSettingFragment(type: SettingsItemType): Fragment = when(type) {
        SettingsItemType.User -> PilotSettingsFragment()
        SettingsItemType.Glider -> GliderSettingsFragment()
        SettingsItemType.Warnings -> WarningsSettingsFragment()
        SettingsItemType.Voice -> VoiceSettingsFragment()
        SettingsItemType.Graphics -> GraphicsSettingsFragment()
        SettingsItemType.VarioSc -> VarioSCettingsFragment()
        SettingsItemType.Servo -> ServoSettingsFragment()
        SettingsItemType.Units -> UnitsSettingsFragment()
        SettingsItemType.Cloud -> CloudSettingsFragment()
        SettingsItemType.Beeps -> BeepSettingsFragment()
        SettingsItemType.Empty -> EmptySettings()
    }

    private fun startSettingFragment(type: SettingsItemType) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // The back stack entry and the fragment tag both use the type's toString, and pressing
        // Back reverses this replace.
        fragmentTransaction.addToBackStack(type.toString())
        fragmentTransaction.replace(R.id.settings_fragment, selectSettingFragment(type), type.toString())
        fragmentTransaction.setCustomAnimations(
            R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom,
            0,0
            )
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.settings)
        // Must run before initAdapter, which uses rvMenuList from this layout.
        setContentView(R.layout.activity_settings)
        initAdapter()
    }

}
