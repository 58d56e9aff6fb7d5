/*
 * Builds a MapEntity.FlightTask from line-based task text. load stores the text and returns the
 * same instance, so calls chain as load(text).parse(). parse splits the text into lines, drops
 * blank ones, and picks a branch by the prefix before the colon. A "T" line sets the task's own
 * fields, and each "R" or "C" line appends a rectangular or circular penalty zone. Any failure on
 * a line aborts the whole parse with TaskParseError, so a half-read task is never returned.
 */
package org.obvavia.albatross.parser

import app.flights.GaugeShape as ZoneShape
import com.google.android.gms.maps.model.LatLng
import org.obvavia.albatross.flight.MapEntity

class TaskParser {

    class TaskParseError(message: String) : Exception(message)

    /**
     * Starts empty, so calling parse before load finds no lines and returns a task with every
     * default value.
     */
    private var content: String = ""

    /**
     * Replaces any earlier text; returns this so parse can be chained.
     */
    fun load(text: String): TaskParser {
        this.content = text
        return this
    }

    fun parse(): MapEntity.FlightTask {

        // These defaults are returned when there is no "T" line, and a later "T" line overwrites
        // an earlier one.
        var name = ""
        var origin: LatLng = LatLng(0.0, 0.0)
        var maxDistance: Int = 0
        var altitude: Int = 0
        var legLength: Int = 0
        var angle: Int = 0
        var speed: Int = 0
        var gateDistance: Int = 0
        var gateWidth: Int = 0
        val zones: MutableList<MapEntity.PenaltyZone> = mutableListOf()

        // "\r\n" is listed first so a CRLF pair counts as one line break rather than two.
        val lines = content.split("\r\n", "\r", "\n")
            .filter{ !it.isBlank() }

        lines.forEach {
            try {
                // Only the text between the first and second colon is used. A line with no colon
                // throws here and becomes a TaskParseError. Lines with an unknown prefix match no
                // branch and are skipped.
                val c = it.split(":")

                val type = c[0]
                // Fields are positional and comma-separated, so a missing field throws an index
                // error.
                val data = c[1].split(",")
                when(type) {
                    "T" -> {
                        name = data[0]
                        origin = LatLng(data[1].toDouble(), data[2].toDouble())
                        speed = data[3].toInt()
                        angle = data[4].toInt()
                        // The value is parsed as a decimal and truncated toward zero, e.g.
                        // "1500.7" gives 1500.
                        legLength = data[5].toDouble().toInt()
                        maxDistance = data[6].toFloat().toInt()
                        altitude = data[7].toInt()
                        gateDistance = data[8].toInt()

                        // Anything after a '*' in the last field is ignored
                        gateWidth = if (data[9].contains("*")) {
                            data[9].split("*")[0].toInt()
                        } else {
                            data[9].toInt()
                        }
                    }
                    "R" -> {
                        val zname = data[0]
                        // This local origin shadows the task origin, so zone lines never move the
                        // task's start point.
                        val origin = LatLng(data[1].toDouble(), data[2].toDouble())

                        val headingStr = data[3]
                        val widthStr = data[4]
                        val lengthStr = data[5]
                        val minAltitudeStr = data[6]
                        val maxAltitudeStr = data[7]

                        val heading = headingStr.toDouble()
                        val width = widthStr.toDouble()
                        val length = lengthStr.toDouble()
                        val minAltitude = minAltitudeStr.toDouble()

                        // Strips a trailing "*" suffix from the last field, as the "T" line does
                        // for gate width; "3000*X" gives 3000.
                        val maxAltitudeVal = if (maxAltitudeStr.contains("*")) {
                            maxAltitudeStr.split("*")[0]
                        } else {
                            maxAltitudeStr
                        }

                        val maxAltitude = maxAltitudeVal.toDouble()


                        // Every number is parsed as Double and truncated to Int, and the zone's
                        // length is passed as its radius.
                        zones.add(
                            MapEntity.PenaltyZone(
                                type = ZoneShape.RECTANGULAR,
                                center = origin,
                                heading = heading.toInt(),
                                width = width.toInt(),
                                radius = length.toInt(),
                                minAltitude = minAltitude.toInt(),
                                maxAltitude = maxAltitude.toInt(),
                                zoneId = zname
                            )
                        )
                    }
                    "C" -> {
                        val zname = data[0]
                        val origin = LatLng(data[1].toDouble(), data[2].toDouble())

                        val radiusStr = data[3]
                        val minAltitudeStr = data[4]
                        val maxAltitudeStr = data[5]

                        val radius = radiusStr.toDouble()
                        val minAltitude = minAltitudeStr.toDouble()
                        val maxAltitudeVal = if (maxAltitudeStr.contains("*")) {
                            maxAltitudeStr.split("*")[0]
                        } else {
                            maxAltitudeStr
                        }


                        val maxAltitude = maxAltitudeVal.toDouble()

                        // A circle has no heading, so it sends 0 and passes the radius as both
                        // width and radius.
                        zones.add(
                            MapEntity.PenaltyZone(
                                type = ZoneShape.CIRCULAR,
                                center = origin,
                                heading = 0,
                                width = radius.toInt(),
                                radius = radius.toInt(),
                                minAltitude = minAltitude.toInt(),
                                maxAltitude = maxAltitude.toInt(),
                                zoneId = zname
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The original exception's message is kept, but that exception is not attached as
                // the cause.
                throw TaskParseError(e.message ?: "Error while parsing task file")
            }
        }

        // Zones keep the order in which their lines appeared in the file.
        return MapEntity.FlightTask(
            origin = origin,
            altitude = altitude,
            legLength = legLength,
            angle = angle,
            speed = speed,
            penaltyZones = zones,
            name = name,
            maxDistance = maxDistance,
            gateWidth = gateWidth,
            gateDistance = gateDistance

        )
    }
}
