/*
 * Models two kinds of map entity for flight planning. Penalty zones test whether a position and
 * altitude fall inside a circle or a heading-rotated rectangle. Flight tasks place three waypoints
 * around an origin. Both render as comma-separated text lines ended by CRLF, and a task's text
 * embeds one line per penalty zone. Geometry comes from the maps utility library (SphericalUtil
 * offsets, PolyUtil distances) and Location.distanceBetween, all in meters and degrees. Task
 * waypoints are computed in the constructor and must be recomputed with computeLegPoints after
 * origin, angle or leg length change.
 */
package org.obvavia.albatross.flight

import android.location.Location
import androidx.annotation.Keep
import app.flights.GaugeShape as ZoneType
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import java.util.Locale
import kotlin.jvm.Transient
import kotlin.math.min

/**
 * Base class for flight entities: penalty zones and flight tasks.
 */
@Keep
sealed class MapEntity {

    /**
     * For a rectangle, width runs along the heading and radius across it, as traced in
     * computeCorners; the default zoneId appends a random integer from 0 to 9999.
     */
    class PenaltyZone(var center: LatLng,
                      var heading: Int = 0,
                      var type: ZoneType = ZoneType.CIRCULAR,
                      var radius: Int = 1000,
                      var width: Int = 500,
                      var minAltitude: Int = 900,
                      var maxAltitude: Int = 1500,
                      var zoneId: String = "SafetyZone" + (Math.random() * 10000).toInt()) : MapEntity() {

        /**
         * Marked transient so JVM serialization skips it; equals and hashCode also leave it out.
         */
        @Transient
        var needsSync = false

        /**
         * Applies a 150 m horizontal tolerance and a 50-unit altitude tolerance, so a point just
         * outside the drawn shape still counts as inside; any type other than CIRCULAR or
         * RECTANGULAR gives false.
         */
        fun containsPoint(point: LatLng, alt: Float): Boolean {

            if (type == ZoneType.CIRCULAR) {
                // distanceBetween writes the distance in meters into results[0]; with radius 1000
                // the check accepts up to 1150, so a point 1120 m away is inside.
                val results = FloatArray(1)
                Location.distanceBetween(point.latitude, point.longitude, center.latitude, center.longitude, results)

                val accuracy = 150f

                if (results[0] > radius + accuracy || !isAltitudeInRange(alt, 50f)) {
                    // no, it doesn't.
                    return false
                }

                return true
            }

            if (type == ZoneType.RECTANGULAR) {
                val corners = computeCorners()
                if (corners.size < 4) {
                    return false
                }

                val accuracy = 150f
                // Shortest distance in meters from the point to any edge, each edge joining
                // consecutive corners and the last closing back to the first.
                val minDistance = min(min(PolyUtil.distanceToLine(point, corners[0], corners[1]),
                        PolyUtil.distanceToLine(point, corners[1], corners[2])),
                        min(PolyUtil.distanceToLine(point, corners[2], corners[3]),
                                PolyUtil.distanceToLine(point, corners[3], corners[0])))

                // The point is rejected only when it is farther than 150 m from every edge and
                // also outside the polygon; geodesic=false treats the edges as rhumb lines.
                if (minDistance > accuracy && !PolyUtil.containsLocation(point, corners, false)) {
                    // no, it doesn't.
                    return false
                }

                if (!isAltitudeInRange(alt, 50f)) {
                    return false
                }

                return true
            }

            return false
        }

        /**
         * Widens the band by accuracy on both ends, inclusive: with the defaults 900..1500 and
         * accuracy 50, altitudes from 850 to 1550 pass.
         */
        fun isAltitudeInRange(
                alt: Float,
                accuracy: Float): Boolean {
            return minAltitude - accuracy <= alt &&
                    maxAltitude + accuracy >= alt
        }

        /**
         * Walks around the shape with successive offsets, turning by a further 90 degrees each
         * step, which yields a rectangle centered on center. Example: heading 0, width 500, radius
         * 1000 puts the corners 250 m north or south and 500 m east or west of center. Throws for
         * non-rectangular zones.
         */
        fun computeCorners(): List<LatLng> {
            if (type != ZoneType.RECTANGULAR) {
                throw Exception("Not a rectangular penalty zone!")
            }

            // This first point is the midpoint of one side, width/2 along the heading; it only
            // starts the walk and is not returned.
            val southWest = SphericalUtil.computeOffset(center, (width / 2).toDouble(), heading.toDouble())
            val southEast = SphericalUtil.computeOffset(southWest, (radius / 2).toDouble(), heading - 90.0)
            val northEast = SphericalUtil.computeOffset(southEast, width.toDouble(), heading - 180.0)
            val northWest = SphericalUtil.computeOffset(northEast, radius.toDouble(), heading - 270.0)
            // Steps back across the full width to the side where the walk began, giving the fourth
            // corner, diagonally opposite northEast.
            val middleNorthPoint = SphericalUtil.computeOffset(northWest, width.toDouble(), heading.toDouble())


            // Listed in walking order so that consecutive entries share an edge, which the edge
            // loop in containsPoint relies on.
            return listOf(southEast, northEast, northWest, middleNorthPoint)
        }

        /**
         * Swaps the default locale to US so %.6f writes a period as decimal separator, then
         * restores it. A default circle renders as C:<id>,<lat>,<lon>,1000,900,1500 and CRLF;
         * rectangles add heading and width after the longitude.
         */
        override fun toString(): String {
            val locale = Locale.getDefault()
            Locale.setDefault(Locale.US)
            val builder = StringBuilder()

            when (type) {
                ZoneType.CIRCULAR -> builder.append("C:")
                ZoneType.RECTANGULAR -> builder.append("R:")
            }

            builder.append(zoneId)
            builder.append(",")
            builder.append("%.6f".format(center.latitude))
            builder.append(",")
            builder.append("%.6f".format(center.longitude))
            builder.append(",")
            if (type == ZoneType.RECTANGULAR) {
                builder.append(heading)
                builder.append(",")
            }
            if (type == ZoneType.RECTANGULAR) {
                builder.append(width)
                builder.append(",")
            }
            builder.append(radius)
            builder.append(",")
            builder.append(minAltitude)
            builder.append(",")
            builder.append(maxAltitude)
            builder.append("\r\n")

            Locale.setDefault(locale)
            return builder.toString()
        }

        /**
         * Compares all eight constructor fields and ignores needsSync.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PenaltyZone) return false

            if (center != other.center) return false
            if (heading != other.heading) return false
            if (type != other.type) return false
            if (radius != other.radius) return false
            if (width != other.width) return false
            if (minAltitude != other.minAltitude) return false
            if (maxAltitude != other.maxAltitude) return false
            if (zoneId != other.zoneId) return false

            return true
        }

        /**
         * Hashes the same fields as equals; they are mutable, so changing one alters the hash of a
         * zone already held in a hash-based collection.
         */
        override fun hashCode(): Int {
            var result = center.hashCode()
            result = 31 * result + heading
            result = 31 * result + type.hashCode()
            result = 31 * result + radius
            result = 31 * result + width
            result = 31 * result + minAltitude
            result = 31 * result + maxAltitude
            result = 31 * result + zoneId.hashCode()
            return result
        }
    }

