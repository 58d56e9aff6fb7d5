/*
 * Runs one flight session for a glider device: the lap state, the glider marker and camera on the
 * map, the flight logger, and uploads to the tracking service. Sector crossings come in through
 * onSectorChanged, which logs the fixes around the crossing and advances the lap state. arm and
 * finishFlight close a run by logging its statistics and posting them. collectLoggerEvents reads
 * the logger's channel on a background dispatcher, and together with the Rx callbacks it moves
 * trackingStatus.mode through NONE, TAKE_OFF, POSITION and LANDING; postTracking turns each mode
 * into a network call. The camera and marker methods use googleMap directly, so they need
 * onMapReady to have run first.
 */
package app.flight

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.AllSettings
import org.obvavia.albatross.data.FlightType
import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.data.LapState
import org.obvavia.albatross.data.TrackingMode
import org.obvavia.albatross.data.TrackingStatus
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.flight.FlightStat
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.logger.InternalEvent
import org.obvavia.albatross.logger.Logger
import org.obvavia.albatross.logger.LoggerEvent
import org.obvavia.albatross.network.tracking.TrackingClient
import org.obvavia.albatross.network.tracking.model.StatisticsBody
import org.obvavia.albatross.network.tracking.model.StatisticsSector
import org.obvavia.albatross.network.tracking.model.TelematicsBody
import org.obvavia.albatross.network.tracking.model.TrackingLandBody
import org.obvavia.albatross.network.tracking.model.TrackingPositionBody
import org.obvavia.albatross.network.tracking.model.TrackingTakeOffBody
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.AlbatrossRequestSettings
import org.obvavia.albatross.parser.DeviceInfo
import org.obvavia.albatross.parser.Event
import org.obvavia.albatross.parser.InfoData
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.persistence.Flight
import org.obvavia.albatross.persistence.User
import org.obvavia.albatross.registration.RegistrationData
import app.colorpicker.CommDataFormatter
import app.colorpicker.sendWith
import app.event.SingleLiveEvent
import app.flights.ValueHolder as ActivityState
import app.flights.FlightState
import app.repository.FlightRepository
import app.repository.ProfileRepository
import app.repository.StateStorageRepository
import app.repository.UserRepository

/**
 * resources is used only to decode the glider icon, and flightRepository only to count and store
 * each day's flights.
 */
