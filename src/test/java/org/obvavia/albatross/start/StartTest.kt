/*
 * Starts the real application under Robolectric and checks the path from the splash screen to the
 * main menu and on to several screens, using the app's own component graph and database. Each test
 * first closes and drops the DB singleton so it behaves like a new process. Seeding and imports
 * then run as background work that the tests wait for by polling. Database calls go through io
 * because Room rejects queries on the main thread the test runs on. Helpers set the storage
 * permission before building MainActivity, lay out its tile list so that rows exist, and parse
 * backup JSON files back with Gson.
 */
package org.obvavia.albatross.start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event2.EventBus
import app.flight.FlightViewModel
import app.flight.MapTaskViewModel
import app.flight.NavBoxSettingsUpdater
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.AlbatrossApplication
import org.obvavia.albatross.EditNavBoxSettingsActivity
import org.obvavia.albatross.FPViewActivity
import org.obvavia.albatross.R
import org.obvavia.albatross.RegistrationActivity
import org.obvavia.albatross.SplashActivity
import org.obvavia.albatross.TasksActivity
import org.obvavia.albatross.data.GliderFull
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.flight.FPView
import org.obvavia.albatross.persistence.AlbatrosDB
import org.obvavia.albatross.persistence.DB
import org.obvavia.albatross.persistence.NavBoxSettings
import org.obvavia.albatross.screens.flight.info.FlightInfoActivity
import org.obvavia.albatross.screens.flight.info.FlightInfoViewModel
import org.obvavia.albatross.screens.logbook.LogbookActivity
import org.obvavia.albatross.screens.main.MainActivity
import org.obvavia.albatross.screens.settings.GliderChooserFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The start of the app as Android runs it: the manifest's AlbatrossApplication, splash, main menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Read through getters, so each use sees the application Robolectric made for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AlbatrossApplication
    private val mainLooper get() = shadowOf(Looper.getMainLooper())
    /**
     * External-storage folder the menu imports backups from and writes them back to.
     */
    private val backup get() = File(Environment.getExternalStorageDirectory(), "Albatross/Backup")

    /** Each test is a fresh process: the database singleton of a previous test is dropped. */
    @Before
    fun freshProcess() = dropDatabaseSingleton()

    private fun dropDatabaseSingleton() {
        // Reflection on the private static field named instance: the open database is closed and
        // the field set to null, so the next DB.createInstance opens the file anew.
        val field = DB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AlbatrosDB?)?.close()
        field.set(null, null)
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            // The condition is checked before the looper runs, and an exception from it fails the
            // test at once, unlike waitFor in the settings tests.
            if (cond()) return
            Thread.sleep(10)
            mainLooper.idle()
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Room refuses the main thread, which a Robolectric test runs on. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Seeding counts as finished once the nav-box table holds as many rows as
     * DB.INITIAL_NAVBOX_SETTINGS.
     */
    private fun seeded() = io { app.appComponent.profileRepositoryProvider.get().getAllNavBoxSettings().size ==
        DB.INITIAL_NAVBOX_SETTINGS.size }

    private fun startMenu(storageGranted: Boolean = true): ActivityController<MainActivity> {
        // The permission is set before the activity is built, because setup() runs create, start
        // and resume in one go.
        if (storageGranted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun tiles(menu: MainActivity): RecyclerView {
        val list = menu.findViewById<RecyclerView>(R.id.rvMenuList)
        // A detached RecyclerView has no children until it is measured and laid out; 480 × 800
        // holds all six rows, as the splash test checks.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list
    }

    @Test
    fun splashShowsVersionThenMainMenuWithSixTiles() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version: 2.4", splash.findViewById<TextView>(R.id.version).text.toString())
        // After 4900 ms of looper time nothing has started, but 100 ms later, 5000 ms in all,
        // MainActivity has, which pins the delay between the two.
        mainLooper.idleFor(Duration.ofMillis(4900))
        assertNull(shadowOf(splash).nextStartedActivity)

        mainLooper.idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(splash.isFinishing)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The menu is built from the very intent the splash sent.
        val menu = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = tiles(menu)
        assertEquals(6, list.adapter!!.itemCount)
        // childCount equals the item count only if every tile was laid out inside 480 × 800.
        assertEquals(6, list.childCount)
        assertEquals("Flight", list.getChildAt(0).findViewById<TextView>(R.id.ivMenuTitle).text.toString())
    }

    @Test
    fun firstStartSeedsDatabaseWhichSurvivesRestart() {
        // Building the splash alone starts the first-start seeding; the controller is not kept.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("seed rows") { seeded() }
        val profiles = app.appComponent.profileRepositoryProvider.get()
        io {
            assertTrue(profiles.getDefaultProfile()!!.isDefault)
            // A fresh database holds one glider, one user and a default profile.
            assertEquals(1, profiles.getAllGliders().size)
            assertEquals(1, app.appComponent.userRepositoryProvider.get().userDao.getUserCount())
            // The extra glider with compensation 9 marks a row added after seeding.
            profiles.insertGlider(GliderFull(electronicsCompensation = 9))
        }

        // A restart opens the same file again: the rows are there and nothing is seeded twice.
        dropDatabaseSingleton()
        // The same file is reopened after the singleton is dropped, as a restart would.
        val reopened = DB.createInstance(app)
        io {
            // Two gliders, the seeded one plus the inserted one, so seeding did not add another
            // glider.
            assertEquals(2, reopened.gliderDao().getAllGliders().size)
            // electronicsCompensation is a Short, hence 9.toShort().
            assertEquals(9.toShort(), reopened.gliderDao().getAllGliders().last().electronicsCompensation)
            // The nav-box count still equals the seed list, not twice its size.
            assertEquals(DB.INITIAL_NAVBOX_SETTINGS.size, reopened.navBoxSettingsDao().getAll().size)
            assertNotNull(reopened.profileDao().findDefault())
        }
    }

    @Test
    fun viewModelFactoryMakesItsFourViewModels() {
        val factory = app.appComponent.viewModelFactoryProvider.get()
        // create must return an instance of exactly the requested class.
        assertEquals(FlightViewModel::class.java, factory.create(FlightViewModel::class.java).javaClass)
        assertEquals(MapTaskViewModel::class.java, factory.create(MapTaskViewModel::class.java).javaClass)
        assertEquals(NavBoxSettingsUpdater::class.java, factory.create(NavBoxSettingsUpdater::class.java).javaClass)
        assertEquals(FlightInfoViewModel::class.java, factory.create(FlightInfoViewModel::class.java).javaClass)
    }

    @Test
    fun startedActivityGetsItsFieldsFromAppComponent() {
        val menu = startMenu().get()
        // assertSame: the injected repository and manager must be the very instances the app
        // component provides.
        assertSame(app.appComponent.profileRepositoryProvider.get(), menu.profileRepository)
        assertSame(app.appComponent.registrationManagerProvider.get(), menu.registrationManager)
        assertNotNull(menu.dispatchingAndroidInjector)
    }

    @Test
    fun eachTileOpensItsScreen() {
        val expected = listOf(FlightInfoActivity::class.java, TasksActivity::class.java,
            LogbookActivity::class.java, null, RegistrationActivity::class.java, null)
        expected.forEachIndexed { i, screen ->
            val menu = startMenu().get()
            tiles(menu).getChildAt(i).performClick()
            mainLooper.idle()
            val started = shadowOf(menu).nextStartedActivity
            // Tile 3 shows a glider chooser fragment, tile 5 neither starts nor shows anything,
            // and the other four start the activity listed for them.
            when (i) {
                3 -> assertTrue(menu.supportFragmentManager.findFragmentByTag("choose") is GliderChooserFragment)
                5 -> { // the logo does nothing
                    assertNull(started)
                    assertNull(menu.supportFragmentManager.findFragmentByTag("choose"))
                }
                else -> assertEquals(screen!!.name, started.component!!.className)
            }
        }
    }

    @Test
    fun backupsAreImportedAtStartAndWrittenBackOnStop() {
        // The backup files exist before the menu starts, so that start imports them.
        backup.mkdirs()
        // Marker rows: a glider with compensation 42 and a nav box with screen id backup, each
        // found later by that value.
        File(backup, "glider_backup.json").writeText(Gson().toJson(listOf(GliderFull(electronicsCompensation = 42))))
        File(backup, "navbox_backup.json").writeText(Gson().toJson(listOf(NavBoxSettings(screenId = "backup", titleId = "vario_title"))))

        val controller = startMenu()
        val root = Environment.getExternalStorageDirectory()
        // The menu start creates these folders when storage is granted.
        assertTrue(File(root, "Albatross/Flights").isDirectory)
        assertTrue(File(root, "Albatross/Tasks").isDirectory)
        val profiles = app.appComponent.profileRepositoryProvider.get()
        waitFor("glider import") { io { profiles.getAllGliders() }.any { it.electronicsCompensation == 42.toShort() } }
        waitFor("nav-box import") { io { profiles.getAllNavBoxSettings() }.any { it.screenId == "backup" } }
        // Once the imports are done, the menu must have hidden its loader view.
        waitFor("loader hidden") { controller.get().findViewById<View>(R.id.loader).visibility == View.GONE }

        // The seed rows and the imported ones are all in the database before the stop.
        waitFor("seed rows") { io { profiles.getAllNavBoxSettings() }.size == DB.INITIAL_NAVBOX_SETTINGS.size + 1 }

        // The old files are removed, so any backup found after the stop was written by it.
        File(backup, "glider_backup.json").delete()
        File(backup, "navbox_backup.json").delete()
        // pause then stop runs the menu's stop path, after which the backups must appear.
        controller.pause().stop()
        // The database rows at stop time, which each written file must equal.
        val gliders = io { profiles.getAllGliders() }
        val boxes = io { profiles.getAllNavBoxSettings() }
        // read gives null while a file is missing or unreadable, so the wait continues until both
        // files parse to the database lists.
        waitFor("backup written") {
            read<GliderFull>(File(backup, "glider_backup.json")) == gliders &&
                read<NavBoxSettings>(File(backup, "navbox_backup.json")) == boxes
        }
        // The seeded glider and the imported one.
        assertEquals(2, gliders.size)
    }

    private inline fun <reified T> read(file: File): List<T>? = try {
        // Gson needs an explicit List<T> type even for a reified T; getParameterized builds it at
        // run time.
        Gson().fromJson<List<T>>(file.readText(), com.google.gson.reflect.TypeToken.getParameterized(List::class.java, T::class.java).type)
    } catch (e: Exception) {
        // Any failure to read or parse counts as no backup yet.
        null
    }

    @Test
    fun menuShowsWhenStorageIsRefused() {
        val controller = startMenu(storageGranted = false)
        val menu = controller.get()
        // The menu asked for storage with request code 12 because the permission was missing.
        assertEquals(12, shadowOf(menu).lastRequestedPermission.requestCode)
        // The refusal is delivered by hand, as the system dialog would deliver it.
        menu.onRequestPermissionsResult(12, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        // All six tiles are still shown after the refusal.
        assertEquals(6, tiles(menu).childCount)
    }

    private fun airData(pitchRad: Float, rollRad: Float) = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN)
        .put(0, 1).putFloat(20, pitchRad).putFloat(24, rollRad).array()

    private fun FPView.angle(name: String) =
        FPView::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)

    @Test
    fun attitudeScreenTurnsWithAirData() {
        val screen = Robolectric.buildActivity(FPViewActivity::class.java).setup().get()
        val view = screen.findViewById<FPView>(R.id.fpView)
        EventBus.instance.post(UsbData(airData(0.1f, -0.5f)))
        // Half a second of looper time lets the posted packet reach the view.
        mainLooper.idleFor(Duration.ofMillis(500))
        // 0.1 rad is 5.73°, expected with its sign flipped as -5.73. Roll keeps its sign, so -0.5
        // rad becomes -28.65°. Both are checked to within 0.01.
        assertEquals(-Math.toDegrees(0.1).toFloat(), view.angle("pitch"), 0.01f)
        assertEquals(Math.toDegrees(-0.5).toFloat(), view.angle("roll"), 0.01f)
    }

    @Test
    fun navBoxEditorListsAndRemovesNavBoxes() {
        waitFor("seed rows") { seeded() }     // the splash screen's warm-up
        val screen = Robolectric.buildActivity(EditNavBoxSettingsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.navbox_settings_recyclerview)
        // The editor lists the seeded boxes of glider 1, so this count is what it must show first.
        val seededForGlider1 = DB.INITIAL_NAVBOX_SETTINGS.count { it.glider_id == 1 }
        waitFor("nav-box list") { list.adapter?.itemCount == seededForGlider1 }
        // The first row's setting, kept so that its id can be looked for after removal.
        val removed = screen.settings[0]
        // A long click on position 0 removes that box, and the list must lose exactly one row.
        screen.onItemLongClick(0)
        waitFor("nav box removed") { list.adapter?.itemCount == seededForGlider1 - 1 }
        // No remaining setting may carry the removed id.
        assertTrue(screen.settings.none { it.settingId == removed.settingId })
    }
}