    /**
     * A triangle task around origin with gate, altitude and speed settings, plus the penalty zones
     * that toString writes after the task line.
     */
    class FlightTask : MapEntity {

        var origin: LatLng

        @JvmField
        var legLength: Int

        @JvmField
        var angle: Int

        @JvmField
        var maxDistance: Int

        @JvmField
        var gateWidth: Int

        @JvmField
        var altitude: Int

        @JvmField
        var speed: Int

        @JvmField
        var gateDistance: Int

        @JvmField
        var penaltyZones : List<PenaltyZone>

        @JvmField
        var name: String

        val timeoutSeconds = 30

        // The fly screen and the tracking body name the same values differently.
        val center: LatLng get() = origin
        val rotation: Int get() = angle
        val penaltyZone: Int get() = maxDistance
        /**
         * These setters write through to the backing fields but do not move pointA to pointC; call
         * computeLegPoints after changing sideLength.
         */
        var sideLength: Int get() = legLength; set(value) { legLength = value }
        var baseLength: Int get() = altitude; set(value) { altitude = value }
        var sectorLength: Int get() = speed; set(value) { speed = value }
        var lineWidth: Int get() = gateWidth; set(value) { gateWidth = value }

        /**
         * Assigned by computeLegPoints, which the constructor calls, so all three are set before
         * any caller can read them.
         */
        lateinit var pointA: LatLng

