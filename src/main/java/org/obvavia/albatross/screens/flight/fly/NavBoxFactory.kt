/*
 * Turns one NavBoxSettings entry into a NavBox display value for the flight screen. createNavBox
 * gathers the shared inputs into a NavBoxCt: unit settings, home altitude, a data-availability
 * flag, the last InfoData and the battery level. It then dispatches on the box's data_field to one
 * converter. Each converter reads one number from AirData, the FlightViewModel route, the InfoData
 * or the battery level. It wraps that number with the box's ids, a display unit resolved from the
 * user's unit settings, and a fixed AppUnit. Nothing is kept between calls, because a new NavBoxCt
 * is built for every box.
 */
package org.obvavia.albatross.screens.flight.fly

import app.flight.FlightViewModel
import app.flights.ValueHolder
import org.obvavia.albatross.data.DataFieldType
import org.obvavia.albatross.data.DataFieldType.*
import org.obvavia.albatross.data.NavBox
import org.obvavia.albatross.data.Settings
import org.obvavia.albatross.data.getUnit
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.UnitValue
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.InfoData
import org.obvavia.albatross.persistence.NavBoxSettings
import org.obvavia.albatross.persistence.toUnitData

/**
 * Forwards to the DataFieldType.getUnit extension. Every NavBoxCt converter calls this with
 * units.toUnitData(), so the UnitValue is converted again on each call.
 */
private fun getUnit(type: DataFieldType, units: org.obvavia.albatross.data.units.Units) = type.getUnit(units)

/**
 * Holds no state, so each call's result depends only on its arguments.
 */
object NavBoxFactory {

    // Returns null when data_field matches none of the listed types, so callers must handle a
    // missing box. settings and its units must be non-null, or the !! throws NullPointerException
    // before any box is built.
    fun createNavBox(
        data: AirData,
        box: NavBoxSettings,
        flightViewModel: FlightViewModel,
        settings: Settings?,
        activityState: ValueHolder,
        lastInfoData: InfoData?,
        batteryLevel: Float
    ): NavBox? {
        // Only the GPS altitude converter uses the home altitude, and it subtracts it. For
        // example, gpsAltitude 350 with home altitude 120 shows 230.
        var altDiff = flightViewModel.homeState.altitude
        // While paused, every box is flagged as having data even if nothing was received;
        // otherwise the flag follows data.received. The same flag goes into every NavBox,
        // including boxes fed from route statistics or InfoData.
        val hasData = flightViewModel.paused || data.received
        val units = settings?.units!!

        // activityState becomes airState inside NavBoxCt, and only the barometric altitude
        // converter uses it, as an offset.
        val into = NavBoxCt(units, activityState, lastInfoData, batteryLevel, hasData)
        // Each branch compares data_field with one DataFieldType's type value, and the first
        // matching branch is taken.
        return when (box.data_field) {
            GROUND_SPEED.type -> into.toGroundSpeed(data, box)
            VARIO.type -> into.toVario(data, box)
            IAS.type -> into.toIas(data, box)
            ALTITUDE_BARO.type -> into.toAltitudeBaro(data, box)
            ALTITUDE_GPS.type -> into.toAltitudeGps(data, altDiff, box)
            TRACK.type -> into.toTrack(data, box)
            ROLL.type -> into.toRoll(data, box)
            PITCH.type -> into.toPitch(data, box)
            SPEED3D.type -> into.toSpeed3d(data, box)
            LASTSPEED.type -> into.toLastSpeed(flightViewModel, box)
            AVGSPEED.type -> into.toAllSpeed(flightViewModel, box)
            SATINUSE.type -> into.toSatInUse(data, box)
            PENALTY_POINTS.type -> into.toPenaltyPoints(flightViewModel, box)
            ENTRY_HEIGHT.type -> into.toEntryHeight(flightViewModel, box)
            ENTRY_SPEED.type -> into.toEntrySpeed(flightViewModel, box)
            SERVO_PULSE.type -> into.toServoPulse(data, box)
            AVG_VARIO.type -> into.toAvgVario(box)
            WIND_SPEED.type -> into.toWindSpeed(box)
            THERMAL_VARIO.type -> into.toThermalVario(box)
            ALT_GAIN.type -> into.toAltGain(box)
            THERMAL_TIME.type -> into.toThermalTime(box)
            DEVICE_BATTERY.type -> into.toDeviceBattery(box)
            LAST_TRIANGLE_TIME.type -> into.toLastTriangleTime(flightViewModel, box)
            LAST_TRIANGLE_INDEX.type -> into.toLastTriangleIndex(flightViewModel, box)
            TRIANGLE_ALT.type -> into.toTriangleAlt(flightViewModel, box)
            LAST_CROSSING_ALT.type -> into.toLastCrossingAlt(flightViewModel, box)
            AVG_TRIANGLE_TIME.type -> into.toAvgTriangleTime(flightViewModel, box)
            DISTANCE_TO_POINT_SECTOR.type -> into.toDistanceToPointSector(flightViewModel, box)
            OFF_TRACK_DISTANCE.type -> into.toOffTrackDistance(flightViewModel, box)
            DISTANCE_TO_SECTOR.type -> into.toDistanceToSector(flightViewModel, box)
            DISTANCE_TOTAL.type -> into.toDistanceTotal(flightViewModel, box)
            STEERING.type -> into.toSteering(flightViewModel, box)
            DEVICE_BATTERY_VOLTAGE.type -> into.toDeviceBatteryVoltage(data, box)
        else -> null
        }
    }

