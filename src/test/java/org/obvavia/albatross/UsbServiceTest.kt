/*
 * Exercises UsbService's serial link under Robolectric. connect() registers a device with the USB
 * manager, creates the service, broadcasts a granted permission and waits for the driver to open.
 * Tests then push bytes in through sendToApp and read back what the app wrote through written().
 * Frames are built with StreamEncoder and decoded with Parser, in both cases by catching their
 * EventBus sticky events. The driver reference and the sticky events are static, so every test
 * clears them at its start and end, and the service is destroyed after each test.
 */
package org.obvavia.albatross

import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.event2.EventBus
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.data.UsbDataOut
import org.obvavia.albatross.parser.Ack
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.DeviceInfo
import org.obvavia.albatross.parser.InfoData
import org.obvavia.albatross.parser.Parser
import org.obvavia.albatross.parser.Ping
import org.obvavia.albatross.parser.Request
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.screens.flight.fly.AckSender
import org.obvavia.albatross.screens.flight.fly.FirstByteOneFilter
import org.obvavia.albatross.screens.flight.fly.InfoPacketFilter
import org.obvavia.albatross.screens.flight.fly.PingPacketFilter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * The USB link through UsbService: the device comes from Robolectric's ShadowUsbManager, the
 * serial driver and the instrument behind it from the felhr stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class UsbServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by connect() or directly by a test; it stays null when a test never builds the service,
     * which stop() allows for.
     */
    private var service: ServiceController<UsbService>? = null

    /**
     * Without this reset, a driver or sticky event from an earlier test could satisfy a wait or an
     * assertion here.
     */
    @Before
    fun clear() {
        UsbSerialDevice.current = null
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
    }

    @After
    fun stop() {
        // Destroys this test's service, if there is one, before the next test builds its own.
        service?.destroy()
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
    }

    /** A frame as the instrument sends it, made by the project's own StreamEncoder. */
    private fun frame(payload: ByteArray): ByteArray {
        // The observer subscribes before send(), so it catches the UsbDataOut that StreamEncoder
        // posts; its values stay readable after dispose().
        val out = EventBus.instance.stickyEvents.ofType(UsbDataOut::class.java).test()
        StreamEncoder.send(payload)
        out.dispose()
        // Clears the sticky event so that later subscribers, such as a service created afterwards,
        // do not get this frame replayed.
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        return out.values().last().data
    }

    /** The payloads of the frames in [bytes], decoded by the project's Parser. */
    private fun decode(bytes: ByteArray): List<ByteArray> {
        val got = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()
        // Posts one UsbData for each complete frame whose check passes; values() keeps them in the
        // order found.
        Parser().load(bytes)
        got.dispose()
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        return got.values().map { it.data }
    }

    private fun airData(vario: Float, altitude: Float, servoPulse: Int): ByteArray {
        // 56 zero bytes in little-endian order. Only the fields put below are set, each at the
        // first value of AirData's field pair; byte 0 is the packet type.
        val b = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN)
        b.put(0, AirData.AlbatrossPackageType)
        // The high bit is set on top of 9. The decode test expects satellitesInUse 9 and
        // isGpsInvalid false, so that bit must not enter the count.
        b.put(AirData.SAT_IN_USE.first, (0x80 or 9).toByte())
        b.putShort(AirData.SERVO_PULSE.first, servoPulse.toShort())
        b.putFloat(AirData.ALTITUDE.first, altitude)
        b.putFloat(AirData.VARIO.first, vario)
        b.put(AirData.BATTERY_VOLTAGE.first, 118.toByte())
        return b.array()
    }

    private fun infoData(windSpeed: Float, avgVario: Float): ByteArray {
        // 24 bytes, laid out the same way from InfoData's field offsets.
        val b = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        b.put(0, InfoData.AlbatrossPackageType)
        b.put(InfoData.RF_SIGNAL.first, 1)
        b.put(InfoData.LD.first, 38)
        b.putFloat(InfoData.WIND_SPEED.first, windSpeed)
        // π radians; the decode test expects a windDirection of 180 within 0.01.
        b.putFloat(InfoData.WIND_DIRECTION.first, Math.PI.toFloat())
        b.putFloat(InfoData.AVG_VARIO.first, avgVario)
        return b.array()
    }

    /**
     * Polls the main looper every 10 ms until done() holds, and fails after 5 s of wall time,
     * since the driver's results can take more than one looper pass.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Starts the service with a device plugged in and permission granted, as the system answers. */
    private fun connect(): UsbSerialDevice {
        val usbManager = app.getSystemService(UsbManager::class.java)
        // The second argument marks the device as already permitted to this app in the shadow
        // manager.
        shadowOf(usbManager).addOrUpdateUsbDevice(usbDevice(), true)
        // Only create() runs here; no start command is sent, unlike in the no-device test.
        service = Robolectric.buildService(UsbService::class.java).create()
        // The system's answer to requestPermission for a device the app may use.
        app.sendBroadcast(
            Intent(UsbService.ACTION_USB_PERMISSION).setPackage(app.packageName)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true)
        )
        // Opening the driver sets UsbSerialDevice.current; waiting on it keeps tests from sending
        // before a driver exists.
        idleUntil("the driver to open") { UsbSerialDevice.current != null }
        return UsbSerialDevice.current
    }

    @Test
    fun opensDeviceAt115200_8N2AndSendsPing() {
        val driver = connect()
        // The ping may come after opening, so the test waits for the first written bytes before it
        // checks anything.
        idleUntil("the ping") { driver.written().isNotEmpty() }

        // The port settings the service must choose: 115200 baud, 8 data bits, 2 stop bits, no
        // parity and no flow control.
        assertEquals(115200, driver.baudRate)
        assertEquals(UsbSerialInterface.DATA_BITS_8, driver.dataBits)
        assertEquals(UsbSerialInterface.STOP_BITS_2, driver.stopBits)
        assertEquals(UsbSerialInterface.PARITY_NONE, driver.parity)
        assertEquals(UsbSerialInterface.FLOW_CONTROL_OFF, driver.flowControl)
        // Running the written bytes through the same Parser shows the ping was framed correctly;
        // its first payload byte must be Ping's packet type.
        val sent = decode(driver.written())
        assertEquals(Ping.AlbatrossPackageType, sent[0][0])
        // The service must also announce by broadcast that the port is ready.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == UsbService.ACTION_USB_READY })
    }

    @Test
    fun instrumentFramesArriveAndDecode() {
        // Frames are built before connect(), while no service exists to receive the UsbDataOut
        // events that StreamEncoder posts.
        val air = frame(airData(vario = 1.5f, altitude = 812.25f, servoPulse = 1500))
        val info = frame(infoData(windSpeed = 4.5f, avgVario = 0.75f))
        val ping = frame(Ping(false).wrap())
        // Bytes 8 to 11, read little-endian, are 0x00003039 = 12345, the serial that the last
        // assertion expects.
        val deviceInfo = frame(byteArrayOf(DeviceInfo.AlbatrossPackageType, 12, 3, 0, 'R'.code.toByte(), 2, 1, 7, 0x39, 0x30, 0, 0))
        val request = frame(byteArrayOf(Request.AlbatrossPackageType, 0x0B))
        val driver = connect()
        // Subscribed after connect(). frame() has already cleared the sticky stream, so only
        // frames arriving from here on are counted.
        val received = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()

        // Each frame arrives as a separate read from the device.
        for (f in listOf(air, info, ping, deviceInfo, request)) driver.sendToApp(f)
        // Waits up to 5 s, polling every 10 ms, for five decoded packets.
        received.awaitCount(5, TestWaitStrategy.SLEEP_10MS, 5000)

        val types = received.values().map { it.data[0] }
        // One packet for each frame, in the order sent: air, info, ping, device info, request.
        assertEquals(listOf(0x01, 0x03, 0x0C, 0x0E, 0x0F).map { it.toByte() }, types)
        // FirstByteOneFilter and InfoPacketFilter pick out the air and info packets, so these
        // checks do not rely on position; the device info packet is taken by index 3.
        val airData = AirData(received.values().first { FirstByteOneFilter.test(it) }.data)
        assertEquals(1.5f, airData.vario)
        assertEquals(812.25f, airData.altitude)
        assertEquals(1500, airData.servoPulse)
        assertEquals(9.toByte(), airData.satellitesInUse)
        assertEquals(false, airData.isGpsInvalid)
        val infoData = InfoData().unwrap(received.values().first { InfoPacketFilter.test(it) }.data)
        assertEquals(4.5f, infoData.windSpeed)
        assertEquals(180f, infoData.windDirection, 0.01f)
        assertEquals(0.75f, infoData.avgVario)
        assertEquals(38, infoData.ld)
        assertEquals(12345, DeviceInfo().unwrap(received.values()[3].data).serial)
    }

    @Test
    fun acceptedPacketIsAcknowledged() {
        // Built before connect() for the same reason as in the decode test.
        val ping = frame(Ping(true).wrap())
        val driver = connect()
        idleUntil("the ping") { driver.written().isNotEmpty() }
        // Writes up to this point, the service's own ping included, are left out when looking for
        // the answer.
        val before = driver.written().size
        // As the fly screen joins them: each Ping from the device is answered by AckSender.
        val acks = EventBus.instance.stickyEvents.ofType(UsbData::class.java)
            .filter(PingPacketFilter).subscribe(AckSender)

        driver.sendToApp(ping)
        // Any new write after the incoming ping counts as the answer. The AckSender subscription
        // is disposed of straight after, so it answers nothing outside this test.
        idleUntil("the ack") { driver.written().size > before }
        acks.dispose()

        val answered = decode(driver.written().copyOfRange(before, driver.written().size))
            .filter { it[0] == Ack.AlbatrossPackageType }
        // Exactly one Ack must be among the new writes, equal byte for byte to a fresh
        // Ack().wrap().
        assertEquals(1, answered.size)
        assertArrayEquals(Ack().wrap(), answered[0])
    }

    @Test
    fun frameCutAcrossTwoReadsIsDecoded() {
        val f = frame(airData(vario = -2.25f, altitude = 1000f, servoPulse = 1200))
        val driver = connect()
        val received = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()

        // Split after 9 bytes: the first read ends mid-frame, so the parser must keep the partial
        // frame until the rest arrives.
        driver.sendToApp(f.copyOfRange(0, 9))
        driver.sendToApp(f.copyOfRange(9, f.size))
        received.awaitCount(1, TestWaitStrategy.SLEEP_10MS, 5000)

        // Exactly one packet: neither read may yield a fragment as a packet of its own.
        assertEquals(1, received.valueCount())
        assertEquals(-2.25f, AirData(received.values()[0].data).vario)
    }

    @Test
    fun frameWithWrongCrcIsDropped() {
        val good = frame(infoData(windSpeed = 3f, avgVario = 1f))
        // copyOf leaves the good frame untouched, so it can still be sent afterwards.
        val bad = good.copyOf()
        // The byte before ETX is the low CRC byte (never a control byte after escaping).
        bad[bad.size - 2] = (bad[bad.size - 2] + 0x10).toByte()
        val driver = connect()
        val received = EventBus.instance.stickyEvents.ofType(UsbData::class.java).test()

        // The bad frame goes first, so receiving the good one also shows that the parser recovers
        // after dropping a frame.
        driver.sendToApp(bad)
        driver.sendToApp(good)
        received.awaitCount(1, TestWaitStrategy.SLEEP_10MS, 5000)
        // An extra wait after the first packet, giving a wrongly accepted frame time to show up as
        // a second value.
        Thread.sleep(200)

        assertEquals(1, received.valueCount())
        assertEquals(3f, InfoData().unwrap(received.values()[0].data).windSpeed)
    }

    @Test
    fun withoutDeviceTheServiceSaysSoAndOpensNothing() {
        // No device is registered here, so starting the service finds nothing to open.
        service = Robolectric.buildService(UsbService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        // The service must report the missing device by broadcast and leave the driver reference
        // null.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == UsbService.ACTION_NO_USB })
        assertNull(UsbSerialDevice.current)
        // Sending a frame while no driver is open must not throw; the test passes if this send and
        // the idle both complete.
        StreamEncoder.send(Ping(false).wrap())
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A USB device as the system lists it (UsbDevice.Builder is hidden: reached by reflection). */
internal fun usbDevice(): UsbDevice {
    // The hidden builder's constructor is looked up by its 16 parameter types; if that signature
    // is absent, the lookup throws and every test that needs a device fails.
    val builder = Class.forName("android.hardware.usb.UsbDevice\$Builder").getConstructor(
        String::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
        String::class.java, String::class.java, String::class.java, Array<UsbConfiguration>::class.java,
        String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
        Boolean::class.java
    ).newInstance(
        "/dev/bus/usb/001/002", 0x0483, 0x5740, 2, 0, 0, "Obvavia", "Albatross", "1.0",
        arrayOf<UsbConfiguration>(), "1234", false, false, false, false, false
    )
    // Answers "1234" for any package, the same serial passed to the builder.
    val reader = object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String?) = "1234"
    }
    // build() takes the reader, through which the device gives its serial when asked.
    return builder.javaClass.getMethod("build", IUsbSerialReader::class.java).invoke(builder, reader) as UsbDevice
}
