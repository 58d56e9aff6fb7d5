/*
 * Posts each of the four tracking bodies through TrackingClient.api to a local TrackingServer and
 * checks what the server recorded. The server is created with each test instance and stopped in
 * tearDown. The second test stops it early, so stop runs twice in that test. posts keeps arrival
 * order along with each post's kind, serial and raw JSON, so one test can check the order, the
 * path parameter and the serialized field names.
 */
package org.obvavia.albatross.network.tracking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.network.tracking.model.StatisticsBody
import org.obvavia.albatross.network.tracking.model.TrackingLandBody
import org.obvavia.albatross.network.tracking.model.TrackingPositionBody
import org.obvavia.albatross.network.tracking.model.TrackingTakeOffBody
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.tracking.TrackingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingClientTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server.
     */
    private val server = TrackingServer.forApp()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFourPostsReachTheTrackingStandIn() {
        val api = TrackingClient.api
        val takeOff = TrackingTakeOffBody(
            1000L,
            TrackingTakeOffBody.Glider("LS4", "S5-1234", "A1", 330f, 15f, 10.5f),
            TrackingTakeOffBody.Pilot("Ann Lee"),
            TrackingTakeOffBody.Task("Task1", 14.5, 46.05, 90, 1500, 170, 3600, 300, 5, 0)
        )
        // blockingAwait waits for each call to complete before the next starts, which is what lets
        // the order assertion below hold.
        api.postTakeOff(4711, takeOff).blockingAwait()
        api.postPosition(4711, TrackingPositionBody(2000L, 14.51, 46.06, 1.5f, 90.0, 85f, 90f, 2f, 3f, 1020f, 1030f, 1, 9, 0, 0.8f, 0)).blockingAwait()
        api.postStatistics(4711, StatisticsBody(startTimestamp = 1500L, startAlt = 980f, sector = 0)).blockingAwait()
        api.postLand(4711, TrackingLandBody(3000L)).blockingAwait()

        assertEquals(listOf("takeoff", "position", "statistics", "land"), server.posts.map { it.kind })
        assertTrue(server.posts.all { it.serial == 4711 })
        // Matches the JSON key as well as the value, so a change to a serialized field name fails
        // here.
        assertTrue(server.posts("takeoff")[0].json.contains("\"registrationNumber\":\"S5-1234\""))
        assertTrue(server.posts("position")[0].json.contains("\"lat\":46.06"))
        assertTrue(server.posts("land")[0].json.contains("\"timestamp\":3000"))
    }

    @Test
    fun aPostToAStoppedServerFails() {
        server.stop()
        // On an RxJava Completable, blockingGet returns the error instead of throwing it, so a
        // non-null result means the post failed.
        val error = TrackingClient.api.postLand(4711, TrackingLandBody(3000L)).blockingGet()
        assertTrue(error != null)
    }
}
