package org.obvavia.albatross

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.register.RegisterDialogFragment
import app.vario.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * About: the registrations and the register dialog. No test here makes or stores a valid code:
 * the salts are placeholders, so no code validates. Entries written into the backup file or the
 * preferences below stand for what an earlier run left, only to check loading and the list:
 * loading does not validate, so their codes are arbitrary text.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AlbatrossApplication
    /**
     * The same path the registrations are backed up to: albatross.json in the Albatross folder on
     * external storage.
     */
    private val backup = File(File(Environment.getExternalStorageDirectory(), "Albatross"), "albatross.json")
    /**
     * A getter, not a value, so each use reads the SettingsStore that freshProcess set for this
     * test.
     */
    private val prefs get() = SettingsStore.companion.get(app).prefs

    /**
     * For example entries("1", "2") gives
     * {"registrationData":[{"serial":"1",...},{"serial":"2",...}]}, each with the code "loadonly".
     */
    private fun entries(vararg serials: String) = serials.joinToString(",", """{"registrationData":[""", "]}") {
        """{"serial":"$it","registrationCode":"loadonly","lightVersion":false}"""
    }

    /** Opens About as the main menu does: the registrations are loaded first (MainActivity.onResume). */
    private fun openAbout(): ActivityController<RegistrationActivity> {
        app.appComponent.registrationManagerProvider.get().loadRegistration()
        val controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        // Runs the posted work, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun listed(activity: RegistrationActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.registration_recycler_view)
        // A RecyclerView makes no rows until it is measured and laid out; this makes them exist so
        // their serials can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvSerial).text.toString()
        }
    }

    private fun openDialog(activity: RegistrationActivity): DialogFragment {
        activity.findViewById<Button>(R.id.btAddNew).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is shown under the register string as its tag, so a null lookup later means
        // it has closed.
        return activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.register)) as DialogFragment
    }

    /** A fresh process: SettingsStore is a process-wide singleton over this start's preferences. */
    @Before
    fun freshProcess() {
        SettingsStore.companion.value = SettingsStore(app, null)
    }

    @Test
    fun showsTheVersionAndNoRegistrationsAtFirst() {
        val activity = openAbout().get()

        assertEquals("Version: 2.4", activity.findViewById<android.widget.TextView>(R.id.tvVersion).text.toString())

        assertEquals(emptyList<String>(), listed(activity))
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btAddNew).visibility)
    }

    @Test
    fun invalidCodesAreRefusedAndNothingIsStored() {
        val activity = openAbout().get()
        for (code in listOf("12ab", "abcdefgh")) {
            val dialog = openDialog(activity)
            val root = dialog.requireView()
            // The serial and code fields are the root's EditText children, taken in layout order.
            val fields = (0 until (root as android.view.ViewGroup).childCount).map { root.getChildAt(it) }
                .filterIsInstance<EditText>()
            fields[0].setText("12345")
            fields[1].setText(code)
            // Lets the binding hand the typed text to the dialog's data before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // the dialog's binding hands the typed text to its RegistrationData2
            val data = (dialog as RegisterDialogFragment).registrationData
            assertEquals(listOf("12345", code), listOf(data.serial, data.key))
            val save = root.findViewById<Button>(R.id.registration_save)
            // The dialog keeps Save disabled: RegistrationData2.isValid() refuses the code.
            assertFalse(save.isEnabled)
            // Even a press that got through is refused by the activity's own check.
            save.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The press closes the dialog although nothing is stored, so the next round opens a
            // new one.
            assertNull(activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.register)))
        }

        // Nothing reached any of the three places: the list, the preferences and the backup file.
        assertEquals(emptyList<String>(), listed(activity))
        assertEquals(0, app.appComponent.registrationManagerProvider.get().registrationFile!!.registrationData.size)
        assertFalse(prefs.getString("registration", "")!!.contains("12345"))
        assertFalse(backup.exists() && backup.readText().contains("12345"))
    }

    @Test
    fun cancelClosesTheDialog() {
        val activity = openAbout().get()
        val dialog = openDialog(activity)

        dialog.requireView().findViewById<Button>(R.id.registration_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.register)))
    }

    @Test
    fun listAndBackupFileAgreeAfterRestartFromPreferences() {
        // an earlier run left its entries in the preferences; the backup file is gone
        prefs.edit().putString("registration", entries("1001", "1002")).commit()
        backup.parentFile!!.mkdirs() // the main menu makes the Albatross folder

        val activity = openAbout().get()

        assertEquals(listOf("1001", "1002"), listed(activity))
        val file = backup.readText()
        // Loading from the preferences rewrites the backup file, so both serials appear in it,
        // quoted.
        assertEquals(listOf(true, true), listOf("\"1001\"", "\"1002\"").map { file.contains(it) })
    }

    @Test
    fun listAndBackupFileAgreeAfterRestartFromFile() {
        // empty preferences (e.g. reinstalled app): the backup file is read
        backup.parentFile!!.mkdirs()
        backup.writeText(entries("2001"))

        val activity = openAbout().get()

        assertEquals(listOf("2001"), listed(activity))
        // Loading from the file copies the entries into the preferences.
        assertEquals(true, prefs.getString("registration", "")!!.contains("\"2001\""))
    }

    @Test
    fun atMostFiveEntriesAreOffered() {
        backup.parentFile!!.mkdirs()
        backup.writeText(entries("1", "2", "3", "4", "5"))

        val activity = openAbout().get()

        assertEquals(5, listed(activity).size)
        // With five entries the add button is hidden, so no sixth can be added here.
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.btAddNew).visibility)
    }

    @Test
    fun unregisteredDeviceIsNotFound() {
        backup.parentFile!!.mkdirs()
        backup.writeText(entries("3001"))
        openAbout()

        // Only the exact serial is found: 3002 is not, though 3001 is stored.
        assertNull(app.appComponent.registrationManagerProvider.get().findBySerial("3002"))
    }
}
