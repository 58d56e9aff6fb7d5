/*
 * Opens the Room database through DB.createInstance, waits until seeding has finished, then writes
 * and reads through each repository. runBlocking on Dispatchers.IO keeps every DAO call off the
 * main thread. The order of steps matters. The nav-box count is awaited first because seeding
 * inserts those last. The glider and nav-box counts that follow assume the seeded rows are already
 * there.
 */
package org.obvavia.albatross.persistence

import android.app.Application
import app.repository.NavBoxSettingsRepository
import app.repository.ProfileRepository
import app.repository.StateStorageRepository
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.data.GliderFull
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseRepositoryTest {

    @Test
    fun seededDatabaseStoresAndReadsBackThroughRepositories() = runBlocking(Dispatchers.IO) {
        val db = DB.createInstance(RuntimeEnvironment.getApplication())
        val navBoxes = NavBoxSettingsRepository(db.navBoxSettingsDao())
        // Seeding runs on its own coroutine after the first open; the nav boxes are inserted last.
        var waited = 0
        // Polls at most 100 times at 50 ms, about five seconds. The cap stops the loop from
        // hanging, and the assertion after it reports any shortfall.
        while (navBoxes.navBoxSettingsDao.getAll().size < DB.INITIAL_NAVBOX_SETTINGS.size && waited < 100) {
            delay(50)
            waited++
        }
        assertEquals(DB.INITIAL_NAVBOX_SETTINGS.size, navBoxes.dao.getAll().size)

        val profiles = ProfileRepository(db.profileDao(), db.gliderDao(), db.navBoxSettingsDao())
        val seeded = db.profileDao().findDefault()
        assertNotNull(seeded)
        assertTrue(seeded!!.isDefault)

        seeded.profileName = "Competition"
        // Flipping the flag makes the saved value differ from the seeded one, whatever the seed
        // was.
        seeded.settings.beeps.penaltyEnabled = !seeded.settings.beeps.penaltyEnabled
        profiles.saveProfile(seeded)
        val profile = profiles.getDefaultProfileAsync()
        assertEquals("Competition", profile?.profileName)
        assertEquals(seeded.settings.beeps.penaltyEnabled, profile?.settings?.beeps?.penaltyEnabled)

        profiles.insertGlider(GliderFull(electronicsCompensationEnabled = true, electronicsCompensation = 7))
        val gliders = profiles.getAllGliders()
        // Two gliders: the seeded one plus this insert. last() relies on getAllGliders returning
        // the new row last.
        assertEquals(2, gliders.size)
        // The compensation is stored as a Short, hence the 7.toShort().
        assertEquals(7.toShort(), gliders.last().electronicsCompensation)
        assertTrue(gliders.last().electronicsCompensationEnabled)

        // The row is tied to the new glider's id, so the lookup by title, screen and glider id
        // finds only this row.
        profiles.insertSetting(NavBoxSettings(screenId = "test", data_field = "vario", titleId = "vario_title", glider_id = gliders.last().id))
        val stored = navBoxes.dao.getNavBoxBy("vario_title", "test", gliders.last().id)
        assertEquals("vario", stored?.data_field)
        // The seeded nav boxes plus the one just inserted.
        assertEquals(DB.INITIAL_NAVBOX_SETTINGS.size + 1, profiles.getAllNavBoxSettings().size)

        val state = StateStorageRepository(db.stateStorageDao())
        state.updateBallast(12.5f)
        state.saveTask("Cup")
        assertEquals(12.5f, state.getBallast(), 0.0f)
        // saveTask stores the name under the key "last_task".
        assertEquals("Cup", state.findById("last_task")?.stateValue)

        val users = UserRepository(db.userDao())
        // Relies on seeding having created a user with id 1.
        assertEquals(1, users.getCurrentAsync(1)?.userId)
    }
}
