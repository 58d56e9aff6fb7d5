/*
 * Drives the in-flight screen from the packets that the USB link posts on the event bus. onCreate
 * binds the layout, subscribes to the packet stream and then starts the USB service. The first
 * settings from FlightViewModel build the nav box adapters, the vario tone and the map, and the
 * map callback then loads a task or a flight file. Air-data packets update the view model, the map
 * and the nav boxes. Info, device-info, request and servo packets raise warnings, check the
 * registration, answer settings requests and switch pages. A repeating ping and a one-second
 * flight-info send run alongside until onDestroy disposes them.
 */
package org.obvavia.albatross.screens.flight.fly

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.ToneGenerator
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FlyBaseBinding
import app.databinding.MissionBinding
import app.event2.EventBus
import app.flight.FlightInfoSender
import app.flight.FlightViewModel
import app.flight.NavBoxSettingsUpdater
import app.flights.NavBoxAdapter
import app.flights.NavBoxChangeDialogFragment
import app.flights.ValueHolder
import app.register.RegistrationStore
import app.vario.SpeechHelper
import app.vario.VarioTonePlayer
import dagger.android.AndroidInjection
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.UsbService
import org.obvavia.albatross.data.FlightType
import org.obvavia.albatross.data.LapState
import org.obvavia.albatross.data.NavBox
import org.obvavia.albatross.data.NavBoxPage
import org.obvavia.albatross.data.Settings
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.AlbatrossRequestSettings
import org.obvavia.albatross.parser.DeviceInfo
import org.obvavia.albatross.parser.Event
import org.obvavia.albatross.parser.IGCParser
import org.obvavia.albatross.parser.InfoData
import org.obvavia.albatross.parser.Ping
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.persistence.DB
import org.obvavia.albatross.persistence.NavBoxSettings
import org.obvavia.albatross.persistence.toUnitData
import org.obvavia.albatross.screens.base.DaggerActivity
import org.obvavia.albatross.screens.base.custom.dialog.WarningDialogFragment
import org.obvavia.albatross.screens.base.custom.gate_time.FullGateTime


/**
 * The fly screen: nav boxes, map, sliders and wind arrow fed by the instrument's packets; MC, start
 * and restart, vario tone, speech and warnings; the logger runs in [FlightViewModel].
 */
class FlightActivity : DaggerActivity(), NavBoxAdapter.OnNavBoxClickListener, TextToSpeech.OnInitListener {

    @Inject
    lateinit var registrationManager: RegistrationStore

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are resolved lazily on first access, and onCreate injects the fields before
     * it touches them.
     */
    val flightViewModel: FlightViewModel by ViewModelLazy(FlightViewModel::class, FlightActivityStoreLambda2(this), FlightActivityFactoryLambda1(this))
    val navBoxSettingsViewModel: NavBoxSettingsUpdater by ViewModelLazy(NavBoxSettingsUpdater::class, FlightActivityStoreLambda4(this), FlightActivityFactoryLambda3(this))

    lateinit var binding: MissionBinding
    /** The fly-screen views, in the layout that activity_flight includes. */
    val content: FlyBaseBinding get() = binding.lifecycleOwner
    lateinit var varioSound: VarioTonePlayer
    var alertDialog: AlertDialog? = null
    var textToSpeech: TextToSpeech? = null
    val beeper: ToneGenerator by lazy(FlightActivityBeeperInit)
    lateinit var currentTime: TextView
    var flightNumberLabel: TextView? = null
    var flightNumberDetailLabel: TextView? = null
    var timeCountdown: TextView? = null
    lateinit var startText: TextView

    var navBoxSettings: List<NavBoxSettings> = emptyList()
    var registrationValidated = false
    var isTaskReady = false
    var loadingNavBoxes = false
    /**
     * dataSet feeds the left grid; dataSetRight only receives boxes at position 3 and above, and
     * only in landscape (see addNavBoxToDataSet).
     */
    val dataSet = mutableListOf<NavBox>()
    val dataSetRight = mutableListOf<NavBox>()
    /**
     * The page shown now. Servo pulses and showPage change it, and the previous and next pulses
     * wrap around the NavBoxPage order.
     */
    var currentPage = NavBoxPage.START
    lateinit var navBoxAdapter: NavBoxAdapter
    lateinit var navBoxAdapterRight: NavBoxAdapter
    var orientationLandscape = false
    /**
     * Values pushed here are merged into the same subscription as device air data, so they go
     * through onAirData exactly like a received packet.
     */
    val airDataStream: Subject<AirData> = PublishSubject.create()

