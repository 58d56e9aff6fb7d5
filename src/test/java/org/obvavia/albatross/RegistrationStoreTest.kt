package org.obvavia.albatross

import android.os.Environment
import app.register.RegistrationStore
import app.vario.SettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Loading the registrations. The entries here are written straight into the backup file or the
 * preferences, as an earlier run of the program would have left them, only to check loading:
 * loading does not validate, so their codes are arbitrary text, not registration codes.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backup = File(File(Environment.getExternalStorageDirectory(), "Albatross"), "albatross.json")
    /**
     * One entry, serial 4711, in the format the store reads from the file and the preferences.
     */
    private val json = """{"registrationData":[{"serial":"4711","registrationCode":"loadonly","lightVersion":false}]}"""

    /** A fresh process: SettingsStore is a process-wide singleton over this start's preferences. */
    @Before
    fun freshProcess() {
        SettingsStore.companion.value = SettingsStore(app, null)
    }

    @Test
    fun nothingRegisteredFindsNothing() {
        // No loadRegistration here: the list is still empty, not null.
        val store = RegistrationStore(app)

        assertNull(store.findBySerial("12345"))
        assertTrue(store.registrationFile!!.registrationData.isEmpty())
        // A lookup that finds nothing still records the find_serial_number event as the latest
        // one.
        assertEquals("find_serial_number", FirebaseAnalytics.getInstance(app).eventNames.last())
    }

    @Test
    fun emptyPreferencesLoadTheBackupFileAndKeepIt() {
        backup.parentFile!!.mkdirs()
        backup.writeText(json)
        val store = RegistrationStore(app)

        store.loadRegistration()

        assertEquals(listOf("4711"), store.registrationFile!!.registrationData.map { it.serial })
        assertEquals("4711", store.findBySerial("4711")!!.serial)
        assertNull(store.findBySerial("4712"))
        // copied into the preferences, so the next start reads them from there
        val restarted = RegistrationStore(app)
        backup.delete()
        restarted.loadRegistration()
        assertEquals(listOf("4711"), restarted.registrationFile!!.registrationData.map { it.serial })
        assertTrue(backup.readText().contains("\"4711\""))
    }

    @Test
    fun unreadableBackupIsDeleted() {
        backup.parentFile!!.mkdirs()
        backup.writeText("not json")
        val store = RegistrationStore(app)

        store.loadRegistration()

        assertTrue(store.registrationFile!!.registrationData.isEmpty())
        assertFalse(backup.exists())
        // Text that does not parse is not copied into the preferences, which stay empty.
        assertEquals("", SettingsStore.companion.get(app).prefs.getString("registration", ""))
    }
}
