/*
 * Checks the glider chooser that the Settings tile opens inside the main screen against the glider
 * rows stored in the database. The test seeds the database and points the profile at the last
 * glider. It then drives the add button, the delete icon with its confirm dialog and a tap on a
 * name, waiting after each step until the table and the list's adapter agree. The
 * SettingsTestSupport helpers run queries off the main thread and idle the looper.
 */
package org.obvavia.albatross.screens.settings

import android.content.DialogInterface
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.data.GliderFull
import org.obvavia.albatross.data.updateGlider
import org.obvavia.albatross.screens.main.MainActivity
import org.obvavia.albatross.screens.main.MainItemType
import org.obvavia.albatross.screens.main.MainListItemsFactory
import org.obvavia.albatross.screens.settings.SettingsTestSupport.db
import org.obvavia.albatross.screens.settings.SettingsTestSupport.idle
import org.obvavia.albatross.screens.settings.SettingsTestSupport.io
import org.obvavia.albatross.screens.settings.SettingsTestSupport.profile
import org.obvavia.albatross.screens.settings.SettingsTestSupport.row
import org.obvavia.albatross.screens.settings.SettingsTestSupport.updateProfile
import org.obvavia.albatross.screens.settings.SettingsTestSupport.waitFor
import org.obvavia.albatross.screens.settings.SettingsTestSupport.waitForSeed
import org.obvavia.albatross.screens.settings.root.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings entry: the Settings tile of the main grid opens the glider chooser. */
@RunWith(RobolectricTestRunner::class)
class GliderChooserTest {

    /**
     * Read off the main thread through io; the list is expected to show the rows in this same
     * order.
     */
    private fun gliders() = io { db.gliderDao().getAllGliders() }

    @Test
    fun gliderListAddsDeletesAndPicksTheDefaultGlider() {
        waitForSeed()
        // the profile flies a glider that is not the first of the list
        io { db.gliderDao().insertGlider(GliderFull()) }
        // The last glider, which is the one just inserted, so it differs from the first row.
        val active = gliders().last()
        updateProfile { updateGlider(active) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tile is found by its type rather than by a fixed position.
        val tile = MainListItemsFactory.getItems().indexOfFirst { it.type == MainItemType.Settings }
        main.findViewById<RecyclerView>(R.id.rvMenuList).row(tile).performClick()
        idle()
        // The chooser is shown in the main screen's fragment container, not in a new activity.
        val chooser = main.supportFragmentManager.findFragmentById(R.id.main_fragment) as GliderChooserFragment
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.rvGliders)
        fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.tvName).text.toString() }

        waitFor("the stored gliders listed") { names() == gliders().map { it.gliderInfo.modelName } && names().isNotEmpty() }
        // After a short pause the profile still names the active glider, so opening the list has
        // not moved it to the first row.
        Thread.sleep(200)
        assertEquals(active.id, profile().settings.gliderId)

        val count = gliders().size
        chooser.requireView().findViewById<Button>(R.id.btAddNew).performClick()
        waitFor("a glider added") { gliders().size == count + 1 && list.adapter!!.itemCount == count + 1 }

        // The new glider is the last row, at index count, and deleting it asks for confirmation
        // first.
        list.row(count).findViewById<ImageView>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the glider deleted") { gliders().size == count && list.adapter!!.itemCount == count }

        chooser.requireView().findViewById<Button>(R.id.btAddNew).performClick()
        waitFor("another glider added") { list.adapter!!.itemCount == count + 1 }
        Thread.sleep(100)
        idle()
        // The glider added second, last in the table, is the one tapped.
        val picked = gliders().last()
        list.row(count).findViewById<TextView>(R.id.tvName).performClick()
        waitFor("the picked glider made the default profile's") { profile().settings.gliderId == picked.id }
        // Picking a glider also starts the settings screen.
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
