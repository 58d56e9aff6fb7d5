/*
 * Runs the Logbook activities under Robolectric on files from LogbookFixtures: the folder list, a
 * folder's flights, a flight's details with stats and laps, and the details' replay, mail and
 * upload actions. setUp resets the DB singleton and WorkManager, then waits for the seeded default
 * profile. io runs DAO work off the main thread. waitFor runs the main looper between sleeps and
 * treats an exception in its condition as not yet met. openFlight taps through the folder's list
 * and builds the details activity from the exact intent the list started, so that intent's extras
 * are tested too. Upload tests use a local CloudServer, which tearDown stops.
 */
package org.obvavia.albatross.screens.logbook

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.FlightsListActivity
import org.obvavia.albatross.R
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.persistence.DB
import org.obvavia.albatross.screens.base.custom.ZoomImageActivity
import org.obvavia.albatross.screens.flight.fly.FlightActivity
import org.obvavia.albatross.screens.settings.SettingsTestSupport
import org.obvavia.albatross.testing.TestWorkManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.cloud.CloudServer

/** The Logbook tile's screens: folders, a folder's flights, a flight's details and its actions. */
@RunWith(RobolectricTestRunner::class)
class LogbookScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Calls DB.createInstance on each access instead of keeping a reference in the test.
     */
    private val db get() = DB.createInstance(app)
    private var server: CloudServer? = null

    @Before
    fun setUp() {
        // each test is a fresh process: drop the database singleton an earlier test left
        DB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        TestWorkManager.init(app)
        waitFor("the seeded default profile") { io { db.profileDao().findDefault() } != null }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Blocks the test thread until the block has finished on the IO dispatcher.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * runCatching counts an exception, such as a !! on a row not yet laid out, as not yet met.
     * After 400 rounds of 20 ms, about 8 seconds, fail names what was awaited.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun RecyclerView.row(position: Int): View {
        // An exact 1080×4000 size gives every list in these tests room to lay out all its rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /**
     * Writes the cloud fields of the default profile. The mail test sets only the first, the
     * upload tests the last two, and the disabled-upload test none.
     */
    private fun setCloud(email: String, user: String, pass: String) = io {
        val profile = db.profileDao().findDefault()!!
        profile.settings.cloud.email = email
        profile.settings.cloud.emailCloud = user
        profile.settings.cloud.passwordCloud = pass
        db.profileDao().updateProfile(profile)
    }

    /** Logbook → Task1 → its one flight: the details screen, started with the intent the list sends. */
    private fun openFlight(igc: File): LogbookTaskInfoActivity {
        // Both extras hold the folder name, as the logbook list sends them.
        val folder = Robolectric.buildActivity(LogbookTaskActivity::class.java,
            Intent().putExtra(LogbookTaskActivity.TASK_KEY, igc.parentFile!!.name).putExtra(LogbookTaskActivity.TASK_NAME, igc.parentFile!!.name)).setup().get()
        val list = folder.findViewById<RecyclerView>(R.id.logbook_task_list_recycler_view)
        waitFor("the folder's flights") { list.count() == 1 }
        list.row(0).performClick()
        var started: Intent? = null
        // The also copies the intent out, since nextStartedActivity removes it from the queue as
        // it returns it.
        waitFor("the details screen started") { shadowOf(folder).nextStartedActivity?.also { started = it } != null }
        assertEquals(LogbookTaskInfoActivity::class.java.name, started!!.component!!.className)
        val details = Robolectric.buildActivity(LogbookTaskInfoActivity::class.java, started).setup().get()
        // A listener on the mail button is taken as the sign that the stats have been bound.
        waitFor("the stats bound") { details.findViewById<Button>(R.id.btMail).hasOnClickListeners() }
        return details
    }

    @Test
    fun logbookListsTheTaskFoldersWithFlights() {
        LogbookFixtures.taskFlight("Task1")
        LogbookFixtures.taskFlight("Task2")
        // A plain file in Flights must not appear as a folder, hence two rows.
        File(LogbookFixtures.flightsDir(), "stray.txt").writeText("not a folder")

        val logbook = Robolectric.buildActivity(LogbookActivity::class.java).setup().get()
        val list = logbook.findViewById<RecyclerView>(R.id.logbook_list_recycler_view)
        waitFor("two folders") { list.count() == 2 }
        // Folder order is not fixed, so names are compared as a set and the click goes by the
        // found index.
        val names = (0 until 2).map { list.row(it).findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(setOf("Task1", "Task2"), names.toSet())

        list.row(names.indexOf("Task2")).performClick()
        val started = shadowOf(logbook).nextStartedActivity
        assertEquals(LogbookTaskActivity::class.java.name, started.component!!.className)
        assertEquals("Task2", started.getStringExtra(LogbookTaskActivity.TASK_KEY))
        assertEquals("Task2", started.getStringExtra(LogbookTaskActivity.TASK_NAME))
    }

    @Test
    fun aFolderListsItsFlightsWithDateTimeAndLaps() {
        LogbookFixtures.taskFlight("Task1")
        val folder = Robolectric.buildActivity(LogbookTaskActivity::class.java,
            Intent().putExtra(LogbookTaskActivity.TASK_KEY, "Task1").putExtra(LogbookTaskActivity.TASK_NAME, "Task1")).setup().get()
        val list = folder.findViewById<RecyclerView>(R.id.logbook_task_list_recycler_view)
        waitFor("the flight listed") { list.count() == 1 }
        val row = list.row(0)
        assertEquals("15. 6. 2024", row.findViewById<TextView>(R.id.tvFlightDate).text.toString())
        assertEquals("12:00:00", row.findViewById<TextView>(R.id.tvFlightTime).text.toString())
        // The lap count comes from the stat's "laps": 2.
        assertEquals("2", row.findViewById<TextView>(R.id.tvLapsCount).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.tvLapsCount).visibility)
    }

    @Test
    fun aFolderThatIsMissingListsNothing() {
        val folder = Robolectric.buildActivity(LogbookTaskActivity::class.java,
            Intent().putExtra(LogbookTaskActivity.TASK_KEY, "Nope").putExtra(LogbookTaskActivity.TASK_NAME, "Nope")).setup().get()
        idle()
        // An empty list gives nothing to wait on, so a fixed sleep lets background loading run
        // before the count is read.
        Thread.sleep(200)
        idle()
        assertEquals(0, folder.findViewById<RecyclerView>(R.id.logbook_task_list_recycler_view).count())
    }

    @Test
    fun aFlightShowsItsStatsAndLaps() {
        val details = openFlight(LogbookFixtures.taskFlight("Task1"))
        // Reads the etValue inside the compound view with the given id.
        fun value(id: Int) = details.findViewById<View>(id).findViewById<EditText>(R.id.etValue).text.toString()
        assertEquals("2", value(R.id.laps))
        assertEquals("AB12", value(R.id.scoringCode))
        assertEquals("3", value(R.id.penaltyPoints))

        val laps = details.findViewById<RecyclerView>(R.id.rvLapStats)
        // A header row plus two laps.
        waitFor("header and two laps") { laps.count() == 3 }
        assertEquals("LAP", laps.row(0).findViewById<TextView>(R.id.tvLapNum).text.toString())
        val first = laps.row(1)
        assertEquals("960", first.findViewById<TextView>(R.id.tvAlt).text.toString())
        // 305 s → 05:05.
        assertEquals("05:05", first.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("-40", first.findViewById<TextView>(R.id.tvDeltaAlt).text.toString())
        // 3725 s → 62:05; minutes are not folded into hours.
        assertEquals("62:05", laps.row(2).findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun lapAltitudesInFeetAreConvertedOnceOnEachTap() {
        SettingsTestSupport.updateProfile { settings.units.altitude = AppUnit.FT }
        LogbookFixtures.taskFlight("Task1")
        val folder = Robolectric.buildActivity(LogbookTaskActivity::class.java,
            Intent().putExtra(LogbookTaskActivity.TASK_KEY, "Task1").putExtra(LogbookTaskActivity.TASK_NAME, "Task1")).setup().get()
        val list = folder.findViewById<RecyclerView>(R.id.logbook_task_list_recycler_view)
        waitFor("the flight listed") { list.count() == 1 }
        // Two taps must both carry 3150 ft, so the second tap does not convert an already
        // converted value again.
        repeat(2) {
            list.row(0).performClick()
            var started: Intent? = null
            waitFor("the details screen started") { shadowOf(folder).nextStartedActivity?.also { started = it } != null }
            // 960 m / 0.3048 ≈ 3149.6, shown as 3150.
            assertTrue(started!!.getStringExtra("laps")!!.contains("\"alt\":3150}"))
        }
    }

    @Test
    fun replayOpensTheFlyScreenWithTheFile() {
        val igc = LogbookFixtures.taskFlight("Task1")
        val details = openFlight(igc)
        details.findViewById<Button>(R.id.btReplay).performClick()
        val started = shadowOf(details).nextStartedActivity
        assertEquals(FlightActivity::class.java.name, started.component!!.className)
        assertEquals(igc.absolutePath, started.getStringExtra("flight_file"))
    }

    @Test
    fun theFlightsListHandsOnThePathOfTheFile() {
        // A file at the top level of Flights, holding only an A line.
        val igc = File(LogbookFixtures.flightsDir(), "old.igc").apply { parentFile!!.mkdirs(); writeText("AXXX\r\n") }
        val flights = Robolectric.buildActivity(FlightsListActivity::class.java).setup().get()
        val list = flights.findViewById<RecyclerView>(R.id.flight_task_list_recycler_view)
        waitFor("the file listed") { list.count() == 1 }
        assertEquals("old.igc", list.row(0).findViewById<TextView>(R.id.flight_title).text.toString())
        list.row(0).performClick()
        val started = shadowOf(flights).nextStartedActivity
        assertEquals(FlightActivity::class.java.name, started.component!!.className)
        assertEquals(igc.absolutePath, started.getStringExtra("flight_file"))
    }

    @Test
    fun mailStartsASendIntentWithTheFileAttached() {
        setCloud("club@example.org", "", "")
        // Registers an app that resolves a mailto: ACTION_SENDTO, so the mail action finds a
        // handler.
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "Compose" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        val igc = LogbookFixtures.taskFlight("Task1")
        val details = openFlight(igc)

        details.findViewById<Button>(R.id.btMail).performClick()
        val sent = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertArrayEquals(arrayOf("club@example.org"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("org.obvavia.albatross.fileprovider", uri.authority)
        // The grant flag lets the receiving app read the content URI.
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(uri.path!!.endsWith(igc.name))
    }

    @Test
    fun uploadStoresTheFileAndShowsThePictureWhichZooms() {
        setCloud("", "pilot@example.org", "secret")
        val storage = File(app.cacheDir, "cloud")
        server = CloudServer.forApp(storage)
        val igc = LogbookFixtures.taskFlight("Task1")
        val details = openFlight(igc)
        val upload = details.findViewById<Button>(R.id.btUpload)
        assertTrue(upload.isEnabled)

        upload.performClick()
        waitFor("the upload finished") {
            // Work is tagged with the file path; an empty list or a finished last entry counts as
            // done.
            WorkManager.getInstance(app).getWorkInfosByTag(igc.absolutePath).get().let { it.isEmpty() || it.last().state.isFinished }
        }
        assertArrayEquals(igc.readBytes(), File(storage, "pilot@example.org/${igc.name}").readBytes())
        val picture = File(LogbookFixtures.flightsDir(), "Task1/Images/${igc.nameWithoutExtension}/IMG_${LogbookFixtures.START}.png")
        // Recomputes the server's PNG from the same file bytes; the saved picture must match it
        // byte for byte.
        val served = CloudServer.drawTrack(CloudServer.track(igc.readBytes()))
        assertArrayEquals(served, picture.readBytes())
        // the view holds that PNG, scaled to fit it (fitCenter)
        val png = BitmapFactory.decodeByteArray(served, 0, served.size)
        val image = details.findViewById<ImageView>(R.id.flightImage)
        waitFor("the picture shown") {
            // fitCenter scales by the smaller ratio. For example, a 400×300 view and an 800×400
            // PNG give min(0.5, 0.75) = 0.5, so a 400×200 drawable.
            val scale = minOf(image.width.toFloat() / png.width, image.height.toFloat() / png.height)
            image.drawable.run { intrinsicWidth == Math.round(png.width * scale) && intrinsicHeight == Math.round(png.height * scale) }
        }
        assertEquals(View.VISIBLE, upload.visibility)

        image.performClick()
        val zoom = shadowOf(details).nextStartedActivity
        assertEquals(ComponentName(app, ZoomImageActivity::class.java), zoom.component)
        assertEquals(picture.absolutePath, zoom.getStringExtra(ZoomImageActivity.ARG_IMAGE_PATH))
        // Built from the zoom intent, the activity must not finish at once.
        Robolectric.buildActivity(ZoomImageActivity::class.java, zoom).setup().get().also { assertFalse(it.isFinishing) }
    }

    @Test
    fun withNoServerListeningTheUploadFailsAndTheScreenSaysSo() {
        setCloud("", "pilot@example.org", "secret")
        // Creating the server and stopping it at once leaves nothing listening.
        CloudServer.forApp(File(app.cacheDir, "cloud")).stop()
        val igc = LogbookFixtures.taskFlight("Task1")
        val details = openFlight(igc)

        details.findViewById<Button>(R.id.btUpload).performClick()
        waitFor("the failure reported") { ShadowToast.getTextOfLatestToast()?.isNotEmpty() == true }
        // After the failure, the loader is hidden and the upload button is shown again.
        assertEquals(View.GONE, details.findViewById<View>(R.id.loader).visibility)
        assertEquals(View.VISIBLE, details.findViewById<Button>(R.id.btUpload).visibility)
        // A failed upload creates no Images folder.
        assertFalse(File(LogbookFixtures.flightsDir(), "Task1/Images").exists())
    }

    @Test
    fun uploadStaysOffWithoutCloudAccount() {
        setCloud("", "", "")
        val details = openFlight(LogbookFixtures.taskFlight("Task1"))
        // With no cloud user or password, the upload button stays disabled.
        assertFalse(details.findViewById<Button>(R.id.btUpload).isEnabled)
    }
}
