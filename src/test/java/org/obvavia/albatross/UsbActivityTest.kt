/*
 * Drives the raw-frame screen end to end. It builds a frame with StreamEncoder and plugs in a
 * device, then lets the screen start UsbService and grants permission by broadcast. It then feeds
 * the frame through the driver and waits until its text appears on screen. Teardown checks that
 * destroying the screen stops the service it started.
 */
package org.obvavia.albatross

import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Looper
import android.widget.TextView
import app.event2.EventBus
import com.felhr.usbserial.UsbSerialDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.data.UsbDataOut
import org.obvavia.albatross.parser.StreamEncoder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The raw-frame screen: it starts the service and shows every frame the instrument sends. */
@RunWith(RobolectricTestRunner::class)
class UsbActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper every 10 ms until done() holds, and fails after 5 s of wall time,
     * because results may need several passes rather than a single idle().
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Test
    fun showsReceivedFrames() {
        // Clears the static driver left by an earlier test, so the later wait sees only this
        // test's driver.
        UsbSerialDevice.current = null
        // The instrument's frame: payload type 2 with text, made by StreamEncoder.
        val out = EventBus.instance.stickyEvents.ofType(UsbDataOut::class.java).test()
        StreamEncoder.send("Hello glider")
        val frame = out.values().last().data
        out.dispose()
        // Clearing the sticky event keeps the UsbDataOut just captured from being replayed to the
        // screen or service started below.
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(usbDevice(), true)

        val activity = Robolectric.buildActivity(UsbActivity::class.java).setup()
        val text = activity.get().findViewById<TextView>(R.id.data_text_view)
        // The screen writes its own test line first; waiting for it shows the activity runs before
        // the service is looked at.
        idleUntil("the screen's own test line") { text.text.contains("Test 1 2 3") }

        // The system starts the service the screen asked for, and answers its permission request.
        val started = shadowOf(app).nextStartedService
        assertEquals(UsbService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(UsbService::class.java, started).create()
        // Sent only after create(), so the service exists to receive the granted permission.
        app.sendBroadcast(
            Intent(UsbService.ACTION_USB_PERMISSION).setPackage(app.packageName)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true)
        )
        idleUntil("the driver to open") { UsbSerialDevice.current != null }

        UsbSerialDevice.current.sendToApp(frame)
        // The shown text should hold the frame's payload: type byte 2 followed by the text.
        idleUntil("the frame on screen") { text.text.contains("\u0002Hello glider") }

        activity.pause().stop().destroy()
        // Destroying the screen is expected to stop the service it started; service.destroy() then
        // runs the service's own teardown.
        assertEquals(UsbService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
    }
}