    var settings: Settings? = null
    val activityState = ValueHolder()
    var lastInfoData: InfoData? = null
    var batteryLevel = 0f
    var lastAirData = AirData(0.0, 0.0, false)
    var fullGateTime: FullGateTime? = null
    /**
     * Each warning dialog is shown at most once per activity instance, however many bad packets
     * follow.
     */
    private var badGpsShown = false
    private var badRfShown = false
    private val disposables = CompositeDisposable()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any view-model access, because
        // defaultViewModelProviderFactory returns the injected viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        orientationLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight)
        binding.setModel(flightViewModel)
        binding.setLifecycleOwner(this)

        // the landscape layout has no clock
        flightNumberLabel = findViewById(R.id.current_time_display)
        // When the view is missing, currentTime stays uninitialised, and reading it would throw.
        flightNumberLabel?.let { currentTime = it }
        timeCountdown = findViewById(R.id.time_countdown)
        startText = findViewById(R.id.laps_indicator)
        startText.setText(R.string.flight_screen_start)
        startText.setOnClickListener(StartTextClickListener(startText, this))
        // MC moves in steps of 0.5, and changeMc never lets it drop below 0.
        findViewById<android.view.View>(R.id.btPlus).setOnClickListener { changeMc(0.5) }
        findViewById<android.view.View>(R.id.btMinus).setOnClickListener { changeMc(-0.5) }

        val ballast = intent.getFloatExtraOrNull(EXTRA_BALLAST)
        if (ballast != null) flightViewModel.defaultZoom = ballast
        fullGateTime = intent.getParcelableExtra(EXTRA_GATE_TIME)

        textToSpeech = TextToSpeech(this, this)

        // Only the first emission is used: once settings is non-null, later values are ignored, so
        // the adapters, tone player and map are built once.
        flightViewModel.settingsLiveData.observe(this, Observer { loaded ->
            if (settings == null) onSettingsLoaded(loaded)
        })