class FlightViewModel
constructor(
    private val resources: Resources,
    private val flightRepository: FlightRepository,
    userRepository: UserRepository,
    profileRepository: ProfileRepository,
    val stateStorageRepository: StateStorageRepository
) : SectorViewModel(
    profileRepository, userRepository
) {

    // changeFlightType replaces this logger. Each collectLoggerEvents call captures the instance
    // current at launch, and setUpLogger starts a reader for the instance it sets up.
    private var logger = Logger()

    // Decoded only when updateCameraFromTask first builds the glider marker; its black pixels are
    // recoloured to the glider colour from settings.
    var gliderIconId = R.mipmap.ic_glider
    // It carries its own Job, so coroutines launched with it in collectLoggerEvents are children
    // of this SupervisorJob rather than of viewModelScope's job; a failing child does not cancel
    // the others.
    private val backgroundContext =
        SupervisorJob() + Dispatchers.Default
    // A BehaviorSubject replays its latest zoom value to each new subscriber.
    internal val zoomSubject = BehaviorSubject.create<Int>()

    // Previous fix. logAirData and logUserEvent write it before their own record, so each logged
    // event is preceded by the position before it.
    var lastAirData: AirData? = null
    // Latest fix. postTracking sends nothing while this is null, and onSectorChanged logs it after
    // the sector event.
    var currentAirData: AirData? = null
    var defaultZoom = 0.0f
    // While true, resetFlightState keeps the existing flightState, and changeFlightType keeps the
    // current log file and gives the new logger the task. resetFlightState sets it back to false.
    var inFlight = false
    // While set, logAirData, logUserEvent and arm return before doing anything.
    var pendingReset = false
    var firstCamMove = false
    var flightType: FlightType? = null
    // Copied into every FlightStat that resetFlightState or onMapReady creates.
    var signatureValid = false
    // Collects the statistics, position and take-off subscriptions.
    var disposables = CompositeDisposable()
    var registrationData: RegistrationData? = null
    var deviceInfo: DeviceInfo? = null
    // Each circle that updateCircle adds to the map is appended here.
    @JvmField val circles = mutableListOf<Circle>()
    private var unusedCounter = 0
    private var unusedIndex = 0
    private var unusedSpeed = 0.0f
    private var circleAdded = false
    private var pendingFlag = false


    val statusLabel  = SingleLiveEvent<String>()
    val infoLabel = SingleLiveEvent<String>()
    val flightCountState = SingleLiveEvent<Int>()
    val taskEventState = SingleLiveEvent<String>()
    val lastPositionState = SingleLiveEvent<String>()
    val infoState = SingleLiveEvent<InfoData>()
    val airDataState = SingleLiveEvent<AirData>()
    // Starts at 0.0 so observers receive a bearing before the first update.
    var bearingState = MutableLiveData<Double>().apply { value = 0.0 }

    // resetFlightState swaps in a fresh instance when not in flight, so hold on to this property
    // rather than to a copy of its value.
    var flightState = FlightState()
    // A getter rather than a stored value, so it always returns the current flightState after a
    // swap.
    val route get() = flightState
    val homeState = HomeState()
    // Getter alias of homeState.
    val flightData get() = homeState
    var paused = false
    var flightChanged = false
    // Shared by the logger reader coroutine, postTracking and the Rx success and error callbacks.
    // Its loading flag blocks a second upload while one is pending.
    var trackingStatus = TrackingStatus(TrackingMode.NONE)

    @JvmField var pendingCount = 0



    // When a previous fix exists, writes it and then the new packet, so one call gives two device
    // records. lastAirData is not updated here.
    fun logAirData(packet: AirData) {
        if (pendingReset) {
            return
        }

        lastAirData?.let { lastAD ->
            logger.deviceEvent(lastAD)
        }
        logger.deviceEvent(packet)
    }

    // Writes, in order: the previous fix, a TPC user event, a SECTOR internal event and the
    // current fix, then advances the lap state. While pendingReset is set the fix and user records
    // are skipped, but the SECTOR event and the lap step still happen.
    fun onSectorChanged(sector: String) {
        lastAirData?.let { lastAD ->
            logAirData(lastAD)
        }

        logUserEvent("TPC")

        logger.internalEvent(InternalEvent("SECTOR", sector))

        currentAirData?.let { curAD ->
            logAirData(curAD)
        }

        updateLapState()
    }

    // One step per sector crossing. From ARMED, four crossings give AFTERSTART, SECTORA, SECTORB,
    // SECTORC, and a fifth goes back to AFTERSTART, so each lap passes A, B and C. Only leaving
    // ARMED sets inFlightOnTask. Other states are left as they are, and lapCount is not touched.
    fun updateLapState() {
        when (flightState.lapState) {
            LapState.SECTORC -> {
                flightState.lapState = LapState.AFTERSTART
            }
            LapState.ARMED -> {
                flightState.lapState = LapState.AFTERSTART
                flightState.inFlightOnTask = true
            }
            LapState.AFTERSTART -> {
                flightState.lapState = LapState.SECTORA
            }

            LapState.SECTORA -> {
                flightState.lapState = LapState.SECTORB
            }

            LapState.SECTORB -> {
                flightState.lapState = LapState.SECTORC
            }

            else -> {
            }
        }
    }

    // The UI clearing is queued on the main dispatcher. When called from the main thread it
    // therefore runs after this method returns, by which time flightState may already be the new
    // instance.
    fun resetFlightState() {
        GlobalScope.launch(Dispatchers.Main) {
            setTaskEvent("NONE")

            // clear all existing required assets
            clearState()
        }

        if (!inFlight) {
            // hasStarted is copied from the logger's own inFlight flag, not from this class's
            // inFlight.
            flightState = FlightState().apply { hasStarted = logger.loggerState.inFlight }
            firstCamMove = false
            flightState.apply {
                // The new statistics are sized from the task's current side and base lengths, so
                // task changes should come before a reset.
                stat = FlightStat(task.sideLength, task.baseLength)
                stat?.signatureValid = signatureValid
            }
        }

        // postValue lets this run from the logger's background coroutine as well as from the main
        // thread.
        logger.getLastPosition()?.let { lst ->
            lastPositionState.postValue(lst)
        }
        // Cleared in every case, so a second call always replaces the flight state.
        inFlight = false
    }

    // Runs FlightUpdateTaskCoroutine in viewModelScope, so it is cancelled with the view model.
    // The returned Job lets callers wait for it or cancel it.
    fun updateTask(task: String) = viewModelScope.launch {
        FlightUpdateTaskCoroutine(this, this@FlightViewModel, task).run()
    }

    /** Ground reference altitude (m) that heights above home are measured from. */
    class HomeState(var altitude: Int = 0) {
        val altitudeReference get() = altitude.toFloat()
    }

    // event communication
    fun sendEvent(event: Byte, payload: Int): Job {
        // Launched in GlobalScope on IO, so the send is not cancelled with the view model.
        // finishFlight sends event 4 with payload 0.
        return GlobalScope.launch(Dispatchers.IO) {
            StreamEncoder.send(Event().wrap(event, payload))
        }
    }


    // Sends only when settings, the user and a default profile all exist; otherwise it returns
    // silently. The formatter is built from current values on the caller's thread, and only the
    // send runs on IO.
    fun sendRequestSettings(albatrossRequestSettings: AlbatrossRequestSettings) {
        settings.value?.let { settings ->
            val profile = profileRepository.getDefaultProfile()
            if (user.value != null && profile != null) {
                CommDataFormatter(
                    AllSettings(
                        profile, user.value!!, settings
                    ),
                    task
                ).let { formatter -> viewModelScope.launch(Dispatchers.IO) { formatter.sendWith(albatrossRequestSettings, StreamEncoder) } }
            }
        }
    }


    // Nothing is posted below Lollipop, and a body that is not a StatisticsBody is dropped. The
    // post is keyed by the device serial, or 0 with no device info. It gives up after 5 s, ignores
    // success and only prints errors.
    fun postTelematics(telematics: TelematicsType, telematicsBody: TelematicsBody) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        when (telematics) {
            FlightViewModel.TelematicsType.STATISTICS -> {
                if (telematicsBody is StatisticsBody) {
                    val statBody = telematicsBody
                    val sector = statBody.sector
                    val time = statBody.startTimestamp
                    val altitude = statBody.startAlt

                    disposables.addAll(TrackingClient.api.postStatistics(deviceInfo?.serial ?: 0, statBody)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .timeout(5000, TimeUnit.MILLISECONDS).subscribe(NoOpAction, StackTraceConsumer))
                }
            }
        }
    }

    // Needs both deviceInfo and settings; if either is missing, nothing is set up and no reader is
    // started. With createANewFile, the flight number is computed on IO and applied later on main,
    // so setUp below runs before setFlightOfDay. The serial comes from the registration when it
    // parses as an integer: "12345" gives 12345, "A12" falls back to the device serial.
    fun setUpLogger(createANewFile : Boolean) {
        if(deviceInfo == null) {
            return
        }

        settings.value?.let { settings ->
            deviceInfo?.let {
                if (createANewFile) {
                    val scope = viewModelScope
                    scope.launch(Dispatchers.Main) {
                        val nextNum = withContext(Dispatchers.IO) {
                            nextFlightNumber()
                        }
                        logger.apply {
                            setFlightOfDay(nextNum)
                        }
                    }
                }
                logger.setUp(settings.glider ?: Glider(), User(), task, deviceInfo!!, registrationData?.serial?.toIntOrNull() ?: deviceInfo!!.serial, createANewFile)
            }

            // Starts another reader on the channel of the logger just set up.
            collectLoggerEvents()
        }
    }


    // FREE renames and refreshes the task. TASK draws it only when registration and device info
    // are both known. Then the old logger is shut down and replaced, logging is set up again, the
    // state is reset, and flightChanged is raised.
    fun changeFlightType(flightType: FlightType, activityState: ActivityState) {

        this.flightType = flightType
        when (flightType) {
            FlightType.FREE -> {
                task.name = "Free flight"
                refreshTask()
            }
            FlightType.TASK -> {
                if (registrationData != null && deviceInfo != null) {
                    // Light-version registrations get a fixed course: side 200, base 200, sector
                    // 60, line width 20. computeLegPoints runs after the lengths are set so the
                    // leg points use them.
                    if (registrationData!!.lightVersion) {
                        task.sideLength = 200
                        task.lineWidth = 20
                        task.sectorLength = 60
                        task.baseLength = 200
                        task.computeLegPoints()
                    }
                    // Calls super directly, which skips this class's drawTask override and its
                    // camera recentring.
                    super.drawTask(task)
                }
            }
            else -> {
            }
        }
        /* Create a new logger (closes out old one) */
        logger.shutdown()
        // The replacement keeps no state from the old logger except what is set on the following
        // lines.
        logger = Logger()
        // A new log file is started only when not in flight.
        logger.setActivityState(activityState)
        if(inFlight) {
            logger.setLoggerTask(task)
        }
        setUpLogger(!inFlight)

        // Runs after setUpLogger. If inFlight is true it keeps the current flightState, and in
        // both cases it then clears inFlight.
        resetFlightState()
        flightChanged = true
    }


    // gmaps
    override fun onMapReady(map: GoogleMap) {
        // Equal minimum and maximum zoom fix the map at flightState.zoom. A tap toggles the task
        // overlay and switches between no base map and hybrid; other map types are left alone. A
        // FlightStat is created if none exists yet.
        super.onMapReady(map)

        map.setMinZoomPreference(flightState.zoom)
        map.setMaxZoomPreference(flightState.zoom)

        updateCameraFromTask()
        collectLoggerEvents()

        map.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(p0: LatLng) {
                taskOverlay?.let { overlay ->
                    setTaskVisible(!overlay.isVisible)
                }

                // Toggle between no base map and the hybrid map
                when (map.mapType) {
                    GoogleMap.MAP_TYPE_NONE -> {
                        map.mapType = GoogleMap.MAP_TYPE_HYBRID
                    }

                    GoogleMap.MAP_TYPE_HYBRID -> {
                        map.mapType = GoogleMap.MAP_TYPE_NONE
                    }

                    else -> {
                    }
                }
            }
        })

        if (flightState.stat == null) {
            flightState.apply {
                stat = FlightStat(task.sideLength, task.baseLength)

            }
        }
        flightState.stat?.signatureValid = signatureValid

    }

    // A null argument redraws the current task. Either way the camera recentres on the task
    // centre.
    override fun drawTask(task: MapEntity.FlightTask?) {
        if (task != null) {
            this.task = task
        }
        super.drawTask(this.task)
        updateCameraFromTask()
    }

    // nearRight is the bottom-right corner, so pp.y is about the view height. Moving the target a
    // quarter of that height up places the glider below the centre. In a 1600 px tall view with
    // the glider at y 800, the target goes to y 400, and after the move the glider shows at y
    // 1200.
    fun buildCameraPosition(pos: LatLng, bearing: Float): CameraPosition {
        val pp = googleMap.projection.toScreenLocation(googleMap.projection.visibleRegion.nearRight)
        val lp = googleMap.projection.toScreenLocation(pos)
        lp.y = lp.y - pp.y / 4

        return CameraPosition(googleMap.projection.fromScreenLocation(lp), flightState.zoom, 0.0f, bearing)
    }

    /** The glider's marker goes to each fix and the camera follows it. */
    fun followPlane(pos: LatLng, bearing: Float) {
        // The marker exists only after updateCameraFromTask has created it; before that this
        // returns without moving anything.
        if (!::planeMarker.isInitialized) return
        planeMarker.position = pos
        flightState.cameraTarget = pos
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(buildCameraPosition(pos, bearing)))
    }

    // visual items
    fun updateCircle(circleOption: CircleOptions?, removedCircle: Circle?) {
        when {
            removedCircle != null -> {
                removedCircle.remove()
            }
        }
        when {
            circleOption != null -> {
                circles.add(
                    googleMap.addCircle(circleOption)
                )
            }
        }
        circleAdded = false
    }

    // position model transition logic
    fun arm() {
        // Does nothing while pendingReset is set or when already ARMED, so repeated taps do not
        // reset twice. If the previous run had laps, its stats are logged before the reset.
        if (pendingReset) {
            return
        }

        if (!(
                flightState.lapState == LapState.ARMED
            )
        ) {
            if(flightState.lapCount > 0) {
                flightState.let { fdata ->
                    logger.internalEvent(InternalEvent("STAT", fdata.stat.toString()))

                    fdata.stat?.let { stat ->
                        logFlightStats(stat)
                    }
                }
            }
            resetFlightState()
            flightState.lapState = LapState.ARMED

            logger.userEvent("ARM")

            // Reuses the current log file rather than starting a new one.
            setUpLogger(false)

            // Read after resetFlightState, so when not in flight these come from the new
            // FlightState. A missing start time is sent as -1, and the other missing values as 0.
            val flightStart: Long = flightState.stat?.flightStart ?: -1L
            val startAlt: Float = flightState.stat?.startAltitude ?: 0.0f
            val startSpeed: Float = flightState.stat?.startEntrySpeed ?: 0.0f
            val startPoints: Int = flightState.stat?.startPenaltyPoints ?: 0
            postTelematics(
                TelematicsType.STATISTICS,
                StatisticsBody(
                    flightStart,
                    startAlt,
                    startSpeed,
                    startPoints,
                    flightState.lapCount,
                    StatisticsSector.START_FINISH.id
                )
            )
        }
    }

    // A run with laps logs full stats; a free flight without laps logs only the STAT line. Then
    // the G-record event is sent, the next flight number is scheduled, and statistics tagged
    // TAKE_OFF are posted. Unless exiting or the flight has ended, a non-free flight also sends
    // device event 4, and both the flight state and the logger state are reset.
    fun finishFlight(exitApp: Boolean) {

        flightState.let { fdata ->
            if (fdata.lapCount > 0) {
                logger.internalEvent(InternalEvent("STAT", fdata.stat.toString()))

                fdata.stat?.let { stat ->
                    logFlightStats(stat)
                }

            } else if(flightType == FlightType.FREE) {
                logger.internalEvent(InternalEvent("STAT", fdata.stat.toString()))
            }

        }

        logger.sendGRecordEvent()

        // Computed on IO and applied on main after the rest of this method has run.
        viewModelScope.launch(Dispatchers.Main) {

            val  nextNum  = withContext(Dispatchers.IO) {
                nextFlightNumber()
            }

            logger.setFlightOfDay(nextNum)
        }

        val flightStart: Long = flightState.stat?.flightStart ?: -1L
        val startAlt: Float = flightState.stat?.startAltitude ?: 0.0f
        val startSpeed: Float = flightState.stat?.startEntrySpeed ?: 0.0f
        val startPoints: Int = flightState.stat?.startPenaltyPoints ?: 0
        postTelematics(TelematicsType.STATISTICS, StatisticsBody(flightStart, startAlt, startSpeed, startPoints, flightState.lapCount, StatisticsSector.TAKE_OFF.id))

        if (!exitApp && !flightState.hasEnded) {
            if(flightType != FlightType.FREE) {
                sendEvent(4, 0)
            }

            resetFlightState()

            logger.resetLoggerState()

        }
    }



    // farRight is the top-right corner, so half its x at y 0 is the middle of the top edge. A 1080
    // px wide view gives screen point (540, 0), converted back to a map position.
    fun getMapTopCenter(): LatLng {
        val cPoint = googleMap.projection.toScreenLocation(googleMap.projection.visibleRegion.farRight)
        return googleMap.projection.fromScreenLocation(
            Point(cPoint.x / 2, 0)
        )
    }

    // The value is in m/s. Its factors give, for example, 10 m/s as 19.43 kts, 36 km/h or 22.37
    // mph; m/s passes as it is. Any other unit, or missing settings, gives 0.
    fun convertWind(value: Float): Float {
        return settings.value?.let { alertSettings ->
            when (alertSettings.units.wind) {
                AppUnit.M_S -> {
                    value
                }
                AppUnit.KTS -> {
                    value * 1.943f
                }
                AppUnit.KM_H -> {
                    value * 3.6f
                }
                AppUnit.MPH -> {
                    value * 2.237f
                }
                else -> {
                    0.0f
                }
            }
        } ?: 0.0f
    }

    // logging
    fun logUserEvent(type: String) {
        // The previous fix goes in before the event so the event can be placed. Nothing is logged
        // while pendingReset is set.
        if (pendingReset) {
            return
        }

        lastAirData?.let { lastAD ->
            logger.deviceEvent(lastAD)
        }

        logger.userEvent(type)
    }

    // Writes one HRSTAT internal event per statistic. Speeds are held in m/s and multiplied by
    // 3.6, so 25 m/s logs as 90.00 km/h. format uses the default locale, so the decimal separator
    // follows the device setting.
    private fun logFlightStats(stats : FlightStat) {
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Start Time: %s".format(
                    stats.startedDateString()
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Laps: %d".format(
                    stats.laps
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Start Entry Altitude: %.2f m".format(
                    stats.startEntryAlti
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Start Penalty points: %d".format(
                    stats.startPenaltyPoints
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Start Entry Speed: %.2f km/h".format(
                    stats.startEntrySpeed * 3.6
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "All triangles average speed: %.2f km/h".format(
                    stats.allTrianglesAvgSpeed * 3.6
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Last triangle average speed: %.2f km/h".format(
                    stats.lastTriangleAvgSpeed * 3.6
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Penalty zone hit: %s".format(
                    if(stats.zoneEntered)
                        "yes"
                    else
                        "no"
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Time on task: %s".format(
                    stats.timeOnTask()
                )
            )
        )
        logger.internalEvent(
            InternalEvent(
                "HRSTAT:", "Scoring code: %s".format(
                    stats.score()
                )
            )
        )
    }

    // Counts the day's flights and adds one; Calendar months start at 0, hence the +1. With 3
    // flights stored it returns 4. Any failure prints the trace and returns 1. It queries the
    // repository, and the callers here run it off the main thread.
    private fun nextFlightNumber() : Int {

        try {
            var calendar = Calendar.getInstance()
            var count = flightRepository.getDailyFlightCount(calendar.get(Calendar.YEAR), calendar.get(
                    Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            return count + 1
        } catch (e: Exception) {
            e.printStackTrace()

            // Return default starter value
            return 1
        }
    }

    // Captures the logger current at launch, so this loop keeps reading that logger's channel even
    // after changeFlightType replaces it. The for loop ends when the channel closes. flightState
    // and trackingStatus are written from this background coroutine.
    fun collectLoggerEvents() {
        val scope = viewModelScope
        val logger = this.logger
        scope.launch(backgroundContext) {

            for(event in logger.channel) {
                when(event) {
                    LoggerEvent.INFLIGHT -> {
                        // Only a flight with no tracking yet moves to TAKE_OFF, so a later
                        // INFLIGHT event during POSITION or LANDING does not restart tracking.
                        flightState.hasStarted = true
                        // Tracking begins at take-off: postTracking() sends it, then positions.
                        if (trackingStatus.mode == TrackingMode.NONE) {
                            trackingStatus.mode = TrackingMode.TAKE_OFF
                        }
                    }
                    // Landing is posted only from POSITION, so it is skipped if take-off tracking
                    // never succeeded. The end runnable is queued on the main looper, while
                    // finishFlight runs here on the background thread.
                    LoggerEvent.END_DETECTED -> {
                        flightState.hasEnded = false
                        if (flightType == FlightType.TASK) {
                            taskEventState.postValue("TASK_END")
                        }
                        if (trackingStatus.mode == TrackingMode.POSITION) {
                            trackingStatus.mode = TrackingMode.LANDING
                            // Loading is cleared first so postTracking does not hit its guard
                            // while a position upload is still pending.
                            trackingStatus.setLoading(false)
                            postTracking()
                        }
                        Handler(Looper.getMainLooper()).post(FlightEndRunnable(this@FlightViewModel))
                        finishFlight(false)
                    }
                    // The count is read before the insert, so the new row gets count plus one as
                    // its flight number. Errors are printed and the loop goes on.
                    LoggerEvent.LOG_CREATED -> {
                        try {
                            var calendar = Calendar.getInstance()
                            var nextNum = nextFlightNumber()

                            flightRepository.insertFlight(Flight(0, 1, 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                                calendar.get(Calendar.DAY_OF_MONTH), nextNum, true, false))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    else -> {
                    }
                }
            }
        }
    }

    enum class TelematicsType {
        STATISTICS
    }

    private fun isState(state : LapState): Boolean = (state == flightState.lapState)

    // Success callback chosen by id. 0, after take-off: posts take-off statistics and moves to
    // POSITION. 1, after a position: only clears loading. 2, after landing: clears loading and
    // returns to NONE, so a later flight sends take-off again. Other ids leave loading set.
    class TrackingStateRunnable(private val id : Int, private val flightViewModel: FlightViewModel) : Action {
        override fun run() {
            when(id) {
                0 -> {
                    flightViewModel.postTelematics(TelematicsType.STATISTICS, StatisticsBody(flightViewModel.flightState.stat?.flightStart ?: -1L , flightViewModel.flightState.stat?.startAltitude ?: 0.0f, flightViewModel.flightState.stat?.startEntrySpeed ?: 0.0f, flightViewModel.flightState.stat?.startPenaltyPoints ?: 0, flightViewModel.flightState.lapCount, StatisticsSector.TAKE_OFF.id))
                    flightViewModel.trackingStatus.mode = TrackingMode.POSITION
                    flightViewModel.trackingStatus.setLoading(false)
                }
                1 -> {
                    flightViewModel.trackingStatus.setLoading(false)

                }
                2 ->    {
                    flightViewModel.trackingStatus.setLoading(false)
                    flightViewModel.trackingStatus.mode = TrackingMode.NONE
                }

            }
        }
    }

    // Any failure, after the retries, sets the error flag; setError also clears loading, so a
    // later postTracking call can try again.
    class TrackingErrorConsumer(private val id: Int, private val flightViewModel: FlightViewModel) : Consumer<Throwable> {
        override fun accept(p0: Throwable?) {
            flightViewModel.trackingStatus.setError(true)
        }
    }

    // Success handler for the statistics post, whose result is not used.
    object NoOpAction : Action {
        override fun run() {
        }
    }

    // Prints any statistics post error to standard error and does nothing else.
    object StackTraceConsumer : Consumer<Throwable> {
        override fun accept(p: Throwable?) {
            p?.printStackTrace()
        }
    }


    // Created on the first updateCameraFromTask call. followPlane checks isInitialized before
    // touching it.
    lateinit var planeMarker : Marker
    private var defaultLine : Polyline? = null
    @JvmField var secondaryLine: Polyline? = null

    // Centres the camera on the task at flightState.zoom, north up and untilted, and hides the
    // task overlay. An existing marker is moved to the centre; otherwise one is built, which
    // throws if the task has no centre or if settings are not loaded yet.
    fun updateCameraFromTask() {
        flightState.cameraTarget = task.center
        googleMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(task.center, flightState.zoom, 0.0f, 0.0f)
            )
        )
        flightState.cameraMoved = true
        setTaskVisible(false)

        when {
            ::planeMarker.isInitialized -> {
                planeMarker.apply {
                    position = task.center
                    zIndex = 20.0f
                }
            }
            else -> {
                val markerOptions = MarkerOptions()
                    .apply {
                    val location = task.center
                    when {
                        location != null -> {
                            position(location)

                        }
                        else -> throw IllegalArgumentException("latlng cannot be null - a position is required.")
                    }

                    settings.value?.let {others ->
                        val img = BitmapFactory.decodeResource(resources, gliderIconId)
                        val gliderColor = others.graphics.gliderColor
                        val newImage = img?.let{ bMap ->
                            val width = bMap.width
                            val height =  bMap.height
                            val pixels = IntArray(width * height)

                            bMap.getPixels(pixels, 0, width, 0,0, width, height)
                            // Recolor the black pixels of the glider icon
                            for (index in pixels.indices) {
                                // Only pixels exactly equal to opaque black are swapped;
                                // anti-aliased grey edges keep their colour.
                                pixels[index] = when(pixels[index]) {
                                    Color.BLACK -> gliderColor
                                    else -> pixels[index]
                                }
                            }
                            // A new bitmap is made because the decoded one is immutable by default
                            // and cannot take setPixels.
                            val newImage = Bitmap.createBitmap(width, height, bMap.config)
                            newImage.setPixels(pixels, 0, width, 0,0, width, height)
                            newImage
                        }

                        icon(BitmapDescriptorFactory.fromBitmap(newImage))

                    } ?: run {
                        throw RuntimeException("Called to early. Possible bug.")
                    }

                    flat(false)
                    zIndex(20.0F)
                    // Anchoring at the image centre puts the icon's middle on the position instead
                    // of its bottom edge.
                    anchor(0.5F, 0.5F)

                }
                planeMarker = googleMap.addMarker(markerOptions)


            }
        }
    }

    // Sends one request for the current tracking mode from the latest fix. Nothing happens without
    // device info or a fix, or while a request is loading. Loading is set before dispatch and
    // cleared by the success runnable or the error consumer, so only one upload runs at a time.
    // Each try times out after 2 s and is retried up to 10 times.
    fun postTracking() {
        if(deviceInfo == null) {
            return
        }

        currentAirData?.let { airData ->
            if(trackingStatus.isLoading()) {
                return
            }

            trackingStatus.setLoading(true)

            when(trackingStatus.mode) {
                TrackingMode.LANDING -> {
                    // Same fix as airData, read again through the property.
                    val time = currentAirData!!.createdAt
                    val body = TrackingLandBody(time)
                    TrackingClient.api.postLand(deviceInfo!!.serial, body)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .timeout(2000, TimeUnit.MILLISECONDS).retry(10).subscribe(TrackingStateRunnable(2, this), TrackingErrorConsumer(2, this))

                }
                TrackingMode.POSITION -> {
                    val time = airData.createdAt
                    val lon = airData.longitude
                    val lat = airData.latitude
                    val vario = airData.vario
                    val groundTrack = airData.groundTrack.toDouble()
                    val groundSpeed = airData.groundSpeed
                    val airSpeed = airData.airSpeed
                    val pitch = airData.pitch
                    val roll = airData.roll
                    val baroAlt = airData.altitude
                    val gpsAlt = airData.gpsAltitude
                    // The body takes GPS validity as 1 or 0 rather than a boolean.
                    val gpsValid = if (!airData.isGpsInvalid) { 1 } else { 0 }
                    val satellites = airData.satellitesInUse.toInt()
                    val load = 0
                    val battery = airData.batteryVoltage
                    val enl = airData.enl.toInt()


                        val body = TrackingPositionBody(
                        time,
                        lon,
                        lat,
                        vario,
                        groundTrack,
                        groundSpeed,
                        airSpeed,
                        pitch,
                        roll,
                        baroAlt,
                        gpsAlt,
                        gpsValid,
                        satellites,
                        load,
                        battery,
                        enl
                    )


                    disposables.addAll(TrackingClient.api.postPosition(deviceInfo!!.serial, body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .timeout(2000, TimeUnit.MILLISECONDS).retry(10).subscribe(TrackingStateRunnable(1, this), TrackingErrorConsumer(1, this)))
                }
                TrackingMode.TAKE_OFF -> {
                    // Without settings or a glider, no take-off is sent, and loading is cleared.
                    if (settings.value?.glider == null) {
                        trackingStatus.setLoading(false)
                    }
                    settings.value?.let { settings ->
                        settings.glider?.let { glider ->
                                val time = airData.createdAt
                                val gliderBody = TrackingTakeOffBody.Glider(
                                    glider.modelName,
                                    glider.registerNum,
                                    glider.competitionNum,
                                    glider.weight,
                                    glider.span,
                                    glider.wingArea
                                )
                                // Joined and trimmed, so a missing first name or surname leaves no
                                // stray space. With only a surname, just the surname is sent.
                                val pilot = TrackingTakeOffBody.Pilot(
                                    ((user.value?.userName
                                        ?: "") + " " + (user.value?.userSurname
                                        ?: "")).trim()
                                )
                                val taskBody = TrackingTakeOffBody.Task(
                                    task.name,
                                    task.center.longitude,
                                    task.center.latitude,
                                    task.rotation,
                                    task.baseLength,
                                    task.sectorLength,
                                    task.lineWidth,
                                    task.penaltyZone,
                                    task.sideLength,
                                    0
                                )
                                val body = TrackingTakeOffBody(time, gliderBody, pilot, taskBody)

                                disposables.add(TrackingClient.api.postTakeOff(deviceInfo!!.serial, body)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .timeout(2000, TimeUnit.MILLISECONDS).retry(10).subscribe(TrackingStateRunnable(0, this), TrackingErrorConsumer(0, this)))

                        }

                    }

                }

                // Clears the flag set above, since no request is sent in this mode.
                TrackingMode.NONE -> {
                    trackingStatus.setLoading(false)
                }

                else -> {
                }

            }
        }
    }
}