        lateinit var pointB: LatLng

        lateinit var pointC: LatLng
        var totalDistance: Double
        var remainingDistance: Double
        val sectorDistance: Double

        constructor(origin: LatLng,
            legLength: Int = 500,
            angle: Int = 0,
            maxDistance: Int = 500,
            gateWidth: Int = 0,
            penaltyZones: List<PenaltyZone> = emptyList(),
            name: String = "Flight Task Name",
            altitude: Int = 120,
            speed: Int = 300,
            gateDistance: Int = 20,
            // currently unused
            reserved: Int = 0) : super() {
            this.origin = origin
            this.legLength = legLength
            this.angle = angle
            this.maxDistance = maxDistance
            this.gateWidth = gateWidth
            this.penaltyZones = penaltyZones
            this.name = name
            this.altitude = altitude
            this.speed = speed
            this.gateDistance = gateDistance
            // remainingDistance is 2000 minus legLength and sectorDistance adds legLength back, so
            // it equals totalDistance here; legLength 500 gives 1500 and 2000. Later edits do not
            // update either value.
            this.totalDistance = 2000.0
            this.remainingDistance = totalDistance - legLength
            this.sectorDistance = legLength + remainingDistance
            computeLegPoints()
        }

        /**
         * Returned in A, B, C order, which buildTaskCRecords writes as WP1, WP2 and WP3.
         */
        fun getTrianglePoints(): List<LatLng> {
            return listOf(pointA, pointB, pointC)
        }

        /**
         * Places each point legLength meters from origin at bearings angle, angle+270 and
         * angle+180; angle 0 and legLength 500 put A 500 m north, B 500 m west and C 500 m south.
         * Returns this so calls can chain.
         */
        fun computeLegPoints(): FlightTask {
            val first = angle + 0.0
            pointA = SphericalUtil.computeOffset(origin, legLength.toDouble(), first)
            val second = angle + 270.0
            pointB = SphericalUtil.computeOffset(origin, legLength.toDouble(), second)
            val third = angle + 180.0
            pointC = SphericalUtil.computeOffset(origin, legLength.toDouble(), third)
            return this
        }

        /**
         * Uses the same US-locale swap as the zone form. Writes a V:02.0 line, then a T: line with
         * name, origin to six decimals, speed, angle, legLength, maxDistance, altitude,
         * gateDistance and gateWidth, then one line per zone; the text always ends with CRLF.
         */
        override fun toString(): String {
            val locale = Locale.getDefault()
            Locale.setDefault(Locale.US)
            val builder = StringBuilder()
            builder.append("V:02.0")
            builder.append("\r\n")
            builder.append("T:")
            builder.append(name)
            builder.append(",")
            builder.append("%.6f".format(origin.latitude))
            builder.append(",")
            builder.append("%.6f".format(origin.longitude))
            builder.append(",")
            builder.append(speed)
            builder.append(",")
            builder.append(angle)
            builder.append(",")
            builder.append(legLength)
            builder.append(",")
            builder.append(maxDistance)
            builder.append(",")
            builder.append(altitude)
            builder.append(",")
            builder.append(gateDistance)
            builder.append(",")
            builder.append(gateWidth)
            builder.append("\r\n")
            for (zone in penaltyZones) {
                builder.append(zone.toString())
            }

            Locale.setDefault(locale)
            return builder.toString()
        }
    }
}
