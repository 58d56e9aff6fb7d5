/*
 * Drives the fly screen under Robolectric the way the app meets it in use. Instrument packets are
 * built as byte buffers at the parser's own field offsets. They are either posted straight on the
 * event bus as UsbData, or framed by StreamEncoder and fed through the USB device. Whatever the
 * app sends back is read from the bus's UsbDataOut events and decoded again with a fresh Parser.
 * Every activity controller built is kept in started, so tearDown closes it, and waitFor runs the
 * main looper between checks because settings, the database and the map arrive asynchronously. The
 * logging and tracking tests share fly(), which opens the screen from the Flight tile and flies a
 * short take-off and landing.
 */
package org.obvavia.albatross.screens.flight.fly

import android.Manifest
import android.app.TimePickerDialog
import android.content.Intent
import android.hardware.usb.UsbManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlyRightBinding
import app.event2.EventBus
import app.flights.NavBoxChangeDialogFragment
import app.vario.VarioTonePlayer
import com.felhr.usbserial.UsbSerialDevice
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.UsbService
import org.obvavia.albatross.data.LapState
import org.obvavia.albatross.data.NavBoxPage
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.data.UsbDataOut
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.DeviceInfo
import org.obvavia.albatross.parser.FlightInfo
import org.obvavia.albatross.parser.InfoData
import org.obvavia.albatross.parser.Parser
import org.obvavia.albatross.parser.Request
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.persistence.DB
import org.obvavia.albatross.screens.flight.info.FlightInfoActivity
import org.obvavia.albatross.screens.settings.SettingsTestSupport
import org.obvavia.albatross.screens.flight.info.FlightInfoFragment
import org.obvavia.albatross.screens.main.MainActivity
import org.obvavia.albatross.usbDevice
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import server.tracking.TrackingServer