    // Shared context for the converters. Every to* method passes NavBox the same arguments in the
    // same order: title id, numeric value, display unit from getUnit, hasData, setting id, and a
    // fixed AppUnit chosen per field. Converters that take AirData read the live sample, those
    // that take FlightViewModel read its route, and those that take only the box read lastInfoData
    // or batteryLevel.
    private open class NavBoxCt(
        private val units: UnitValue,
        private val airState: ValueHolder,
        private val lastInfoData: InfoData?,
        private val batteryLevel: Float,
        private val hasData: Boolean
    ) {
        /**
         * route.steering is treated as radians and converted to degrees, then narrowed from Double
         * back to Float. For example, 0.5 becomes about 28.65.
         */
        fun toSteering(fvm: FlightViewModel, box: NavBoxSettings): NavBox {
            return NavBox(
                box.titleId,
                Math.toDegrees(fvm.route.steering.toDouble()).toFloat(),
                getUnit(
                    DataFieldType.STEERING, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.C
            )
        }

        /**
         * The route's distance to the point is passed on unchanged. It keeps its sign, unlike the
         * off-track and sector distances, which take absolute values.
         */
        fun toDistanceToPointSector(fvm: FlightViewModel, box: NavBoxSettings): NavBox {
            return NavBox(
                box.titleId,
                fvm.route.distanceToPoint,
                getUnit(
                    DataFieldType.DISTANCE_TO_POINT_SECTOR, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * Most live AirData converters, this one included, pass the field straight through. Only
         * the two altitudes are offset, and only the satellite count and servo pulse are converted
         * with toFloat.
         */
        fun toGroundSpeed(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.groundSpeed,
                getUnit(
                    GROUND_SPEED, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        fun toVario(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.vario,
                getUnit(
                    VARIO, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        /**
         * Voltage comes from AirData, while DEVICE_BATTERY uses the batteryLevel argument instead.
         * Both boxes carry AppUnit.V.
         */
        fun toDeviceBatteryVoltage(data: AirData, box: NavBoxSettings): NavBox {
            return NavBox(
                box.titleId,
                data.batteryVoltage,
                getUnit(
                    DEVICE_BATTERY_VOLTAGE, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.V
            )
        }

        fun toIas(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.airSpeed,
                getUnit(
                    IAS, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        fun toAltitudeBaro(data: AirData, box: NavBoxSettings): NavBox {
            // Barometric altitude is made relative by subtracting airState.value. For example,
            // altitude 500 with value 120 gives 380.
            val altiude = data.altitude - airState.value

            return NavBox(
                box.titleId,
                altiude,
                getUnit(
                    ALTITUDE_BARO, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * altDiff is homeState.altitude, read in createNavBox, so this offset differs from the
         * airState offset used for barometric altitude.
         */
        fun toAltitudeGps(data: AirData, altDiff: Int, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.gpsAltitude - altDiff,
                getUnit(
                    ALTITUDE_GPS, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        fun toTrack(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.groundTrack,
                getUnit(
                    TRACK, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.TRACK
            )
        }

        /**
         * Roll and pitch pass through unchanged with AppUnit.UNKNOWN. Satellite count, penalty
         * points and servo pulse use the same AppUnit.
         */
        fun toRoll(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.roll,
                getUnit(
                    ROLL, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.UNKNOWN
            )
        }

        fun toPitch(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.pitch,
                getUnit(
                    PITCH, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.UNKNOWN
            )
        }

        fun toSpeed3d(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.speed3d,
                getUnit(
                    SPEED3D, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        /**
         * route.stat may be null. This converter and every other stat-based one then shows 0f, and
         * hasData still comes unchanged from createNavBox.
         */
        fun toLastSpeed(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.lastTriangleAvgSpeed ?: 0f,
                getUnit(
                    LASTSPEED, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        /**
         * AVGSPEED reads the average over all triangles, while LASTSPEED reads only the last
         * triangle's average.
         */
        fun toAllSpeed(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.allTrianglesAvgSpeed ?: 0f,
                getUnit(
                    AVGSPEED, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        /**
         * The satellite count goes through toFloat so it fits the same NavBox value slot as the
         * measured quantities.
         */
        fun toSatInUse(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.satellitesInUse.toFloat(),
                getUnit(
                    SATINUSE, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.UNKNOWN
            )
        }

        /**
         * A null stat gives 0f; otherwise the penalty points are converted with toFloat.
         */
        fun toPenaltyPoints(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.startPenaltyPoints?.toFloat() ?: 0f,
                getUnit(
                    PENALTY_POINTS, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.UNKNOWN
            )
        }

        /**
         * Start-entry altitude here and start-entry speed below both come from route statistics
         * with the same 0f fallback. They use AppUnit.M and AppUnit.M_S respectively.
         */
        fun toEntryHeight(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.startEntryAlti ?: 0f,
                getUnit(
                    ENTRY_HEIGHT, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        fun toEntrySpeed(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.startEntrySpeed ?: 0f,
                getUnit(
                    ENTRY_SPEED, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        fun toServoPulse(data: AirData, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                data.servoPulse.toFloat(),
                getUnit(
                    SERVO_PULSE, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.UNKNOWN
            )
        }

        /**
         * lastInfoData may be null. In that case this converter and the other InfoData-based ones
         * (wind speed, thermal vario, altitude gain, thermal time) all show 0f.
         */
        fun toAvgVario(box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                lastInfoData?.avgVario ?: 0f,
                getUnit(
                    AVG_VARIO, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        fun toWindSpeed(box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                lastInfoData?.windSpeed ?: 0f,
                getUnit(
                    WIND_SPEED, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        fun toThermalVario(box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                lastInfoData?.thermalVario ?: 0f,
                getUnit(
                    THERMAL_VARIO, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M_S
            )
        }

        /**
         * Altitude gain goes through toFloat before the 0f fallback applies.
         */
        fun toAltGain(box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                lastInfoData?.altGain?.toFloat() ?: 0f,
                getUnit(
                    ALT_GAIN, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * Thermal time is tagged AppUnit.TIMER, as are the last and average triangle times.
         */
        fun toThermalTime(box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                lastInfoData?.thermalTime?.toFloat() ?: 0f,
                getUnit(
                    THERMAL_TIME, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.TIMER
            )
        }

        /**
         * The value is the batteryLevel passed to createNavBox, not a field of AirData.
         */
        fun toDeviceBattery(box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                batteryLevel,
                getUnit(
                    DEVICE_BATTERY, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.V
            )
        }

        fun toLastTriangleTime(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.lastTriangleTime ?: 0f,
                getUnit(
                    LAST_TRIANGLE_TIME, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.TIMER
            )
        }

        /**
         * The triangle index is tagged AppUnit.PERCENT, and a null stat gives 0f.
         */
        fun toLastTriangleIndex(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.lastTriangleIndex ?: 0f,
                getUnit(
                    LAST_TRIANGLE_INDEX, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.PERCENT


            )
        }

        fun toTriangleAlt(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.triangleAlt ?: 0f,
                getUnit(
                    TRIANGLE_ALT, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * LAST_CROSSING_ALT reads the route statistic lastStartAltitude.
         */
        fun toLastCrossingAlt(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.lastStartAltitude ?: 0f,
                getUnit(
                    LAST_CROSSING_ALT, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * A null stat gives 0f for the average triangle time, tagged AppUnit.TIMER.
         */
        fun toAvgTriangleTime(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.stat?.averageTriangleTime ?: 0f,
                getUnit(
                    AVG_TRIANGLE_TIME, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.TIMER

            )
        }

        /**
         * toInt truncates toward zero before abs, so the shown distance is a whole number. For
         * example, -12.7 becomes -12, which is shown as 12.0.
         */
        fun toOffTrackDistance(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                kotlin.math.abs(fvm.route.offTrackDistance.toInt()).toFloat(),
                getUnit(
                    OFF_TRACK_DISTANCE, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * abs is applied without truncation, so -12.7 is shown as 12.7.
         */
        fun toDistanceToSector(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                kotlin.math.abs(fvm.route.distanceToSector),
                getUnit(
                    DISTANCE_TO_SECTOR, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

        /**
         * distanceTotal is converted with toFloat, and its sign is kept.
         */
        fun toDistanceTotal(fvm: FlightViewModel, box: NavBoxSettings): NavBox {

            return NavBox(
                box.titleId,
                fvm.route.distanceTotal.toFloat(),
                getUnit(
                    DISTANCE_TOTAL, units.toUnitData()
                ),
                hasData,
                box.settingId,
                AppUnit.M
            )
        }

    }
}
