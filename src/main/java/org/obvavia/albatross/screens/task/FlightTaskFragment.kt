package org.obvavia.albatross.screens.task

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.flight.MapTaskViewModel
import app.flights.GaugeShape as ZoneType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileReader
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Settings
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.flight.MapEntity.FlightTask
import org.obvavia.albatross.flight.MapEntity.PenaltyZone
import org.obvavia.albatross.parser.TaskParser
import org.obvavia.albatross.screens.task.dialog.add_task.AddFlightTaskDialogFragment
import org.obvavia.albatross.screens.task.dialog.zone.PenaltyZoneDialogFragment
import dagger.android.support.DaggerFragment

/**
 * The [FlightTaskFragment] is responsible for displaying the flight task, as well as the penalty zones
 * in the map. It also listens to the angle seekbar in order to edit and update the flight task.
 *
 * The flight task can be created anew every time with the [AddFlightTaskDialogFragment], which will
 * be used to create a new flight task or the task can get loaded from a file.
 *
 * If this fragment receives a bundle, it has to be [KEY_TASK_FILE] which represents the file path
 * to the task located in the device storage.
 *
 */
class FlightTaskFragment : DaggerFragment(),
    OnMapReadyCallback, AddFlightTaskDialogFragment.AddFlightTaskCallBack,
    PenaltyZoneDialogFragment.ZoneChangedListener {

    companion object {

        private const val KEY_TASK_FILE = "task_file"

        @JvmStatic
        fun newInstance(taskFile: String? = null) = FlightTaskFragment().apply {
            // taskFile may be null. The key is then present with a null value, and getString
            // returns null, which means no file is loaded.
            arguments = bundleOf(
                KEY_TASK_FILE to taskFile
            )
        }

    }

    private val PLAY_SERVICES_REQUEST = 9001
    /**
     * The layout of the current fragment.
     */
    private val LAYOUT_ID = R.layout.flight_task_fragment
    /**
     * The [CoroutineContext] for launching the [initRotationChannelListener].
     */
    private val rotationListenJob = SupervisorJob() + Dispatchers.IO
    /**
     * private [CoroutineContext] on [Dispatchers.Default], cancelled when the view is destroyed.
     */
    private val jobScope: CoroutineContext = SupervisorJob() + Dispatchers.Default
    /**
     * The currently edited [MapEntity.FlightTask].
     *
     * @see [onMapReady]
     */
    private var currentFlightTask: FlightTask? = null
    /**
     * The [taskViewModel] provides the necessary functions and tools for the entities that are
     * represented in this fragment, the [MapEntity.FlightTask] and its [MapEntity.PenaltyZone]s.
     */
    private val taskViewModel by viewModels<MapTaskViewModel> {
        this.viewModelFactory
    }
    /**
     * The [ViewModelProvider.Factory] used to create the [taskViewModel].
     */
    @field:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The path to the file that describes the task, without its ".rct" extension.
     */
    private var taskFile: String? = null
    /**
     * [BehaviorSubject] of Int, that is fed by the seekbar listener to update the task view model.
     */
    val rotationUpdate: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * [Disposable] that listens to a throttled [rotationUpdate] to postpone the rerender in the
     * [MapTaskViewModel].
     */
    private var rotationUpdateDisposable: Disposable? = null

    /**
     * When the [taskViewModel] emits a [Settings] object, we know that all necessary
     * data has been loaded from memory. It is safe to load the user-selected task file and
     * start observing the current location
     */
    private fun initObservers() {
        taskViewModel.settingsLiveData.observe(viewLifecycleOwner, object : Observer<Settings> {
            override fun onChanged(settings: Settings) {
                // This runs on every settings emission, not only the first. A later emission
                // reloads the task file and requests the map again.
                val taskArg = requireArguments().getString(KEY_TASK_FILE)
                taskFile = taskArg
                // setTaskFile must run first, because onMapReady picks between loading the file
                // and taking the view model's task from whether taskFile is null.
                initMaps() // task file needs to be set beforehand
            }
        })
    }

    private fun initClickListeners(rootView: View) {
        activity?.let { fragmentActivity ->

            // add task button listener
            rootView.findViewById<AppCompatButton>(R.id.input_task_button)?.apply {
                setOnClickListener {
                    // The dialog shown depends on what is selected: the task dialog for a
                    // FlightTask, the zone dialog for a PenaltyZone. Any other selection does
                    // nothing.
                    taskViewModel.selectedEntity.apply {
                        when (this) {
                            is MapEntity.FlightTask -> {
                                AddFlightTaskDialogFragment.newInstance().also {
                                    it.setFlightTask(this)
                                    it.registerOnFlightTaskCreateCallback(this@FlightTaskFragment)
                                }.show(
                                    fragmentActivity.supportFragmentManager, "AddFlightTask"
                                )
                            }
                            is MapEntity.PenaltyZone -> {
                                PenaltyZoneDialogFragment.newInstance().also {
                                    it.registerOnZoneChangeListener(this@FlightTaskFragment)
                                    it.setPenaltyZone(this@apply)
                                }.show(childFragmentManager, "pzFragment")

                            }
                        }
                    }

                }
            }

            rootView.findViewById<AppCompatButton>(R.id.previous_entity)?.apply {
                setOnClickListener {
                    // update current task view model
                    with(taskViewModel) {
                        selectedEntity.apply {
                            when (this) {
                                is MapEntity.FlightTask -> {
                                    // Selection cycles through the task, then zone 0, 1, … to the
                                    // last zone, then back to the task. With no zones the task
                                    // stays selected.
                                    if (penaltyZones.size > 0) {
                                        // if this fragment deals with a flight task, set the first penalty
                                        // zone to be selected
                                        selectedEntity = penaltyZones[0]
                                    }
                                    // updates the corresponding entities to display the new selected marker/polyline
                                    notifyAndColorize()
                                }
                                else -> {
                                    // get the index of the selected entity
                                    val index = penaltyZones.indexOf(this)
                                    // if any penalty zones exist & the current selected penalty zone is
                                    // not the last one of them, select the next penalty zone
                                    if (index >= 0 && penaltyZones.size - 1 != index) {
                                        selectedEntity = penaltyZones[index + 1]
                                        // updates the corresponding entities to display the new selected marker/polyline
                                        notifyAndColorize()
                                    }
                                    // if we have iterated through all penalty zones, the final step will be to
                                    // select the FlightTask
                                    else {
                                        selectedEntity = flightTask
                                        // updates the corresponding entities to display the new selected marker/polyline
                                        notifyAndColorize()
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // button to save the current task into the device
            rootView.findViewById<AppCompatButton>(R.id.save_task_button)?.apply {
                setOnClickListener {
                    saveFlightTask()
                }
            }

            rootView.findViewById<View>(R.id.move_item_up)?.apply {
                setOnClickListener {
                    taskViewModel.apply {
                        moveOrigin(MOVE_UP)
                    }
                }
            }

            rootView.findViewById<View>(R.id.move_item_down)?.apply {
                setOnClickListener {
                    taskViewModel.apply {
                        moveOrigin(MOVE_DOWN)
                    }
                }
            }

            rootView.findViewById<View>(R.id.move_item_left)?.apply {
                setOnClickListener {
                    // moveOrigin reads the constant as a compass bearing: left is MOVE_LEFT (west).
                    taskViewModel.apply {
                        moveOrigin(MOVE_LEFT)
                    }
                }
            }

            rootView.findViewById<View>(R.id.move_item_right)?.apply {
                setOnClickListener {
                    taskViewModel.apply {
                        moveOrigin(MOVE_RIGHT)
                    }
                }
            }

        }
    }

    private fun initButtonClicks() {

        requireView().findViewById<AppCompatButton>(R.id.btCircularZone).setOnClickListener {
            addCircularZone()
        }

        requireView().findViewById<AppCompatButton>(R.id.btRectangleZone).setOnClickListener {
            addRectangularZone()
        }

    }

    private fun addCircularZone() {
        currentFlightTask = taskViewModel.flightTask

        // Tasks are copied rather than changed in place. A new FlightTask with the extra zone is
        // built and handed to the view model, so its observers see a new object.
        currentFlightTask?.let{
            currentFlightTask = MapEntity.FlightTask(
                origin = it.origin,
                legLength = it.legLength,
                angle = it.angle,
                maxDistance = it.maxDistance,
                gateWidth = it.gateWidth,
                penaltyZones = listOf(*it.penaltyZones.toTypedArray(), PenaltyZone(it.origin)),
                name = it.name,
                altitude = it.altitude,
                speed = it.speed,
                gateDistance = it.gateDistance,
            )
            taskViewModel.setFlightTask(currentFlightTask)
        }

    }

    private fun addRectangularZone(){
        currentFlightTask = taskViewModel.flightTask

        currentFlightTask?.let{
            currentFlightTask = MapEntity.FlightTask(
                origin = it.origin,
                legLength = it.legLength,
                angle = it.angle,
                maxDistance = it.maxDistance,
                gateWidth = it.gateWidth,
                penaltyZones = listOf(*it.penaltyZones.toTypedArray(), PenaltyZone(it.origin, 20, ZoneType.RECTANGULAR, 200, 500, 400, 800)),
                name = it.name,
                altitude = it.altitude,
                speed = it.speed,
                gateDistance = it.gateDistance
            )
            taskViewModel.setFlightTask(currentFlightTask)
        }
    }

    /**
     * If the location permission is granted, moves the current flight task to the last known
     * location and then moves the camera to the task.
     */
    private fun tryToGetLocation() {
        if (!hasPermission()) {
            return
        }
        // Get the current Location of the client
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Both the success and the failure paths end in moveToTask, so the camera reaches the task
        // even when no location is known. A null location leaves the origin unchanged.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.apply {
                currentFlightTask?.apply { origin = LatLng(latitude, longitude) }?.computeLegPoints()
            }
            moveToTask()
        }.addOnFailureListener { moveToTask() }
    }


    /**
     *  @return if the user has granted the coarse location permission. If it has not been granted,
     *  this fragment requests that permission.
     */
    private fun hasPermission(): Boolean {
        // Below API 23 the permission is granted at install time. A detached fragment, where
        // context is null, also counts as granted, so no request is made without a host.
        val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null ||
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        if (!permissionGranted) {
            // Request code 500 must match the check in onRequestPermissionsResult. There a grant
            // retries the location lookup, and a denial falls back to moveToTask.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 500)
        }

        return permissionGranted
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LAYOUT_ID, container, false)
    }

    /**
     * Sets up the observers, listeners and the seekbar and starts loading the settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initButtonClicks()
        initClickListeners(view)
        initSeekBar(view)
        taskViewModel.loadSettings()
    }

    private fun initSeekBar(view : View) {

        val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                rotationUpdate.onNext(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }

        view.findViewById<SeekBar>(R.id.angle_seekbar)?.apply {
            setOnSeekBarChangeListener(seekBarListener)
        }

        // Throttling keeps only the last angle in each 40 ms window, so a fast drag re-renders the
        // task about 25 times a second at most. The final value is still delivered once the drag
        // stops.
        rotationUpdateDisposable = rotationUpdate.throttleLast(
            40, TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            with(taskViewModel) {
                setAngle(it)
                view.findViewById<AppCompatTextView>(R.id.angle_seekbar_value)?.apply {
                    text = "${it}\u00B0"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the SupervisorJob stops initRotationChannelListener. Any later launch in this
        // context would fail at once.
        rotationListenJob.cancel()
        // Completing the subject ends the throttled stream before disposal, so nothing more can
        // reach setAngle after the fragment is destroyed.
        rotationUpdate.onComplete()
        rotationUpdateDisposable?.dispose()
    }

    override fun onFlightTaskCreate(flightTask: FlightTask) {
        currentFlightTask = flightTask
        taskViewModel.setFlightTask(currentFlightTask)
        // Zoom 15 centres closely on a newly created task, while moveToTask uses zoom 7.
        taskViewModel.moveCamera(flightTask.origin, 15f)
        updateRotation()
    }

    private fun moveToTask() {
        currentFlightTask?.let { e ->
            with(taskViewModel) {
                clearTask()
                // move the camera to the flight task
                moveCamera(e.origin, 7f)
                setPosition(e.origin)
            }
        }
    }

    /**
     * Updates the rotation of the seekbar to the angle of the current selected [currentFlightTask].
     */
    private fun updateRotation() {
        currentFlightTask?.let {
            rotationUpdate.onNext(it.angle)
            // The progress is set directly as well as pushed to rotationUpdate. The label and the
            // view model then update through the throttled stream, not only through the seekbar
            // callback.
            activity?.findViewById<SeekBar>(R.id.angle_seekbar)?.progress = it.angle
        }
    }

    /**
     * Initializes the map if Google Play services are available, otherwise shows
     * the corresponding error dialog.
     */
    private fun initMaps() {
        activity?.let {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val status: Int =
                apiAvailability.isGooglePlayServicesAvailable(it)
            if (status == ConnectionResult.SUCCESS) {
                (childFragmentManager.findFragmentById(R.id.task_map) as SupportMapFragment).getMapAsync(this)
            } else {
                apiAvailability
                    .getErrorDialog(it, status, PLAY_SERVICES_REQUEST)?.show()
            }

        }
    }

    /**
     * When the map is ready, the flight task is loaded from the [taskFile] by the [TaskParser]
     * or taken from the [MapTaskViewModel], and the map gets zoomed in.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        // With no map there is nothing to draw on, so the task is not loaded and the camera is not
        // moved.
        if (googleMap == null) {
            return
        }
        var updateLocation = false
        taskViewModel.setMap(googleMap)
        // With a file path, the task comes from the file and the camera moves to it without asking
        // for a location. Without one, the view model's task is used and moved to the last known
        // location.
        taskFile?.let {
            loadTaskFile(it)
        } ?: run {
            updateLocation = true
            currentFlightTask = taskViewModel.flightTask
        }
        with(taskViewModel) {
            strokeWidth = 10f
            with(map) {
                moveCamera(CameraUpdateFactory.zoomTo(10f))
                isBuildingsEnabled = true
            }
        }
        if (updateLocation) {
            tryToGetLocation()
        } else {
            moveToTask()
        }
    }

    /**
     * Loads the given [taskPath].
     *
     * Creates a [MapEntity.FlightTask] representing the task, given
     * by the [taskPath]. And it updates [taskViewModel] afterwards
     */
    private fun loadTaskFile(taskPath: String) {
        var reader: FileReader? = null
        try {
            // The stored path has no extension, so ".rct" is added here. A missing or unparsable
            // file is only logged, which leaves currentFlightTask and the view model unchanged.
            val file = File("$taskPath.rct")
            reader = FileReader(file)
            val flightTask = TaskParser().load(reader.readText())
            currentFlightTask = flightTask.parse()
            taskViewModel.setFlightTask(currentFlightTask)
            updateRotation()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The reader is closed on every path, including parse failures, so the file handle is
            // not leaked.
            reader?.close()
        }
    }

    /**
     * Listens to [MapTaskViewModel.colorChannel] and passes every received angle
     * to [rotationUpdate] and the angle seekbar.
     */
    suspend fun initRotationChannelListener() {
        // This loop runs until the channel closes or rotationListenJob is cancelled. Each angle is
        // applied on the main thread, because the subject's subscribers and the seekbar touch
        // views.
        taskViewModel.colorChannel.collect { angle ->
            withContext(Dispatchers.Main) {
                rotationUpdate.onNext(angle)
                activity?.findViewById<SeekBar>(R.id.angle_seekbar)?.progress = angle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is launched in onCreate and cancelled in onDestroy, so it outlives a recreated view.
        // The view model is made here, on the main thread: made lazily on the IO thread as well,
        // two would race into the store and the map could land on the other one.
        taskViewModel
        GlobalScope.launch(rotationListenJob) {
            initRotationChannelListener()
        }
    }

    override fun onDestroyView() {
        jobScope.cancel()
        super.onDestroyView()
        // The throttled stream holds this view; onViewCreated subscribes again for a new one.
        rotationUpdateDisposable?.dispose()
    }

    fun saveFlightTask() {
        // The save goes ahead only when a task has been loaded or created here. Even so,
        // saveToFile writes the view model's task, not currentFlightTask.
        currentFlightTask?.let { e ->
            // No toast while saveToFile asks for storage permission (null); a failed write says so.
            val saved = saveToFile() ?: return
            Toast.makeText(activity, getString(if (saved) R.string.task_saved else R.string.task_not_saved), Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial or an empty result, as when the request is interrupted, still moves the camera
        // to the task.
        if (requestCode == 500 && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            tryToGetLocation()
        } else {
            moveToTask()
        }
    }

    override fun onZoneChanged(zone: PenaltyZone) {
        taskViewModel.apply {
            clearTask()
            updateZone()
        }

    }

    override fun onZoneDelete(zone: PenaltyZone) {
        currentFlightTask = taskViewModel.flightTask
        currentFlightTask?.let { flightTask ->
            currentFlightTask = FlightTask(
                origin = flightTask.origin,
                legLength = flightTask.legLength,
                angle = flightTask.angle,
                maxDistance = flightTask.maxDistance,
                gateWidth = flightTask.gateWidth,
                name = flightTask.name,
                altitude = flightTask.altitude,
                speed = flightTask.speed,
                gateDistance = flightTask.gateDistance,
                penaltyZones = flightTask.penaltyZones.filter { it !== zone }
            )
            taskViewModel.setFlightTask(currentFlightTask)
        }
    }

    private fun saveToFile(basePath: String = "Albatross/Tasks"): Boolean? {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, a missing write permission stops the save and requests it. The
            // user must press save again after granting it.
            if (activity?.let { it.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) } != PackageManager.PERMISSION_GRANTED) {
                activity?.let { it.requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 12) }
                return null
            }
        }

        try {

            val task = taskViewModel.flightTask!!
            val content = task.toString()

            val baseTaskFileName =
                String.format("%s%s", task.name, ".rct")

            baseTaskFileName.apply {

                val directory = File(Environment.getExternalStorageDirectory(), basePath)
                // mkdirs creates "Albatross/Tasks" under external storage. It returns false when
                // the directory already exists, and that result is not checked.
                directory.mkdirs()

                val taskFile = File(directory, this)

                // if file already exists will do nothing
                taskFile.createNewFile()

                // writeText replaces any earlier content. Any failure, including a null
                // flightTask, leaves the task unsaved and returns false.
                taskFile.writeText(content)

            }

        } catch (e: Exception) {
            // the task is not saved
            return false
        }
        return true

    }

}
