/*
 * Holds the map state shared by the flight and task screens: loads settings and the user into
 * LiveData on creation, then draws the task as a polyline plus one polygon per penalty zone
 * whenever the task or map changes. googleMap is lateinit and set only by onMapReady; drawTask and
 * refreshMarkers return early until then, while setClickListener needs the map to be set first.
 * Every draw clears the previous polyline and zone polygons through clearState before adding new
 * ones. closeToPz and closeToSecondPz switch a zone polygon's fill between the warning and normal
 * colours.
 */
package app.flight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flights.GaugeShape
import app.repository.ProfileRepository
import app.repository.UserRepository
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.obvavia.albatross.data.Settings
import org.obvavia.albatross.data.units.Units
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.flight.MapEntity.FlightTask
import org.obvavia.albatross.flight.MapEntity.PenaltyZone
import org.obvavia.albatross.persistence.User

/**
 * Map base of the fly screen (FlightViewModel, called BaseMapViewModel there) and the task editor
 * (MapTaskViewModel): loads the default profile's settings and the user, and draws the task
 * triangle and its penalty zones on the map.
 */
open class SectorViewModel(val profileRepository: ProfileRepository, val userRepository: UserRepository) : ViewModel() {

    /**
     * Both settings and settingsState below expose this same object, so one write reaches
     * observers of either.
     */
    val settingsLiveData = MutableLiveData<Settings>()
    val settings: LiveData<Settings> get() = settingsLiveData
    val settingsState: LiveData<Settings> get() = settingsLiveData
    val userLiveData = MutableLiveData<User>()
    val user: LiveData<User> get() = userLiveData
    var units = Units()

    lateinit var googleMap: GoogleMap
    /**
     * A placeholder task at LatLng(0.0, 0.0), used until setTask receives a non-null task.
     */
    val defaultTask = FlightTask(LatLng(0.0, 0.0))
    @JvmField var task: FlightTask = defaultTask
    /**
     * After drawTask this and polyline point to the same Polyline; clearState removes it once
     * through taskOverlay and nulls both.
     */
    var taskOverlay: Polyline? = null
    var polyline: Polyline? = null
    /**
     * Circular zones, each polygon paired with the zone it was drawn from; rectangular ones go to
     * rectZones.
     */
    val zones = mutableListOf<Pair<Polygon, PenaltyZone>>()
    val rectZones = mutableListOf<Pair<Polygon, PenaltyZone>>()
    val markers = mutableListOf<Marker>()
    var positionSelected: LatLng? = null
    val taskEvent = MutableLiveData<String>()

    init {
        // viewModelScope is cancelled when the ViewModel is cleared, which also cancels this load.
        viewModelScope.launch(Dispatchers.Main) {
            SectorLoadSettingsCoroutine(this, this@SectorViewModel).run()
        }
    }

    open fun onMapReady(map: GoogleMap) {
        googleMap = map
        drawTask(task)
    }

    open fun setTask(task: FlightTask?) {
        // A null argument keeps the current task but still redraws it.
        if (task != null) {
            this.task = task
        }
        drawTask(this.task)
    }

    /**
     * True once onMapReady has run.
     */
    fun isMapReady() = ::googleMap.isInitialized

    fun refreshTask() = drawTask(task)

    fun redraw() = drawTask(task)

    fun setTaskEvent(event: String) {
        taskEvent.value = event
    }

    fun setTaskVisible(visible: Boolean) {
        // Does nothing before the first draw, and each drawTask makes a new polyline, which is
        // visible by default.
        taskOverlay?.isVisible = visible
    }

    /** Removes everything drawn for the task. */
    fun clearState() {
        // Markers are not touched here; refreshMarkers removes and rebuilds them at the end of
        // drawTask.
        taskOverlay?.remove()
        taskOverlay = null
        polyline = null
        (zones + rectZones).forEach { it.first.remove() }
        zones.clear()
        rectZones.clear()
    }

    open fun drawTask(task: FlightTask?) {
        // No-op until the map exists, so a task set earlier is drawn by onMapReady.
        if (task == null || !::googleMap.isInitialized) return
        clearState()
        // Falls back to opaque black while the settings have not loaded.
        val color = settings.value?.graphics?.task ?: 0xff000000.toInt()
        // pointA is added after the triangle points, so the line ends at it.
        polyline = googleMap.addPolyline(
            PolylineOptions().addAll(task.getTrianglePoints() + task.pointA).color(color).width(5f)
        )
        taskOverlay = polyline
        for (zone in task.penaltyZones) {
            // A fresh PolygonOptions per zone is needed because addAll accumulates points; reusing
            // one would merge all zones into one polygon.
            val options = PolygonOptions().strokeColor(ZONE_STROKE).fillColor(ZONE_FILL)
            // Only RECTANGULAR zones use their corners; every other type is drawn as a circle.
            if (zone.type == GaugeShape.RECTANGULAR) {
                rectZones.add(Pair(googleMap.addPolygon(options.addAll(zone.computeCorners())), zone))
            } else {
                zones.add(Pair(googleMap.addPolygon(options.addAll(circlePoints(zone))), zone))
            }
        }
        refreshMarkers()
    }

    /**
     * Uses the task field, not the argument drawTask received; one marker at task.origin plus one
     * per zone centre, so a task with 2 zones gets 3 markers.
     */
    fun refreshMarkers() {
        if (!::googleMap.isInitialized) return
        markers.forEach { it.remove() }
        markers.clear()
        (listOf<MapEntity>(task) + task.penaltyZones).forEach { entity ->
            val position = if (entity is PenaltyZone) entity.center else task.origin
            markers.add(googleMap.addMarker(MarkerOptions().position(position)))
        }
    }

    fun getMapHolder() = this

    fun setClickListener(listener: GoogleMap.OnMapClickListener) {
        googleMap.setOnMapClickListener(listener)
    }

    /** Near or inside a zone: its polygon is coloured as a warning and the callback speaks it. */
    fun closeToPz(position: LatLng, zone: Pair<Polygon, PenaltyZone>, altitude: Float, onClose: () -> Unit) {
        // onClose fires only on the switch to the warning colour, so repeated calls inside a zone
        // speak once until closeToSecondPz resets the fill.
        if (zone.first.fillColor != ZONE_WARNING) {
            zone.first.fillColor = ZONE_WARNING
            onClose()
        }
    }

    /** Away from the zone again: its normal colour comes back. */
    fun closeToSecondPz(position: LatLng, zone: Pair<Polygon, PenaltyZone>, altitude: Float, onClose: () -> Unit) {
        // Restoring ZONE_FILL lets the next closeToPz call fire its callback again.
        zone.first.fillColor = ZONE_FILL
    }

    /**
     * 36 points at bearings 0, 10, ..., 350 degrees, each zone.radius metres from the centre; the
     * polygon closes itself.
     */
    private fun circlePoints(zone: PenaltyZone) = (0 until 360 step 10).map {
        com.google.maps.android.SphericalUtil.computeOffset(zone.center, zone.radius.toDouble(), it.toDouble())
    }

    /**
     * ARGB colours: opaque red stroke, red fill at alpha 0x44 and warning fill at alpha 0xaa, so a
     * zone darkens when it warns.
     */
    companion object {
        const val ZONE_STROKE = 0xffff0000.toInt()
        const val ZONE_FILL = 0x44ff0000
        const val ZONE_WARNING = 0xaaff0000.toInt()
    }
}
