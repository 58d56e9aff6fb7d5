/*
 * Drives the settings screens through SettingsActivity under Robolectric, on the database the app
 * seeds. Tests click tiles in the grid, edit widgets through their own dialogs, and leave screens
 * so that they save. Each test first waits for the seeded default profile, then builds a new
 * activity. open and view push a screen into the settings_fragment container, and back pops it,
 * which is when the screen saves. Loading and saving run on IO coroutines, so stored results are
 * mostly checked by polling with waitFor. Most edits follow one order: open, wait for the load,
 * change a widget, go back, wait for the stored value, then reopen and wait for it to be shown.
 */
package org.obvavia.albatross.screens.settings

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.flask.colorpicker.ColorPickerView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.event2.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.UnitDefaults
import org.obvavia.albatross.persistence.Profile
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosColorChooser
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosRadioGroupUnit
import org.obvavia.albatross.screens.settings.SettingsTestSupport.byTitle
import org.obvavia.albatross.screens.settings.SettingsTestSupport.descendants
import org.obvavia.albatross.screens.settings.SettingsTestSupport.idle
import org.obvavia.albatross.screens.settings.SettingsTestSupport.profile
import org.obvavia.albatross.screens.settings.SettingsTestSupport.row
import org.obvavia.albatross.screens.settings.SettingsTestSupport.shown
import org.obvavia.albatross.screens.settings.SettingsTestSupport.typeValue
import org.obvavia.albatross.screens.settings.SettingsTestSupport.updateProfile
import org.obvavia.albatross.screens.settings.SettingsTestSupport.waitFor
import org.obvavia.albatross.screens.settings.SettingsTestSupport.waitForSeed
import org.obvavia.albatross.screens.settings.root.SettingsActivity
import org.obvavia.albatross.screens.settings.root.SettingsListItemsFactory
import org.obvavia.albatross.screens.settings.units.UnitsSettingsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The settings grid and its screens, started like the app does, on the real database. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Built again by start before each test; every helper below works on its fragment manager and
     * views.
     */
    private lateinit var activity: SettingsActivity

    @Before
    fun start() {
        // The default profile must exist first, because profile() and updateProfile assert it with
        // !!.
        waitForSeed()
        // setup() runs the activity through create, start and resume, so the grid is on screen
        // when a test begins.
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    private fun open(titleId: Int): Fragment {
        // The index into the factory's list is used as the adapter position, so the grid must show
        // items in that order. An unknown title gives -1, and row then finds no holder.
        val position = SettingsListItemsFactory.items.indexOfFirst { it.titleId == titleId }
        activity.findViewById<RecyclerView>(R.id.rvMenuList).row(position).performClick()
        idle()
        // The screen is whatever fragment now sits in the settings_fragment container; !! fails
        // the test if the click put nothing there.
        return activity.supportFragmentManager.findFragmentById(R.id.settings_fragment)!!
    }

    /** Leaving a screen saves it (SettingsFragment.onDestroyView). */
    private fun back() {
        // The pop is immediate, so the fragment's view is destroyed and its save started before
        // the call returns. idle then runs what that posted.
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
    }

    /** Opens the screen and waits until it has loaded the profile (units are set by every screen but Cloud). */
    private fun view(titleId: Int): View {
        val screen = open(titleId) as SettingsFragment
        waitFor("screen loaded") { screen.units != null || screen is CloudSettingsFragment }
        // Runs view updates posted after the load, so the fields hold profile values before a test
        // reads or types into them.
        idle()
        return screen.requireView()
    }

    @Test
    fun everyTileOpensItsScreen() {
        // One entry per screen tile, mapping title string to fragment class; the grid has one more
        // tile, the empty one, which is checked after the loop.
        val expected = mapOf(
            R.string.settings_menu_item_glider to GliderSettingsFragment::class,
            R.string.settings_menu_item_warnings to WarningsSettingsFragment::class,
            R.string.settings_menu_item_voice to VoiceSettingsFragment::class,
            R.string.settings_menu_item_graphic to GraphicsSettingsFragment::class,
            R.string.settings_menu_item_vario to VarioSCettingsFragment::class,
            R.string.settings_menu_item_servo to ServoSettingsFragment::class,
            R.string.settings_menu_item_units to UnitsSettingsFragment::class,
            R.string.settings_cloud to CloudSettingsFragment::class,
            R.string.settings_beep to BeepSettingsFragment::class,
        )
        // With nine screens listed this expects ten items, so a new tile that is not listed here
        // breaks the count.
        assertEquals(expected.size + 1, SettingsListItemsFactory.items.size)
        for ((titleId, screen) in expected) {
            // Each screen is popped before the next tile is clicked, so the grid is usable again
            // and the container holds one fragment at a time.
            assertEquals(screen, open(titleId)::class)
            back()
        }
        // The empty tile opens nothing.
        val empty = SettingsListItemsFactory.items.indexOfFirst { it.titleId == R.string.task_menu_empty }
        activity.findViewById<RecyclerView>(R.id.rvMenuList).row(empty).performClick()
        idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.settings_fragment))
    }

    /**
     * Types [typed] into the field, leaves the screen, and checks the profile and the reopened screen. A field
     * with an [enabled] flag is first switched on by its own switch, and the flag must be saved too.
     */
    private fun editAndReopen(titleId: Int, field: String, typed: String, stored: (Profile) -> String, expected: String = typed,
                              enabled: ((Profile) -> Boolean)? = null) {
        val edit = view(titleId).byTitle<AlbatrosEditTextView>(field)
        // Gives the IO load started by view time to post its results, then runs them, before the
        // widget is touched.
        Thread.sleep(300)
        idle()
        if (enabled != null) {
            val switch = edit.findViewById<CompoundButton>(R.id.swEditEnabled)
            assertTrue(switch.isShown)
            // A click toggles, so it is sent only while the switch is off; clicking a checked
            // switch would turn the field off.
            if (!switch.isChecked) switch.performClick()
            assertTrue(edit.findViewById<View>(R.id.etValue).isEnabled)
        }
        edit.typeValue(typed)
        back()
        // Polls until the profile holds expected and, when there is a flag, the flag reads true.
        // With no flag, null != false lets that half pass.
        waitFor("$field saved as $expected") { stored(profile()) == expected && enabled?.invoke(profile()) != false }
        val reopened = view(titleId).byTitle<AlbatrosEditTextView>(field)
        // The reopened field must show the typed text, which equals expected in every call below,
        // since none of them passes expected.
        waitFor("$field shown again") { reopened.shown() == typed && (enabled == null || reopened.isEditEnabled()) }
        back()
    }

    @Test
    fun typedValuesAreSavedAndShownAgain() {
        // Stored values are compared through toString, so the typed text must be their exact
        // string form: 5.5 for the battery, 70 for the volume.
        editAndReopen(R.string.settings_menu_item_glider, "Model name", "Discus 2", { it.settings.glider!!.modelName })
        editAndReopen(R.string.settings_menu_item_warnings, "Battery", "5.5", { it.settings.warnings.battery.toString() })
        editAndReopen(R.string.settings_menu_item_voice, "Volume", "70", { it.settings.voice.volume.toString() })
        editAndReopen(R.string.settings_menu_item_vario, "Zero frequency", "600", { it.settings.varioSC.zeroFrequency.toString() })
        // The three calls with enabled also prove that the switch state is saved along with the
        // value.
        editAndReopen(R.string.settings_menu_item_vario, "Quiet range", "0.5", { it.settings.varioSC.quiteRange.toString() },
            enabled = { it.settings.varioSC.quiteRangeEnabled })
        editAndReopen(R.string.settings_menu_item_servo, "Thermal page", "20", { it.settings.servo.thermalPage.toString() },
            enabled = { it.settings.servo.thermalPageEnabled })
        editAndReopen(R.string.settings_menu_item_graphic, "Tail duration", "240", { it.settings.graphics.tailDuration.toString() },
            enabled = { it.settings.graphics.tailEnabled })
        editAndReopen(R.string.settings_cloud, "Cloud e-mail", "pilot@example.org", { it.settings.cloud.emailCloud })
        editAndReopen(R.string.settings_beep, "First distance beep", "12", { it.settings.beeps.distanceOneBeepTime.toString() })
    }

    @Test
    fun refusedValuesAreNotSaved() {
        // Snapshot of the settings before any edit, used as the reference for values that must
        // survive.
        val before = profile().settings
        val screen = view(R.string.settings_menu_item_voice)
        val volume = screen.byTitle<AlbatrosEditTextView>("Volume")
        waitFor("volume loaded") { volume.shown() == before.voice.volume.toString() }
        // An empty entry is refused, so the field keeps the loaded volume.
        volume.typeValue("")
        assertEquals(before.voice.volume.toString(), volume.shown())
        // An entry above the range is clamped rather than refused: 150 is shown as 100, and 100 is
        // what gets saved.
        volume.typeValue("150")
        assertEquals("100", volume.shown())
        back()
        waitFor("clamped volume saved") { profile().settings.voice.volume == 100 }
        assertNotEquals(150, profile().settings.voice.volume)

        val name = view(R.string.settings_menu_item_glider).byTitle<AlbatrosEditTextView>("Model name")
        waitFor("model name loaded") { name.shown() == before.glider!!.modelName }
        name.typeValue("")
        back()
        // The model name must stay as before, so there is no changed value to poll for; a fixed
        // pause lets any save finish before the profile is read.
        Thread.sleep(200)
        idle()
        assertEquals(before.glider!!.modelName, profile().settings.glider!!.modelName)
    }

    @Test
    fun wholeNumberInFeetIsSavedBackAsTheSameMetres() {
        // Written straight to the database before the screen opens: altitude 50 m, with feet as
        // the display unit.
        updateProfile { settings.units.altitude = AppUnit.FT; settings.voice.altitude = 50 }
        val screen = view(R.string.settings_menu_item_voice)
        val altitude = screen.byTitle<AlbatrosEditTextView>("Altitude")
        // 50 m / 0.3048 = 164.04 ft, shown as the whole number 164.
        waitFor("altitude in ft") { altitude.shown() == "164" }
        // Changing another field gives the screen something to save when it is left, with the
        // altitude saved along with it.
        screen.byTitle<AlbatrosEditTextView>("Volume").typeValue("60")
        back()
        waitFor("voice saved") { profile().settings.voice.volume == 60 }
        // Converting the shown 164 ft back gives 164 × 0.3048 = 49.99 m, which rounds down to 49,
        // yet the saved altitude must still be 50.
        assertEquals(50, profile().settings.voice.altitude)
    }

    @Test
    fun chosenUnitAndColourAreSavedAndShownAgain() {
        val altitude = view(R.string.settings_menu_item_units).byTitle<AlbatrosRadioGroupUnit>("Altitude")
        val group = altitude.findViewById<RadioGroup>(R.id.rgGroup)
        // The group is filled when the units load, with one button per entry of altitude_list.
        waitFor("units loaded") { group.childCount == UnitDefaults.altitude_list.size }
        // Picks the first unit that differs from the current one, so the click is a real change.
        val other = UnitDefaults.altitude_list.indexOfFirst { it != profile().settings.units.altitude }
        (group.getChildAt(other) as RadioButton).performClick()
        back()
        waitFor("altitude unit saved") { profile().settings.units.altitude == UnitDefaults.altitude_list[other] }
        val reopened = view(R.string.settings_menu_item_units).byTitle<AlbatrosRadioGroupUnit>("Altitude")
            .findViewById<RadioGroup>(R.id.rgGroup)
        // Comparing the checked id with the list index holds only while each button's id is its
        // position in the group.
        waitFor("altitude unit shown again") { reopened.checkedRadioButtonId == other }
        back()

        val track = view(R.string.settings_menu_item_graphic).byTitle<AlbatrosColorChooser>("Track line")
        val oldColour = profile().settings.graphics.trackLine
        // as? gives null for any background that is not a plain colour, so the wait goes on until
        // the swatch is painted with the stored colour.
        waitFor("graphics loaded") { (track.findViewById<View>(R.id.vColor).background as? android.graphics.drawable.ColorDrawable)?.color == oldColour }
        track.findViewById<View>(R.id.vColor).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Taps the second swatch of the picker (six columns).
        val palette = picker.window!!.decorView.descendants().filterIsInstance<ColorPickerView>().first()
        // For a 600 px wide palette a cell is 100 px, so the touch lands at (150, 50), the centre
        // of the first row's second cell.
        val cell = palette.width / 6f
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 1.5f, cell * 0.5f, 0))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val chosen = track.color
        // The test needs the second swatch to differ from the stored track colour; if it matched,
        // this assertion would fail.
        assertNotEquals(oldColour, chosen)
        back()
        waitFor("colour saved") { profile().settings.graphics.trackLine == chosen }
        val swatch = view(R.string.settings_menu_item_graphic).byTitle<AlbatrosColorChooser>("Track line").findViewById<View>(R.id.vColor)
        waitFor("colour shown again") { (swatch.background as? android.graphics.drawable.ColorDrawable)?.color == chosen }
    }

    @Test
    fun servoScreenShowsThePulseOfTheLastAirData() {
        val pulse = view(R.string.settings_menu_item_servo).byTitle<AlbatrosEditTextView>("Current pulse")
        // An air-data packet (type 1) with the servo pulse 1500 (little-endian) at offset 2.
        val packet = ByteArray(64).also { it[0] = 1; it[2] = 0xDC.toByte(); it[3] = 0x05 }
        // The servo screen must be subscribed to EventBus.instance while it is open for the field
        // to change.
        EventBus.instance.post(UsbData(packet))
        waitFor("pulse shown") { pulse.shown() == "1500" }
    }
}
