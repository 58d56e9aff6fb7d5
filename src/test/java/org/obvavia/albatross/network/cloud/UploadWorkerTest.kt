/*
 * Checks that an UploadWorker request, once enqueued on WorkManager and driven to its end by
 * TestWorkManager, sends an IGC file to a local CloudServer and leaves a PNG beside the flight.
 * setUp must initialise the test WorkManager before any enqueue, because runToEnd drives work
 * through it. tearDown stops whichever server a test kept running. The success test compares the
 * stored copy byte for byte and checks the picture's path and PNG signature. The failure test
 * stops the server first and expects a FAILED state carrying a non-empty message.
 */
package org.obvavia.albatross.network.cloud

import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.screens.logbook.LogbookFixtures
import org.obvavia.albatross.testing.TestWorkManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.cloud.CloudServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UploadWorkerTest {
    /**
     * Stays null in a test that never keeps a server running, so the safe call in tearDown skips
     * it.
     */
    private var server: CloudServer? = null
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestWorkManager.init(context)
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Returns the final WorkInfo for the request id, whose state and output data the assertions
     * read.
     */
    private fun runToEnd(id: UUID) = TestWorkManager.runToEnd(context, id)

    @Test
    fun uploadStoresTheFileAndThePictureLandsUnderImages() {
        val storage = File(context.cacheDir, "cloud")
        server = CloudServer.forApp(storage)
        val igc = LogbookFixtures.taskFlight("Task1")

        val request = UploadWorker.create(igc.absolutePath, "pilot@example.org", "secret", longArrayOf(LogbookFixtures.START), "Task1")
        WorkManager.getInstance(context).enqueue(request)
        val info = runToEnd(request.id)

        // The worker's "message" output is used as the assertion message, so a failed upload
        // reports its own reason.
        assertEquals(info.outputData.getString("message"), WorkInfo.State.SUCCEEDED, info.state)
        val stored = File(storage, "pilot@example.org/${igc.name}")
        assertArrayEquals(igc.readBytes(), stored.readBytes())
        // Task folder, then Images, then the file name without its extension, then IMG_ plus the
        // START timestamp that was passed to create.
        val picture = File(LogbookFixtures.flightsDir(), "Task1/Images/${igc.nameWithoutExtension}/IMG_${LogbookFixtures.START}.png")
        assertTrue(picture.exists())
        // Compares only the first four bytes: 0x89 followed by the letters P, N and G, which is
        // how every PNG file begins.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), picture.readBytes().copyOf(4))
    }

    @Test
    fun withNoServerListeningTheUploadFails() {
        // Creating the server and stopping it at once leaves nothing listening where the worker
        // connects.
        CloudServer.forApp(File(context.cacheDir, "cloud")).stop()
        val igc = LogbookFixtures.taskFlight("Task1")
        val request = UploadWorker.create(igc.absolutePath, "pilot@example.org", "secret", longArrayOf(LogbookFixtures.START), "Task1")
        WorkManager.getInstance(context).enqueue(request)
        val info = runToEnd(request.id)

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertTrue(info.outputData.getString("message")!!.isNotEmpty())
    }
}