        // The subscriptions are in place before the USB service is started, so packets it posts
        // once it runs reach the handlers.
        subscribeToDevice()
        // UsbService drops writes until its driver is open: the DeviceInfo request goes out when it says so.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(usbReadyReceiver, IntentFilter(UsbService.ACTION_USB_READY), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(usbReadyReceiver, IntentFilter(UsbService.ACTION_USB_READY))
        // Started by class name; starting a service that is already running only delivers another
        // start command.
        startService(Intent().setClassName(this, USB_SERVICE_CLASS))

    }

    /** The task or flight is loaded once the settings and the map are there to draw it. */
    private fun onMapReady(map: GoogleMap) {
        // The flight type is first set from isTaskReady as it stands. Task loading then runs on
        // the IO dispatcher, and only the flight-type switch and the redraw go back to Main.
        flightViewModel.onMapReady(map)
        flightViewModel.changeFlightType(if (isTaskReady) FlightType.TASK else FlightType.FREE, activityState)
        val task = intent.getStringExtraOrNull(EXTRA_TASK)
        val flightFile = intent.getStringExtraOrNull(EXTRA_FLIGHT_FILE)
        // The extras take precedence in this order: a task name first, then a flight file, then
        // checkForTask when neither is present.
        lifecycleScope.launch(Dispatchers.IO) {
            when {
                task != null -> {
                    loadTaskFile(task)
                    withContext(Dispatchers.Main) {
                        if (isTaskReady) {
                            flightViewModel.changeFlightType(FlightType.TASK, activityState)
                            // the flight reset clears the map on Main; the task and its zones are drawn again after it
                            lifecycleScope.launch(Dispatchers.Main) { flightViewModel.refreshTask() }
                        }
                    }
                }
                // The flight-file check runs on the IO dispatcher, like the task load.
                flightFile != null -> checkForFlight(this@FlightActivity, flightFile, IGCParser())
                else -> checkForTask()
            }
        }
    }

    private fun onSettingsLoaded(loaded: Settings) {
        // settings is assigned first, so the observer in onCreate ignores later emissions and
        // calls to redrawNavBoxes stop returning early.
        settings = loaded
        val units = loaded.units.toUnitData()
        navBoxAdapter = NavBoxAdapter(units, loaded.graphics, dataSet, this, this)
        // The main grid has two columns. The right recycler exists only in layouts that contain it
        // (nullable binding) and gets a single column.
        content.navboxRecycler.layoutManager = GridLayoutManager(this, 2)
        content.navboxRecycler.adapter = navBoxAdapter
        navBoxAdapterRight = NavBoxAdapter(units, loaded.graphics, dataSetRight, this, this)
        content.navboxRecyclerRight?.let {
            it.layoutManager = GridLayoutManager(this, 1)
            it.adapter = navBoxAdapterRight
        }
        varioSound = VarioTonePlayer(loaded.varioSC)
        // If settings arrive after onResume, that onResume skipped the start because the player
        // did not exist yet, so the tone is started here.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) varioSound.start()
        val mapFragment = SupportMapFragment()
        // commitNow adds the fragment synchronously, so getMapAsync is called on a fragment that
        // is already attached.
        supportFragmentManager.beginTransaction().replace(R.id.fly_map, mapFragment).commitNow()
        mapFragment.getMapAsync { onMapReady(it) }
        // The glider's nav box rows are observed for the activity's lifetime, and each change is
        // handed to NavBoxObserver.
        navBoxSettingsViewModel.repository.navBoxSettingsDao.getNavBoxListByGliderId(loaded.gliderId)
            .observe(this, NavBoxObserver(this))
    }

    private fun subscribeToDevice() {
        // Every packet stream first observes on the main thread. Handlers that send or do heavier
        // work move to the io or computation schedulers with a further observeOn.
        val packets = EventBus.stickyEvents.ofType(UsbData::class.java).observeOn(AndroidSchedulers.mainThread())
        // airData is cold: each subscription below runs its own filter and map, so a packet is
        // parsed into AirData once per subscriber.
        val airData = packets.filter(FirstByteOneFilter).map { AirData(it.data) }
        // Every packet except pings is acknowledged through AckSender on IO. A request packet's
        // second byte is read only after the size > 1 check. Positions are paired with buffer(2,
        // 1), and the size filter drops the final one-item buffer. Each pair's distance is added
        // to stat.distanceCovered only when stats exist. A missing servo pulse maps to 0, and
        // distinctUntilChanged passes only changes, so a switch held in one position fires once.
        // Each handler has its own error consumer, and an error ends only that subscription.
        disposables.addAll(
            airData.mergeWith(airDataStream).subscribe({ onAirData(it) }, StackTraceConsumer4),
            packets.filter(InfoPacketFilter).map { InfoData().unwrap(it.data) }
                .subscribe({ onInfoData(it) }, StackTraceConsumer7),
            packets.filter { it.data.isNotEmpty() && it.data[0] == DeviceInfo.AlbatrossPackageType }
                .map { DeviceInfo().unwrap(it.data) }.subscribe({ onDeviceInfo(it) }, StackTraceConsumer10),
            packets.filter { it.data.size > 1 && it.data[0] == REQUEST_TYPE }
                .observeOn(Schedulers.io()).subscribe({ onRequest(it.data[1]) }, StackTraceConsumer12),
            packets.filter { !PingPacketFilter.test(it) }.observeOn(Schedulers.io()).subscribe(AckSender, StackTraceConsumer15),
            airData.observeOn(Schedulers.computation()).subscribe(ZoneProximityConsumer(this), StackTraceConsumer18),
            airData.map(LatLngMapper).buffer(2, 1).filter { it.size == 2 }.map(DistanceMapper)
                .subscribe({ flightViewModel.flightState.stat?.let { stat -> stat.distanceCovered += it.toFloat() } }, StackTraceConsumer20),
            airData.map { ServoPulseMapper.apply(it) ?: 0 }.distinctUntilChanged()
                .subscribe({ onServoPulse(it) }, StackTraceConsumer23),
            Observable.fromCallable { StreamEncoder.send(Ping(false).wrap()) }.subscribeOn(Schedulers.io())
                .repeatWhen(OneSecondDelay).subscribe(UnitConsumer, StackTraceConsumer25),
            Observable.interval(1, TimeUnit.SECONDS).subscribe(FlightInfoSender<Long>(flightViewModel), StackTraceConsumer27)
        )
        // The composite is registered with the bus under this activity, and onDestroy disposes it.
        EventBus.subscriptions[this] = disposables
    }

    private fun onAirData(data: AirData) {
        // The previous packet is moved to lastAirData before currentAirData is replaced, so the
        // view model can compare consecutive packets.
        flightViewModel.lastAirData = flightViewModel.currentAirData
        flightViewModel.currentAirData = data
        flightViewModel.airDataState.value = data
        flightViewModel.logAirData(data)
        flightViewModel.postTracking()
        lastAirData = data
        batteryLevel = data.batteryVoltage
        // A home altitude of 0 means not yet set. It is taken from the first received packet with
        // a valid GPS fix, and the same packet seeds activityState with its altitude.
        if (flightViewModel.homeState.altitude == 0 && !data.isGpsInvalid && data.received) {
            flightViewModel.homeState.altitude = data.gpsAltitude.toInt()
            activityState.value = data.altitude
        }
        // The bearing line is redrawn whatever the fix state. Following the plane needs both a
        // valid fix and a ready map.
        drawBearingLine(LatLng(data.latitude, data.longitude))
        if (!data.isGpsInvalid && flightViewModel.isMapReady()) flightViewModel.followPlane(LatLng(data.latitude, data.longitude), data.groundTrack)
        // varioSound exists only after settings load, so packets received before that produce no
        // tone.
        if (::varioSound.isInitialized) varioSound.setVario(data.vario)
        content.windDirectionArrow?.let { arrow ->
            lastInfoData?.let { bindingWindDirection(arrow, it.windDirection, data.groundTrack) }
        }
        // The bad-GPS dialog needs a packet that is flagged received and has an invalid fix, and
        // it appears once.
        if (data.isGpsInvalid && data.received && !badGpsShown) {
            badGpsShown = true
            WarningDialogFragment.build(BadSatBuilderAction(this)).show(supportFragmentManager, "bad_gps")
        }
        // The clock and the nav boxes are redrawn in a coroutine posted after this handler
        // returns. The nav boxes also wait until settings are loaded.
        lifecycleScope.launch(Dispatchers.Main) {
            updateCurrentTime(data)
            if (settings != null) refreshNavBoxes(data)
        }
    }

    private fun onInfoData(info: InfoData) {
        lastInfoData = info
        flightViewModel.infoState.value = info
        // Only an rfSignal of exactly 0 raises the RF warning, and only the first time.
        if (info.rfSignal == 0 && !badRfShown) {
            badRfShown = true
            WarningDialogFragment.build(RfMsgBuilderAction(this)).show(supportFragmentManager, "bad_rf")
        }
    }

    private fun onDeviceInfo(info: DeviceInfo) {
        flightViewModel.deviceInfo = info
        // A serial with no stored registration leaves registrationValidated false, and that blocks
        // servo start and restart in onServoPulse.
        val registration = registrationManager.findBySerial(info.serial.toString())
        flightViewModel.registrationData = registration
        registrationValidated = registration != null
        flightViewModel.setUpLogger(true)
    }

    /**
     * Runs on the io scheduler. An unlisted code, for example 0x06, falls back to sending all
     * settings.
     */
    private fun onRequest(type: Byte) {
        flightViewModel.sendRequestSettings(
            when (type.toInt()) {
                0x04 -> AlbatrossRequestSettings.TASK
                0x05 -> AlbatrossRequestSettings.PILOT
                0x07 -> AlbatrossRequestSettings.VARIO
                0x08 -> AlbatrossRequestSettings.VOICE
                0x09 -> AlbatrossRequestSettings.WARNINGS
                0x0A -> AlbatrossRequestSettings.BEEPS
                0x0B -> AlbatrossRequestSettings.GLIDER
                0x11 -> AlbatrossRequestSettings.TASK_INFO
                else -> AlbatrossRequestSettings.ALL
            }
        )
    }

    private fun onServoPulse(pulse: Int) {
        // Without loaded settings a pulse does nothing. The branches are tried in order, so if two
        // enabled functions share a pulse value, the earlier one wins.
        val servo = settings?.servo ?: return
        val pages = NavBoxPage.values()
        currentPage = when {
            // Start/restart keeps the current page but still redraws; an unregistered device skips
            // the start itself.
            servo.startRestartEnabled && pulse == servo.startRestart -> { if (registrationValidated) startOrRestart(); currentPage }
            servo.thermalPageEnabled && pulse == servo.thermalPage -> NavBoxPage.THERMAL
            servo.glidePageEnabled && pulse == servo.glidePage -> NavBoxPage.GLIDE
            servo.startPageEnabled && pulse == servo.startPage -> NavBoxPage.START
            servo.statsPageEnabled && pulse == servo.statsPage -> NavBoxPage.STAT
            // Previous wraps around: from the first page, (0 + size - 1) % size selects the last
            // page. Next, from the last page, returns to ordinal 0.
            servo.previousPageEnabled && pulse == servo.previousPage -> pages[(currentPage.ordinal + pages.size - 1) % pages.size]
            servo.nextPageEnabled && pulse == servo.nextPage -> pages[(currentPage.ordinal + 1) % pages.size]
            else -> return
        }
        // Only a pulse that matched a branch gets here; any other pulse returned early without a
        // redraw.
        redrawNavBoxes(lastAirData)
    }

    /** The line from the glider to the task centre; FlightInfo is sent while it is drawn. */
    private fun drawBearingLine(position: LatLng) {
        // Needs both a ready task and a ready map. The polyline is created once, and after that
        // only its points move.
        if (!isTaskReady || !flightViewModel.isMapReady()) return
        val line = flightViewModel.secondaryLine
        if (line != null) {
            line.points = listOf(position, flightViewModel.task.center)
        } else {
            // The colour comes from the graphics settings, with opaque red as the default before
            // settings load.
            flightViewModel.secondaryLine = flightViewModel.googleMap.addPolyline(
                PolylineOptions().add(position, flightViewModel.task.center)
                    .color(settings?.graphics?.bearingLine ?: 0xffff0000.toInt()).width(3f)
            )
        }
    }

    fun showPage(page: NavBoxPage) {
        currentPage = page
        redrawNavBoxes(lastAirData)
    }

    private fun changeMc(step: Double) {
        // MC is held in bearingState. For example, 0.3 with the minus button gives -0.2, which
        // clamps to 0.0; 0.0 with the plus button gives 0.5.
        val mc = (flightViewModel.bearingState.value ?: 0.0) + step
        flightViewModel.bearingState.value = if (mc < 0.0) 0.0 else mc
        // A flight-info send is made at once instead of waiting for the next one-second tick.
        FlightInfoSender<Long>(flightViewModel).accept(0L)
    }

    fun redrawNavBoxes(data: AirData) {
        // Ignored until settings are loaded; the refresh itself runs on Main.
        if (settings == null) return
        lifecycleScope.launch(Dispatchers.Main) { refreshNavBoxes(data) }
    }

    fun populateNavBoxSettings(page: NavBoxPage) {
        val gliderId = settings?.gliderId ?: return
        // Copies the default rows whose screenId matches the page, with settingId reset to 0 and
        // glider_id set to the current glider. Nothing is inserted before settings load.
        DB.INITIAL_NAVBOX_SETTINGS.filter { it.screenId == page.page }.forEach {
            navBoxSettingsViewModel.repository.navBoxSettingsDao.insertSetting(it.copy(settingId = 0, glider_id = gliderId))
        }
    }

    fun clearNavBoxes(page: NavBoxPage) {
        // The elvis return makes this a no-op until settings, and with them the glider id, are
        // loaded.
        navBoxSettingsViewModel.clearNavBoxes(page.page, settings?.gliderId ?: return)
    }

    fun addNavBoxToDataSet(data: AirData, boxSettings: NavBoxSettings) {
        // A box for which the factory returns null is skipped. In landscape, positions 3 and up go
        // to the right column (position 4 goes right, position 2 stays left); in portrait every
        // box goes left.
        val box = NavBoxFactory.createNavBox(data, boxSettings, flightViewModel, settings, activityState, lastInfoData, batteryLevel) ?: return
        if (orientationLandscape && boxSettings.position >= 3) dataSetRight.add(box) else dataSet.add(box)
    }

    override fun onNavBoxClick(i: Int) {
        // Needs units from the loaded settings; the clicked index becomes the dialog's navBoxId.
        val units = settings?.units?.toUnitData() ?: return
        NavBoxChangeDialogFragment(units).apply { navBoxId = i.toLong() }.show(supportFragmentManager, "navbox_change")
    }

    fun startOrRestart() {
        // The lap state is read before arm runs: an UNARMED flight sends ARM, and any other state
        // sends RESTART.
        val first = flightViewModel.flightState.lapState == LapState.UNARMED
        flightViewModel.arm()
        setUpTime()
        sendEventNow(if (first) Event.ARM else Event.RESTART, 0)
    }

    fun checkIfFlight(): Boolean {
        // Returns false, showing nothing, when the flight is neither in progress nor started. When
        // it returns true, a confirmation dialog is up, and OK finishes the flight and closes the
        // activity.
        if (!flightViewModel.inFlight && !flightViewModel.flightState.hasStarted) return false
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.flight_in_progress)
            .setPositiveButton(R.string.ok, FlightActivityCheckIfFlightListener { flightViewModel.finishFlight(true); finish() })
            .setNegativeButton(R.string.cancel, FlightActivityCheckIfFlightDismiss)
            .show()
        return true
    }

    fun loadFromTaskFile(task: String) {
        lifecycleScope.launch(Dispatchers.IO) { loadTaskFile(task) }
    }

    fun ttsEvent(event: Byte) {
        // Only the safety-zone event does anything: the warning view is shown and the text is
        // queued after any speech already playing.
        if (event == Event.SAFETY_ZONE_WARNING) {
            findViewById<android.view.View>(R.id.entry_warning).visibility = android.view.View.VISIBLE
            textToSpeech?.let { SpeechHelper.speak(it, getString(R.string.safety_zone_warning), TextToSpeech.QUEUE_ADD) }
        }
    }

    fun setUpTime() {
        val gate = fullGateTime ?: return
        // Shows nothing when no gate was passed or the gate is disabled; timeCountdown may also be
        // absent from the layout.
        if (gate.isEnabled) timeCountdown?.text = "${gate.startGt.toTimeString()} - ${gate.endGt.toTimeString()}"
    }

    /**
     * A new formatter is made on each call. HH gives 24-hour time in the device zone, for example
     * 14:05:09.
     */
    fun getTimeString(calendar: Calendar): String =
        SimpleDateFormat("HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getDefault() }.format(calendar.time)

    fun debugInfo(source: Class<*>, message: String) {
        Log.d(source.simpleName, message)
    }

    private val usbReadyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each ready broadcast sends a DeviceInfo request, and the device's answer is handled
            // by onDeviceInfo.
            StreamEncoder.send(DeviceInfo().wrap())
        }
    }

    override fun onInit(status: Int) {
        // A failed speech engine is only logged; the screen carries on without it.
        if (status != TextToSpeech.SUCCESS) Log.w("FlightActivity", "text to speech not ready: $status")
    }

    override fun onResume() {
        super.onResume()
        // The tone follows the resumed state; before settings load there is no player to start or
        // pause.
        if (::varioSound.isInitialized) varioSound.start()
    }

    override fun onPause() {
        super.onPause()
        if (::varioSound.isInitialized) varioSound.pause()
    }

    override fun onDestroy() {
        // Releases the tone, speech, USB-ready receiver and packet subscriptions before
        // super.onDestroy.
        if (::varioSound.isInitialized) varioSound.stop()
        textToSpeech?.shutdown()
        unregisterReceiver(usbReadyReceiver)
        EventBus.instance.unsubscribe(this)
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TASK = "task_id"
        const val EXTRA_FLIGHT_FILE = "flight_file"
        const val EXTRA_BALLAST = "ballast"
        const val EXTRA_GATE_TIME = "gate_time"
        /**
         * First byte of a settings request packet sent by the device.
         */
        const val REQUEST_TYPE: Byte = 0x0f
        const val USB_SERVICE_CLASS = "org.obvavia.albatross.UsbService"

        /**
         * A task name loses its .rct suffix, so race.rct becomes race. Without a file name,
         * EXTRA_TASK is absent and onMapReady takes a later branch; the gate time is always put.
         */
        fun startActivity(context: Context, fileName: String?, ballast: Float?, fullGateTime: FullGateTime) {
            val intent = Intent(context, FlightActivity::class.java)
            fileName?.let { intent.putExtra(EXTRA_TASK, it.removeSuffix(".rct")) }
            ballast?.let { intent.putExtra(EXTRA_BALLAST, it) }
            intent.putExtra(EXTRA_GATE_TIME, fullGateTime)
            context.startActivity(intent)
        }
    }
}