/** The fly screen driven by instrument packets posted on the event bus, as the parser posts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlightActivityTest {

    /**
     * Reassigned by start() and, in the navbox test, by recreate(), so it always holds the newest
     * fly screen.
     */
    private lateinit var activity: FlightActivity
    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built here, in start order; tearDown walks it backwards.
     */
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * Set only by startFromFlightTile; it stays null in the tests that post packets straight on
     * the bus, and tearDown then skips it.
     */
    private var usb: ServiceController<UsbService>? = null

    @Before
    fun setUp() {
        // The bus and UsbSerialDevice.current are shared by every test, so both are reset here.
        // Dropping the current device means the wait in startFromFlightTile only passes once this
        // test's device is connected.
        EventBus.instance.post(EventBus.StickyAction.CLEAR_STICKY)
        UsbSerialDevice.current = null
        // Task files are written, and IGC logs read back, under external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the splash screen's warm-up: the database seeds its defaults in the background
        waitFor { io { DB.createInstance(app).navBoxSettingsDao().getAll().size } >= DB.INITIAL_NAVBOX_SETTINGS.size }
    }

    /** The screens are closed as a user leaves them: the vario tone and the USB link stop. */
    @After
    fun tearDown() {
        // The most recent screen closes first (fly screen, then pre-flight, then the main menu),
        // each taken through pause, stop and destroy.
        started.reversed().forEach { it.pause().stop().destroy() }
        usb?.destroy()
    }

    /**
     * The default intent opens the fly screen with no task extra; callers pass the intent that a
     * previous screen started.
     */
    private fun start(intent: Intent = Intent(app, FlightActivity::class.java)) {
        activity = Robolectric.buildActivity(FlightActivity::class.java, intent).also { started.add(it) }.setup().get()
        // settings is filled after setup() returns, and the tests read the screen and its view
        // models only once it is set.
        waitFor { activity.settings != null }
    }

    /**
     * As a user opens it: the Flight tile, pre-flight with the Ridge task (and a gate time at 13:30), Fly;
     * Android starts the USB service that the fly screen asks for and grants the plugged-in instrument.
     */
    private fun startFromFlightTile(gateTime: Boolean = false): UsbSerialDevice {
        // The pre-flight screen lists the files in this folder, so Ridge.rct must exist before it
        // opens; the file's text is FlightTask.toString().
        val tasks = File(Environment.getExternalStorageDirectory(), "Albatross/Tasks").apply { mkdirs() }
        File(tasks, "Ridge.rct").writeText(MapEntity.FlightTask(LatLng(46.5, 15.6), name = "Ridge").toString())
        // Registers the device from usbDevice() as attached, with permission already granted.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(usbDevice(), true)
        val menu = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()
        // Row 0 of the main menu is the Flight tile; row() lays the list out so that the row's
        // view exists.
        menu.findViewById<RecyclerView>(R.id.rvMenuList).row(0).performClick()
        // The intent that the main menu started is replayed into a real pre-flight activity.
        val preFlight = Robolectric.buildActivity(FlightInfoActivity::class.java, shadowOf(menu).nextStartedActivity).also { started.add(it) }.setup().get()
        val fragment = preFlight.supportFragmentManager.findFragmentById(R.id.fragment_container) as FlightInfoFragment
        // Waits until the view model has chosen some task, then picks Ridge and waits until
        // choosenTask shows it.
        waitFor { fragment.flightInfoViewModel.choosenTask.value != null }
        fragment.flightInfoViewModel.chooseTask("Ridge")
        waitFor { fragment.flightInfoViewModel.choosenTask.value == "Ridge" }
        if (gateTime) {
            // The time switch must be on before the start time field is tapped. The picker is then
            // set to 13:30 and confirmed, which the gate test later reads back as 13:30 - 00:00.
            preFlight.findViewById<CompoundButton>(R.id.swTime).isChecked = true
            preFlight.findViewById<View>(R.id.tvStartTime).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(13, 30); getButton(TimePickerDialog.BUTTON_POSITIVE).performClick() }
        }
        // A condition that never holds turns waitFor into a fixed pause: 20 rounds of idling the
        // main looper and sleeping 20 ms, about 0.4 s.
        waitFor(20) { false }
        // The Fly button starts the fly screen, and the intent it uses, carrying the chosen task,
        // is passed to start().
        preFlight.findViewById<View>(R.id.btFlight).performClick()
        start(shadowOf(preFlight).nextStartedActivity)
        // The fly screen asks for UsbService by starting it, which Robolectric only records, so
        // the service is built here from that recorded intent.
        usb = Robolectric.buildService(UsbService::class.java, shadowOf(activity).nextStartedService).create()
        // Broadcasts the result Android sends once the user allows the device; setPackage limits
        // the broadcast to this app.
        app.sendBroadcast(Intent(UsbService.ACTION_USB_PERMISSION).setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        // Both the serial device and the loaded task must be ready before any packet is sent.
        waitFor { UsbSerialDevice.current != null && activity.isTaskReady }
        // Another 0.4 s, so the fly screen's first writes to the device, which the DeviceInfo test
        // decodes, are done before returning.
        waitFor(20) { false }
        return UsbSerialDevice.current
    }

    /** The instrument sends a packet down the cable, framed by the project's own StreamEncoder. */
    private fun UsbSerialDevice.send(payload: ByteArray) {
        // Subscribing before StreamEncoder.send catches the framed bytes it posts as UsbDataOut;
        // the last value is this payload's frame.
        val out = EventBus.instance.stickyEvents.ofType(UsbDataOut::class.java).test()
        StreamEncoder.send(payload)
        out.dispose()
        // The frame is handed to the device as received from the cable, and the looper then gets
        // about 0.3 s (15 rounds of 20 ms) to handle it.
        sendToApp(out.values().last().data)
        waitFor(15) { false }
    }

    /**
     * Opens the fly screen straight on the Ridge task through its task_id extra, with the given
     * penalty zones stored in the file; no USB link is set up.
     */
    private fun startWithTask(vararg zones: MapEntity.PenaltyZone) {
        val tasks = File(Environment.getExternalStorageDirectory(), "Albatross/Tasks").apply { mkdirs() }
        File(tasks, "Ridge.rct").writeText(MapEntity.FlightTask(LatLng(46.5, 15.6), penaltyZones = zones.toList(), name = "Ridge").toString())
        start(Intent(app, FlightActivity::class.java).putExtra("task_id", "Ridge"))
        waitFor { activity.isTaskReady }
    }

    /**
     * Polls up to times rounds, each idling the main looper, checking, then sleeping 20 ms (200
     * rounds is about 4 s). Running out does not fail the test: it idles once more and returns,
     * and the assertions that follow decide.
     */
    private fun waitFor(times: Int = 200, condition: () -> Boolean) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An AirData packet laid out at the offsets AirData reads. */
    private fun airData(gpsValid: Boolean = true, vario: Float = 1.5f, groundSpeed: Float = 20f, altitude: Float = 812f,
                        seconds: Float = 12 * 3600f + 30 * 60f, gpsAltitude: Float = 820f, lat: Double = 46.5, lon: Double = 15.6): ByteArray {
        // 56 bytes, little-endian. Each field is written at the first offset of its range in
        // AirData, so the layout follows the parser's constants; bytes not set stay zero.
        val b = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN)
        b.put(0, AirData.AlbatrossPackageType)
        // Bit 0x80 is set only when gpsValid is true; the bad GPS test clears it and keeps the low
        // bits.
        b.put(AirData.SAT_IN_USE.first, ((if (gpsValid) 0x80 else 0) or 9).toByte())
        b.putFloat(AirData.GROUND_SPEED.first, groundSpeed)
        b.putFloat(AirData.ALTITUDE.first, altitude)
        b.putFloat(AirData.VARIO.first, vario)
        b.put(AirData.BATTERY_VOLTAGE.first, 130.toByte())
        b.putShort(AirData.DATE.first, (15 * 1300 + 6 * 100 + 24).toShort())
        // Seconds after midnight: the default 12 * 3600 + 30 * 60 = 45000 is 12:30:00.
        b.putFloat(AirData.SAM.first, seconds)
        // Latitude, longitude and track travel as radians in floats; a track of 90 degrees points
        // east.
        b.putFloat(AirData.LAT.first, Math.toRadians(lat).toFloat())
        b.putFloat(AirData.LON.first, Math.toRadians(lon).toFloat())
        b.putFloat(AirData.GPS_ALTI.first, gpsAltitude)
        b.putFloat(AirData.GROUND_TRACK.first, Math.toRadians(90.0).toFloat())
        // Air speed is fixed at 22 m/s; the slider test expects it in km/h.
        b.putFloat(AirData.AIR_SPEED.first, 22f)
        return b.array()
    }

    /** An InfoData packet laid out at the offsets InfoData reads. */
    private fun infoData(rf: Int = 1): ByteArray {
        // 24 bytes, little-endian, at InfoData's offsets; rf 0 is what the bad RF test sends.
        val b = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        b.put(0, InfoData.AlbatrossPackageType)
        b.put(InfoData.RF_SIGNAL.first, rf.toByte())
        b.put(InfoData.RF_SIGNAL_STRENGTH.first, 80)
        b.put(InfoData.LD.first, 40)
        // Wind of 5 from 45 degrees, sent as radians like the track; the wind test sets its unit
        // to m/s so the text stays 5.
        b.putFloat(InfoData.WIND_SPEED.first, 5f)
        b.putFloat(InfoData.WIND_DIRECTION.first, Math.toRadians(45.0).toFloat())
        return b.array()
    }

    /**
     * Skips the USB link and the framing: the packet reaches subscribers as the parser's UsbData,
     * then the looper gets about 0.3 s.
     */
    private fun post(data: ByteArray) {
        EventBus.instance.post(UsbData(data))
        waitFor(15) { false }
    }

    /** What the app sent to the instrument, decoded back into packets by the project's parser. */
    private fun sentPackets(action: () -> Unit): List<ByteArray> {
        // Subscribed before the action runs, so every frame the app writes during it is recorded.
        val out = EventBus.instance.stickyEvents.ofType(UsbDataOut::class.java).test()
        action()
        val sent = mutableListOf<ByteArray>()
        // The decoding side is subscribed before the frames are parsed, because the Parser used
        // for each frame posts every packet it finds as UsbData.
        val decoded = EventBus.instance.stickyEvents.ofType(UsbData::class.java).subscribe { sent.add(it.data) }
        out.values().forEach { Parser().load(it.data) }
        decoded.dispose()
        out.dispose()
        return sent
    }

    /** Room refuses the main thread. */
    private fun <T> io(query: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { query() }.get()

    /**
     * Lays the list out 480 px wide and up to 800 px tall so view holders exist. A position
     * outside that height has none and the !! throws, which is why the tests scroll to a far
     * option first.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    // --- instrument data on the screen ---

    @Test
    fun airAndInfoPacketsFillNavBoxesSlidersAndWind() {
        // With the wind unit in m/s, the 5 sent in infoData is shown unchanged.
        SettingsTestSupport.updateProfile { settings.units.wind = AppUnit.M_S }
        start()
        post(infoData())
        post(airData())
        waitFor { activity.dataSet.isNotEmpty() }

        // Portrait shows one list of six boxes; landscape splits them three and three.
        assertEquals(6, activity.dataSet.size)
        // The unit and value are read from the bound row view, so the check covers what is drawn
        // and not only the data set.
        val row = activity.content.navboxRecycler.row(0)
        val box = activity.dataSet[0]
        assertEquals(box.selectedUnit.unitName, row.findViewById<TextView>(R.id.navbox_unit).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.navbox_value).text.isNotEmpty())
        // air speed 22 m/s shown in the profile's km/h
        assertEquals(22f * 3.6f, activity.content.speedSlider.sliderValue, 0.01f)
        // The vario slider shows the 1.5 sent in the packet.
        assertEquals(1.5f, activity.content.varioSlider.sliderValue, 0.001f)
        // wind 45 against track 90, arrow drawn 150 degrees off
        assertEquals(-150f + 315f, activity.content.windDirectionArrow.rotation, 0.5f)
        assertEquals("5", activity.content.windSpeedText.text.toString())
        // the battery byte 130 is 13.0 V
        assertEquals(13.0f, activity.batteryLevel, 0.001f)
            }

    @Test
    @Config(qualifiers = "land")
    fun landscapeBindsTheRightHandLayoutAndSplitsTheNavBoxes() {
        start()
        post(airData())
        waitFor { activity.dataSetRight.isNotEmpty() }

        // The land qualifier selects the landscape layout, whose binding is FlyRightBinding with a
        // second navbox list.
        assertTrue(activity.content is FlyRightBinding)
        assertEquals(3, activity.dataSet.size)
        assertEquals(3, activity.dataSetRight.size)
    }

    @Test
    fun secondPageShowsItsOwnBoxes() {
        start()
        post(airData())
        waitFor { activity.dataSet.isNotEmpty() }
        // The first page's box ids, used to tell when the thermal page has replaced them.
        val first = activity.dataSet.map { it.id }

        activity.showPage(NavBoxPage.THERMAL)
        waitFor { activity.dataSet.isNotEmpty() && activity.dataSet.map { it.id } != first }

        assertEquals(NavBoxPage.THERMAL, activity.currentPage)
        assertTrue(activity.dataSet.isNotEmpty() && activity.dataSet.map { it.id } != first)
    }

    @Test
    fun tappedNavBoxIsReplacedByTheChosenOptionAndStored() {
        start()
        post(airData())
        waitFor { activity.dataSet.isNotEmpty() }
        // navBoxSettingId names the stored row behind the box; id is what the box shows, and the
        // end of the test checks that it equals the row's titleId.
        val settingId = activity.dataSet[0].navBoxSettingId
        val before = activity.dataSet[0].id
        val dao = activity.navBoxSettingsViewModel.repository.navBoxSettingsDao
        // A copy taken before any change, so the row can be written back at the end.
        val original = io { dao.getNavBoxSettingsBySettingId(settingId) }!!.copy()

        // Tapping a box opens the change dialog under the tag navbox_change.
        activity.content.navboxRecycler.row(0).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("navbox_change") != null }
        // the screen turns while the dialog is open: Android makes the dialog again, for the same box
        @Suppress("UNCHECKED_CAST")
        activity = (started.last() as ActivityController<FlightActivity>).recreate().get()
        // After recreate the settings load again and the fragment manager restores the open
        // dialog.
        waitFor { activity.settings != null && activity.supportFragmentManager.findFragmentByTag("navbox_change") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("navbox_change") as NavBoxChangeDialogFragment
        waitFor { dialog.view != null }
        val options = dialog.requireView().findViewById<RecyclerView>(R.id.possible_options_recycler)
        // The first option whose title differs from what the box shows, so the change can be seen.
        val chosen = (0 until options.adapter!!.itemCount).first { org.obvavia.albatross.data.PossibleNavBoxSettings[it].titleId != before }
        options.scrollToPosition(chosen)
        options.row(chosen).performClick()
        // The pick is stored first; the boxes only show it after the next air packet, posted
        // below.
        waitFor { io { dao.getNavBoxSettingsBySettingId(settingId) }?.titleId != before }
        post(airData())
        waitFor { activity.dataSet.firstOrNull { it.navBoxSettingId == settingId }?.id != before }

        val stored = io { dao.getNavBoxSettingsBySettingId(settingId) }!!
        assertEquals(org.obvavia.albatross.data.PossibleNavBoxSettings[chosen].titleId, stored.titleId)
        assertEquals(stored.titleId, activity.dataSet.first { it.navBoxSettingId == settingId }.id)

        // another option picked and the dialog closed at once: the change is stored, and nothing crashes
        val crashes = mutableListOf<Throwable>()
        // While the handler is swapped, uncaught exceptions from any thread are collected instead
        // of ending the run; the previous handler is put back before the asserts.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        activity.content.navboxRecycler.row(activity.dataSet.indexOfFirst { it.navBoxSettingId == settingId }).performClick()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("navbox_change") as NavBoxChangeDialogFragment?)?.view != null }
        val again = activity.supportFragmentManager.findFragmentByTag("navbox_change") as NavBoxChangeDialogFragment
        val other = again.requireView().findViewById<RecyclerView>(R.id.possible_options_recycler)
        // An option that differs from both the first pick and the original title.
        val next = (0 until other.adapter!!.itemCount).first { it != chosen && org.obvavia.albatross.data.PossibleNavBoxSettings[it].titleId != before }
        other.scrollToPosition(next)
        other.row(next).performClick()
        // commitNow removes the dialog right after the click, before the looper has run again.
        activity.supportFragmentManager.beginTransaction().remove(again).commitNow()
        waitFor { io { dao.getNavBoxSettingsBySettingId(settingId) }?.titleId == org.obvavia.albatross.data.PossibleNavBoxSettings[next].titleId }
        // A short pause so that a late crash is still collected before the handler is restored.
        waitFor(20) { false }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(org.obvavia.albatross.data.PossibleNavBoxSettings[next].titleId, io { dao.getNavBoxSettingsBySettingId(settingId) }!!.titleId)
        assertEquals(emptyList<Throwable>(), crashes)
        io { dao.updateSetting(original) }     // the database outlives the test
    }

    // --- talking to the instrument ---

    @Test
    fun mcButtonsChangeMcAndItIsSentInFlightInfo() {
        // startWithTask waits for isTaskReady before any button is pressed.
        startWithTask()
        post(airData())
        // Two plus presses and one minus leave one step up. The value is read back from the view
        // model and from the last FlightInfo the app sent.
        val sent = sentPackets {
            activity.findViewById<View>(R.id.btPlus).performClick()
            activity.findViewById<View>(R.id.btPlus).performClick()
            activity.findViewById<View>(R.id.btMinus).performClick()
        }

        assertEquals(0.5, activity.flightViewModel.bearingState.value!!, 0.0001)
        val info = sent.last { it[0] == FlightInfo.AlbatrossPackageType }
        // The value sits as a little-endian float in bytes 12 to 15 of the FlightInfo packet.
        assertEquals(0.5f, ByteBuffer.wrap(info, 12, 4).order(ByteOrder.LITTLE_ENDIAN).float, 0.0001f)
    }

    @Test
    fun requestPacketIsAnsweredWithSettingsBlocks() {
        start()
        val sent = sentPackets {
            // A Request packet whose second byte is 0x05; the expected answer is a 17-byte packet
            // that starts with 0x05.
            post(byteArrayOf(Request.AlbatrossPackageType, 0x05))
            // About 1 s more, so the answer has been written before recording stops.
            waitFor(50) { false }
        }

        assertTrue(sent.any { it[0] == 0x05.toByte() && it.size == 17 })
    }

    @Test
    fun startIsRefusedWithoutRegisteredDevice() {
        start()
        // There is no USB link and no DeviceInfo here, so no registration is known when the laps
        // indicator is tapped.
        activity.findViewById<View>(R.id.laps_indicator).performClick()

        assertFalse(activity.registrationValidated)
        assertEquals(LapState.UNARMED, activity.flightViewModel.flightState.lapState)
    }

    @Test
    fun nearPenaltyZoneWarnsAndSpeaks() {
        // A zone centred on the task's origin, which is also airData's default position, from 900
        // to 1500 m with a 500 m radius.
        startWithTask(MapEntity.PenaltyZone(LatLng(46.5, 15.6), radius = 500, minAltitude = 900, maxAltitude = 1500))
        // The zones come from the task file and appear asynchronously.
        waitFor { activity.flightViewModel.zones.isNotEmpty() }
        assertEquals(1, activity.flightViewModel.zones.size)
        post(airData(gpsAltitude = 300f))     // home
        post(airData(gpsAltitude = 1300f))    // 1000 m above home, inside the zone's band
        waitFor { activity.findViewById<View>(R.id.entry_warning).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.entry_warning).visibility)
        // The warning is spoken through the screen's TextToSpeech, whose shadow keeps the last
        // text spoken.
        val tts = shadowOf(activity.textToSpeech!!) as ShadowTextToSpeech
        assertEquals(activity.getString(R.string.safety_zone_warning), tts.lastSpokenText)
    }

    // --- logging ---

    /**
     * From the Flight tile, at a field 287 m above sea level off the task's centre: the instrument answers
     * the DeviceInfo request, the glider takes off with fixes a second apart, lands back on the field and stands.
     */
    private fun fly() {
        val instrument = startFromFlightTile()
        // A 12-byte DeviceInfo reply; the int at offset 8, 1234, is the serial the tracking test
        // expects on every post.
        val device = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
        device.put(0, DeviceInfo.AlbatrossPackageType).put(1, 12).put(2, 1).put(4, 'R'.code.toByte()).put(5, 2).put(6, 1).put(7, 7).putInt(8, 1234)
        instrument.send(device.array())
        // Noon, as seconds after midnight.
        val t0 = 12 * 3600f
        // Five seconds before take-off, standing at 287 m.
        instrument.send(airData(seconds = t0 - 5, groundSpeed = 0f, vario = 0f, altitude = 287f, lat = 46.52, lon = 15.63))   // on the field
        for (i in 0 until 4) {            // take-off and B fixes, one a second
            // Climbing 10 m each fix from 340 m at the default 20 m/s ground speed; the one-second
            // sleep also spaces the fixes in wall-clock time.
            instrument.send(airData(seconds = t0 + i, altitude = 340f + 10 * i, lat = 46.52, lon = 15.63))
            Thread.sleep(1000)
        }
        // Two still fixes ten seconds apart at 290 m.
        instrument.send(airData(seconds = t0 + 10, groundSpeed = 0f, vario = 0f, altitude = 290f, lat = 46.52, lon = 15.63))   // landed
        instrument.send(airData(seconds = t0 + 20, groundSpeed = 0f, vario = 0f, altitude = 290f, lat = 46.52, lon = 15.63))   // still, the flight ends
    }

    @Test
    fun flightWithTakeOffFixesAndLandingIsLoggedAndReplayed() {
        // The UTC hour is taken before and after the flight, so the C record check passes even if
        // the hour turns while the test runs.
        val utcHour = { Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY] }
        val hours = setOf(utcHour())
        fly()
        val dir = File(Environment.getExternalStorageDirectory(), "Albatross/Flights/Ridge")
        // The log sits in a folder named after the task and counts as finished once a G record is
        // written; the wait allows about 6 s.
        waitFor(300) { dir.listFiles()?.firstOrNull()?.readText()?.contains("\nG") == true }

        val file = dir.listFiles()!!.single { it.name.endsWith(".igc") }
        val igc = file.readLines()
        assertTrue(igc.first().startsWith("A"))
        assertTrue(igc.any { it.startsWith("H") })
        assertTrue(igc.count { it.startsWith("B") } >= 2)
        assertTrue(igc.any { it.startsWith("G") })
        // the task declaration's C record: DDMMYYHHMMSS in UTC, hours 0 to 23
        assertTrue(igc.first { it.endsWith("Gps Triangle") }.substring(7, 9).toInt() in hours + utcHour())
        // Calendar.MONTH counts from zero, hence the +1; today's count is looked up in local time.
        val c = Calendar.getInstance()
        val flights = io { DB.createInstance(app).flightDao().getDailyFlightCount(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH]) }
        assertTrue(flights >= 1)

        // the logbook's Replay: the glider flies the file's fixes on the map
        start(Intent(app, FlightActivity::class.java).putExtra(FlightActivity.EXTRA_FLIGHT_FILE, file.absolutePath))
        // The replay reads the file named by EXTRA_FLIGHT_FILE, and the map must be ready before
        // the marker is checked.
        waitFor { activity.flightViewModel.isMapReady() && activity.lastAirData.received }
        val fix = LatLng(activity.lastAirData.latitude, activity.lastAirData.longitude)
        assertEquals(46.52, fix.latitude, 1e-3)
        // The marker sits on the fix last read from the file.
        assertEquals(fix, activity.flightViewModel.planeMarker.position)
    }

    @Test
    fun flightTileOpensFlyScreenThatAsksDeviceInfoOnceLinkIsReadyAndPlaysVarioTone() {
        // startFromFlightTile has already waited for the device and paused, so the request is
        // written by now.
        val instrument = startFromFlightTile()
        val sent = mutableListOf<ByteArray>()
        // The bytes written to the device are decoded as in sentPackets and compared with a fresh
        // DeviceInfo request's wrap().
        val decoded = EventBus.instance.stickyEvents.ofType(UsbData::class.java).subscribe { sent.add(it.data) }
        Parser().load(instrument.written())
        decoded.dispose()

        assertTrue(sent.any { it.contentEquals(DeviceInfo().wrap()) })
        assertEquals(VarioTonePlayer.PlayState.PLAYING, activity.varioSound.playState)
    }

    @Test
    fun fixShowsItsTimeMovesGliderCameraFollowsAndArmingShowsGateTime() {
        val instrument = startFromFlightTile(gateTime = true)
        // 14 * 3600 + 5 * 60 + 30 = 50730 s is 14:05:30, which the clock shows as 14:05.
        instrument.send(airData(seconds = 14 * 3600f + 5 * 60f + 30f, lat = 46.52, lon = 15.63))
        waitFor { activity.lastAirData.received }

        assertEquals("14:05", activity.currentTime.text.toString())
        val vm = activity.flightViewModel
        assertEquals(46.52, vm.planeMarker.position.latitude, 1e-4)
        assertEquals(15.63, vm.planeMarker.position.longitude, 1e-4)
        // the camera follows the glider, heading up, with the glider below the centre
        assertEquals(90f, vm.googleMap.cameraPosition.bearing, 0.01f)
        assertEquals(15.63, vm.googleMap.cameraPosition.target.longitude, 1e-3)
        activity.startOrRestart()      // what the start button does once the device's registration is found
        // The gate was set to 13:30 on the pre-flight screen by startFromFlightTile(gateTime =
        // true).
        assertEquals("13:30 - 00:00", activity.findViewById<TextView>(R.id.time_countdown).text.toString())
    }

    @Test
    fun flightSendsTakeOffPositionsAndLandingToTracking() {
        // A tracking server for the app, stopped in finally even when an assert fails.
        val tracking = TrackingServer.forApp()
        try {
            fly()
            waitFor { tracking.posts("land").isNotEmpty() }

            val kinds = tracking.posts.map { it.kind }
            // Take-off comes first, and at least one position lies between it and the landing.
            assertEquals("takeoff", kinds.first())
            assertTrue(kinds.indexOf("position") in 1 until kinds.indexOf("land"))
            assertTrue(tracking.posts.all { it.serial == 1234 })
            // A regex finds the lat value in the first position's JSON.
            val lat = Regex("\"lat\":([-0-9.]+)").find(tracking.posts("position")[0].json)!!.groupValues[1]
            assertEquals(46.52, lat.toDouble(), 1e-4)
        } finally {
            tracking.stop()
        }
    }

    // --- warnings ---

    @Test
    fun badGpsPacketShowsWarning() {
        start()
        // The fix's valid bit is cleared, and the warning appears as a fragment tagged bad_gps.
        post(airData(gpsValid = false))

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("bad_gps"))
    }

    @Test
    fun badRfPacketShowsWarning() {
        start()
        post(infoData(rf = 0))

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("bad_rf"))
    }

    // --- a look at the screen ---

    @Test
    fun flyScreenPicture() {
        start()
        post(infoData())
        post(airData())
        // Six boxes mean both packets have reached the layout.
        waitFor { activity.dataSet.size == 6 }
        val v = activity.window.decorView
        // The window is measured and laid out at 480 by 800 by hand before it is drawn into a
        // bitmap of the same size.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 480, 800)
        val b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        // Written under target, relative to the working directory.
        FileOutputStream("target/fly_screen.png").use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(File("target/fly_screen.png").length() > 0)
    }
}
