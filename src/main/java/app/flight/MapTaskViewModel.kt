/*
 * Adds task editing on a Google map to the sector view model. A selected entity, either the flight
 * task or one of its penalty zones, can be moved by compass bearing or rotated. Each change
 * recomputes the task's leg points where needed, refreshes the markers, redraws and marks the
 * selection again. Map clicks reach this class through a MapClickListener that is attached once
 * the map is ready. After the task is moved, its angle is pushed through colorChannel.
 */
package app.flight

import app.repository.FlightTaskDataRepository
import app.repository.ProfileRepository
import app.repository.UserRepository
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.flight.MapEntity.FlightTask
import org.obvavia.albatross.flight.MapEntity.PenaltyZone

class MapTaskViewModel(taskDataRepository:FlightTaskDataRepository, userRepository: UserRepository, profileRepository: ProfileRepository):SectorViewModel(profileRepository,userRepository) {
    val maxLatitude = 90
    val minLatitude = -90
    val maxLongitude = 180
     /**
      * Distance in metres that moveOrigin shifts the task origin or a zone centre on each call,
      * since SphericalUtil.computeOffset takes metres.
      */
     val offsetDistance = 5.0
    var zoomLevel = 4
    var strokeWidth = 5.0f;
    /**
     * No replay and one buffer slot: emit returns at once while the slot is free, and a collector
     * that subscribes later never receives earlier values.
     */
    var colorChannel = MutableSharedFlow<Int>(0, 1)
    /**
     * The entity that moveOrigin, setAngle and refreshSelection act on. setTask with a non-null
     * task, setPosition and the task branch of setAngle all set it back to the task.
     */
    var selectedEntity:MapEntity=defaultTask

    // The task editor's side of the map base: compass bearings for moveOrigin, the shown task and
    // its zones, the map and its camera.
    val MOVE_UP = 0
    val MOVE_RIGHT = 90
    val MOVE_DOWN = 180
    val MOVE_LEFT = 270
    val map: GoogleMap get() = googleMap
    val flightTask: FlightTask get() = task
    val penaltyZones: List<PenaltyZone> get() = task.penaltyZones
    fun setFlightTask(flightTask: FlightTask?) = setTask(flightTask)
    fun setMap(map: GoogleMap) = onMapReady(map)
    fun clearTask() = clearState()
    fun updateZone() = redraw()
    /**
     * Jumps the camera to the position and zoom in one step, without animation.
     */
    fun moveCamera(position: LatLng, zoom: Float) = googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
    /** The base loads the settings when it is created; a later call hands the loaded ones out again. */
    fun loadSettings() = settingsLiveData.value?.let { settingsLiveData.value = it }

    /**
     * Runs the base's map setup first, then limits the zoom range and hands map clicks to a
     * MapClickListener bound to this view model.
     */
    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        // The whole world (zoomLevel) down to the closest zoom stays reachable.
        map.setMinZoomPreference(zoomLevel.toFloat())
        map.setMaxZoomPreference(21f)

        map.mapType = zoomLevel
        val markerClickListener = MapClickListener(this)
        getMapHolder().setClickListener(markerClickListener)

    }

    /**
     * A null task leaves the selection as it is but is still passed on to the base.
     */
    override fun setTask(task: FlightTask?) {
        if(task!=null) {
            selectedEntity = task
        }
        super.setTask(task)
    }

    /**
     * Sets needsSync on the zones that should stand out: only the zone with the selected zoneId
     * when a zone is selected, none when the task is. The polyline takes the settings' task colour
     * (once settings are loaded) for a zone, or a fixed colour for the task.
     */
    fun refreshSelection() {
        if (selectedEntity is PenaltyZone)
        {
            val penalty = selectedEntity as PenaltyZone
            task.penaltyZones.forEach {
                it.needsSync=false
            }
            // only the zone with the selected name stays marked
            task.penaltyZones.first { it.zoneId == penalty.zoneId }.needsSync=true
                    settings.value?.let {polyline?.setColor(it.graphics.task)  }
        }
        else if(selectedEntity is FlightTask)
        {
            polyline?.setColor((0x88FFCC00).toInt())
            task.penaltyZones.forEach {
                it.needsSync=false;
            }
        }
    }

    /**
     * Shifts the selection offsetDistance metres along the given bearing, so MOVE_RIGHT (90) moves
     * it 5 m east. A task goes through setPosition so that its legs are recomputed; a zone only
     * gets a new centre, fresh markers and a redraw.
     */
    fun moveOrigin(direction:Int) {
        direction.toString()
        if (selectedEntity is FlightTask) {
            val sector = selectedEntity as FlightTask
            val newOrigin:LatLng  = SphericalUtil.computeOffset(sector.origin, offsetDistance, direction.toDouble())
            this.setPosition(newOrigin)
        }
        else if (selectedEntity is PenaltyZone)
        {
            val pz = selectedEntity as PenaltyZone
            val newCenter:LatLng = SphericalUtil.computeOffset(pz.center, offsetDistance, direction.toDouble())
            pz.center = newCenter
            refreshMarkers()
            redraw()
        }
    }

    /**
     * The emission runs on GlobalScope, so collectors may get it after the redraw below. An entity
     * of any other type emits nothing.
     */
    fun notifyAndColorize()
    {
       GlobalScope.launch {
            when (val entity = selectedEntity) {
                is PenaltyZone -> colorChannel.emit(entity.heading)
                is FlightTask -> colorChannel.emit(entity.angle)
            }
        }
        refreshMarkers()
        redraw()
        refreshSelection()

    }

    fun setPosition(position: LatLng){
        // Leg points derive from the origin, so they are recomputed straight after it changes.
        task.apply { origin = position }.computeLegPoints()
        selectedEntity = task
        notifyAndColorize()
    }

     /**
      * Sets the task's angle and recomputes its legs, or sets a selected zone's heading, then
      * redraws. The task branch selects the task again before the zone check runs.
      */
     fun setAngle(angle:Int) {
        if (selectedEntity is FlightTask) {
            task.angle = angle
            task.computeLegPoints()
            refreshMarkers()
            refreshSelection()
            selectedEntity = task
            super.setTask(task)
            refreshSelection()
        }
                if (selectedEntity is PenaltyZone) {
                    (selectedEntity as PenaltyZone).heading = angle
                }
                refreshMarkers()
                refreshSelection()
                redraw()
            refreshSelection()
        }
    }
