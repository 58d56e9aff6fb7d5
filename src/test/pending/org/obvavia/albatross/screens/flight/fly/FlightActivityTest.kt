package org.obvavia.albatross.screens.flight.fly

import android.os.Looper
import android.view.View
import app.event2.EventBus
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.data.LapState
import org.obvavia.albatross.data.NavBoxPage
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.data.UsbDataOut
import org.obvavia.albatross.parser.Parser
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The fly screen driven by instrument packets posted on the event bus, as the parser posts them. */
@RunWith(RobolectricTestRunner::class)
class FlightActivityTest {

    private lateinit var controller: ActivityController<FlightActivity>
    private lateinit var activity: FlightActivity

    @Before
    fun start() {
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        controller = Robolectric.buildActivity(FlightActivity::class.java).setup()
        activity = controller.get()
        waitFor { activity.settings != null }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun airData(gpsValid: Boolean = true, vario: Float = 1.5f, groundSpeed: Float = 20f): ByteArray {
        val b = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN)
        b.put(0, 1)
        b.put(1, ((if (gpsValid) 0x80 else 0) or 9).toByte())
        b.putShort(2, 0)
        b.putFloat(4, groundSpeed)
        b.putFloat(8, 812f)
        b.putFloat(12, vario)
        b.put(16, 125)
        b.put(17, 3)
        b.putShort(18, (15 * 1300 + 6 * 100 + 24).toShort())
        b.putFloat(28, 12 * 3600f + 30 * 60f)
        b.putFloat(32, Math.toRadians(46.5).toFloat())
        b.putFloat(36, Math.toRadians(15.6).toFloat())
        b.putFloat(40, 820f)
        b.putFloat(44, Math.toRadians(90.0).toFloat())
        b.putFloat(48, 22f)
        return b.array()
    }

    private fun infoData(rf: Int = 1): ByteArray {
        val b = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        b.put(0, 3)
        b.put(1, rf.toByte())
        b.put(2, 80)
        b.put(3, 40)
        b.putFloat(4, 5f)
        b.putFloat(8, Math.toRadians(45.0).toFloat())
        return b.array()
    }

    private fun post(data: ByteArray) {
        EventBus.instance.post(UsbData(data))
        waitFor { false }
    }

    @Test
    fun airAndInfoPacketsFillNavBoxesSlidersAndWind() {
        post(infoData())
        post(airData())
        waitFor { activity.dataSet.isNotEmpty() }

        assertEquals(6, activity.dataSet.size)
        assertEquals(1.5f, activity.flightViewModel.airDataState.value!!.vario, 0.001f)
        assertEquals(5f, activity.flightViewModel.infoState.value!!.windSpeed, 0.001f)
        // wind 45 against track 90, arrow drawn 150 degrees off
        assertEquals(-150f + 315f, activity.binding.windDirectionArrow.rotation, 0.5f)
        assertTrue(activity.currentTime.text.isNotEmpty())
    }

    @Test
    fun secondPageShowsItsOwnBoxes() {
        post(airData())
        waitFor { activity.dataSet.isNotEmpty() }
        val first = activity.dataSet.map { it.id }

        activity.showPage(NavBoxPage.THERMAL)
        waitFor { activity.dataSet.isNotEmpty() && activity.dataSet.map { it.id } != first }

        assertEquals(NavBoxPage.THERMAL, activity.currentPage)
        assertTrue(activity.dataSet.map { it.id } != first)
    }

    @Test
    fun mcButtonsChangeMc() {
        activity.findViewById<View>(R.id.btPlus).performClick()
        activity.findViewById<View>(R.id.btPlus).performClick()
        activity.findViewById<View>(R.id.btMinus).performClick()

        assertEquals(0.5, activity.flightViewModel.bearingState.value!!, 0.0001)
    }

    @Test
    fun requestPacketIsAnsweredWithSettingsBlocks() {
        val out = EventBus.instance.stickyEvents.ofType(UsbDataOut::class.java).test()
        post(byteArrayOf(0x0f, 0x05))
        // decode what went to the instrument: the pilot settings block (type 5) is among it
        val sent = mutableListOf<ByteArray>()
        val decoded = EventBus.instance.stickyEvents.ofType(UsbData::class.java).subscribe { sent.add(it.data) }
        waitFor { out.values().any { it.data.size > 10 } }
        out.values().forEach { Parser().load(it.data) }
        decoded.dispose()

        assertTrue(sent.any { it[0] == 0x05.toByte() && it.size == 17 })
    }

    @Test
    fun startIsRefusedWithoutRegisteredDevice() {
        val start = activity.findViewById<View>(R.id.laps_indicator)
        start.performClick()

        assertFalse(activity.registrationValidated)
        assertEquals(LapState.UNARMED, activity.flightViewModel.flightState.lapState)
    }

    @Test
    fun badGpsPacketShowsWarning() {
        post(airData(gpsValid = false))

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("bad_gps"))
    }

    @Test
    fun badRfPacketShowsWarning() {
        post(infoData(rf = 0))

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("bad_rf"))
    }
}
