/*
 * Accumulates the statistics of one timed flight task and turns them into a four-digit scoring
 * code and a JSON string. start records the launch time and altitude. addDistance then sums
 * distance between start-line crossings, and each crossedStart call computes per-lap and overall
 * speeds, times and altitude change before resetting that distance. updateClock tracks elapsed
 * seconds, and the penalty, zone and entry-logging methods set fields that score reads. toString
 * runs score and serializes the object with Gson, so the expected order is start, then distances
 * and crossings, then score or toString.
 */
package org.obvavia.albatross.flight

import androidx.annotation.Keep

import app.ui.RegistrationUtils.roundTo

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sqrt

import org.obvavia.albatross.data.LapStats

@Keep
class FlightStat(val taskLength: Int, var taskHeight: Int) : Serializable {
    var flightStart: Long = 0
    var startPenaltyPoints: Int = 0
    var lastTriangleAvgSpeed: Float = 0f
    var allTrianglesAvgSpeed: Float = 0f
    var lapsStats: List<LapStats> = emptyList()
    /**
     * Holds -1 until start() stores the floored launch altitude.
     */
    var startAltitude = -1.0f
    var lastStartAltitude = -1.0f
    var currentTime: Long = 0
    var lastTriangleIndex = 0.0f
    var lastTriangleTime: Float = 0.0f
    var averageTriangleTime: Float = 0.0f
    var triangleAlt: Float = 0.0f
    var laps = 0
    var distanceCovered = 0.0f
    var startEntrySpeed = 0.0f
    var startEntryAlti = 0.0f
    var zoneEntered = false


    var timeElapsedSeconds: Int = 0

    fun addDistance(distance: Float) {
        // Distance is ignored until start() has set flightStart.
        if (flightStart < 1)
            return
        distanceCovered += distance
    }

    fun addPenaltyPoints(points: Int) {
        startPenaltyPoints += points
    }

    fun crossedStart(triangleNum: Int = 0, ts: Long, alti: Float) {

        // Distance per lap used for the speeds: 2L + 2√2·L. For example, taskLength 100 gives
        // about 482.84.
        val taskLen = (taskLength * 2) + 2 * sqrt(2.0) * taskLength


        println("FlightStat: triangleNum: $triangleNum, taskLen: $taskLen, timeStamp: $ts")


        // Lap 0 only sets the baseline; later crossings compute stats against the previous
        // crossing and flightStart. Example: taskLen 482.84 and 60 s since the last crossing give
        // a last-lap speed of about 8.05. With triangleNum 2 and 150 s since start, the overall
        // average is 965.68/150 ≈ 6.44.
        if (triangleNum > 0) {
            val speed = taskLen.toFloat() / ((ts - lastStartCrossing) / 1000f)
            lastTriangleAvgSpeed = speed.roundTo(2)
            val triangles = (triangleNum * taskLen).toFloat() / ((ts - flightStart) / 1000f)
            allTrianglesAvgSpeed = triangles.roundTo(2)
            lastTriangleTime = ((ts - lastStartCrossing) / 1000f).roundTo(2)
            averageTriangleTime = ((ts - flightStart) / 1000f / triangleNum).roundTo(2)
            triangleAlt = alti - lastStartAltitude
            //100 for %
            lastTriangleIndex = (distanceCovered * 100 / taskLen.toFloat()).roundTo(2)
        }
        // Reset so that the next lap's distanceCovered counts only from this crossing. The floored
        // altitude becomes the base for the next triangleAlt.
        distanceCovered = 0f
        lastStartCrossing = ts
        lastStartAltitude = floor(alti.toDouble()).toFloat()
        laps = triangleNum
    }

    fun dateFormatLogbook(): String {
        // The date helpers format flightStart in UTC, which is epoch zero before start().
        val stringBuilder = SimpleDateFormat("d. M. yyyy")
        stringBuilder.timeZone = TimeZone.getTimeZone("UTC")
        return stringBuilder.format(flightStart)
    }

    fun `inZone`() {
        zoneEntered = true
    }

    fun logEntryAlti(alti: Float) {
        startEntryAlti = alti
    }

    fun logEntrySpeed(speed: Float) {
        startEntrySpeed = speed
    }

    var scoringCode = "0000"
    var signatureValid: Boolean = false
    var lastStartCrossing: Long = 0

    /**
     * Returns and stores "0000" unless the signature is valid and the zone was never entered.
     * Otherwise it builds a sum from digit runs of square roots of the inputs and keeps four of
     * its digits. Also writes scoringCode, which toString relies on.
     */
    fun score(): String {
if(signatureValid) {
    if(zoneEntered) {
        // A flight that entered the penalty zone keeps the zero code.
        scoringCode ="0000"
        return scoringCode
    }

        var startPenalty = startPenaltyPoints
    var gatesScore =  0
    var speed = allTrianglesAvgSpeed.toDouble()

        var time = flightStart.toDouble()
        var lapsAll = laps.toDouble()
        var taskLen = taskLength.toDouble()
        var height = taskHeight.toDouble()

        // Gates
        val ssAirSp = speed.let { Math.round(speed * 360.0) }.toDouble() / 100.0
        val cal: Calendar = GregorianCalendar.getInstance()

        cal.setTimeZone(TimeZone.getTimeZone("UTC"))
        cal.setTimeInMillis(time.toLong())
        // Minute of the day of flightStart in UTC; 14:30 gives 870.
        var minuteOfDay: Double = (cal.get(Calendar.HOUR_OF_DAY) * 60).toDouble()
        minuteOfDay += cal.get(Calendar.MINUTE).toDouble()

        // Each gate takes the root's distance to the nearest integer (abs of IEEEremainder with
        // 1.0, in 0..0.5) as a string and parses five of its characters. A short or exponent-form
        // string makes substring or toInt throw, and the catch lets that gate add nothing. For
        // example, height 100 gives root 10 and the string "0.0", so this gate adds no
        // contribution.
        try {

            //Die Nachkommastellen an Stelle 1 bis 5 der Wurzel der Flughähe
            val valueGate1: String = (Math.abs(Math.IEEEremainder(Math.sqrt(height), 1.0)).toString())
            gatesScore +=
                valueGate1.substring(2, 7).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            //Die Nachkommastellen an Stelle 2 bis 7 der Wurzel der AirSpeed
            val  valueGate3 = (Math.abs(Math.IEEEremainder(Math.sqrt(ssAirSp), 1.0)).toString())
            gatesScore += valueGate3.substring(2, 7).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Zeit in Minuten  des Flugstarts
        //die Nachkommastellen an Stelle 3 bis 8 der Wurzel von Startzeit in Minuten
        try {

            val  valueGate4 = Math.abs(
                Math.IEEEremainder(
                    sqrt(minuteOfDay),
                    1.0
                )
            ).toString()

            // substring(3, 8) skips the first decimal digit, unlike the (2, 7) gates.
            gatesScore +=
                valueGate4.substring(3, 8).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // die Nachkommastellen an Stelle 3 bis 8 der Wurzel von Anzahl der Wendepunkte
        try {
            val valueGate5 = abs(
                Math.IEEEremainder(
                    sqrt(lapsAll + 0.1234),
                    1.0
                )
            ).toString()
            gatesScore +=
                valueGate5.substring(3, 8).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Wurzel der Task Länge, Nachkommastellen 2 bis 7
        try {

            val valueGate5 = abs(
                Math.IEEEremainder(
                    sqrt(taskLen + 123.45),
                    1.0
                )
            ).toString()
            gatesScore +=
                valueGate5.substring(2, 7).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The penalty gate is only added when there are penalty points.
        if (startPenalty != 0) {
            try {
                val penalty45: Double = startPenalty.toDouble() + 45
                //osition 2 bis 7 der Wurzel der Startpenalty + 45
                val valuePenalty = abs(
                    Math.IEEEremainder(
                        sqrt(
                            penalty45
                        ),
                        1.0
                    )
                ).toString()

                gatesScore +=
                    valuePenalty.substring(2, 7).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }



        // Keeps the 2nd to 5th digits of the sum, so 123456 gives "2345". A sum with fewer than
        // five digits throws here with no local catch, and toString then reports it as an error
        // JSON.
        scoringCode =
            gatesScore.toString().substring(1, 5)

    }
else { // no valid signature
    scoringCode ="0000"
}
        return scoringCode
    }


    fun start(ts: Long, alti: Float) {
        println("FlightStat: Flight Started at timeStamp: $ts")
        // Also sets the crossing baseline, so the first crossedStart with triangleNum > 0 measures
        // from launch.
        lastStartCrossing = ts
        flightStart = ts
        startAltitude = floor(alti.toDouble()).toFloat()
        lastStartAltitude = floor(alti.toDouble()).toFloat()
    }

    fun startedDateString(): String {
        val stringBuilder = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        stringBuilder.timeZone = TimeZone.getTimeZone("UTC")
        return stringBuilder.format(flightStart)
    }

    fun startedTimeString(): String {
        val df = SimpleDateFormat("HH:mm")
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(flightStart)
    }

    fun timeFormatLogbook(): String {
        val stringBuilder = SimpleDateFormat("HH:mm:ss")
        stringBuilder.timeZone = TimeZone.getTimeZone("UTC")
        return stringBuilder.format(flightStart)
    }

    fun timeOnTask(): String {
        // Measured to the last start crossing, not to the current time.
        val time: Int = (lastStartCrossing - flightStart).toInt() / 1000
        val minutes = time / 60
        val seconds: Int = time % 60
        return "%02d:%02d:%02d".format(minutes / 60, minutes % 60, seconds)
    }

    override fun toString(): String {
        try {
            // Refreshes scoringCode first so that the JSON carries the current code.
            scoringCode = score()

            return GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .create(
                ).toJson(this)
        } catch (e: Exception) {
            // Any failure, including one from score(), becomes a JSON object with an error
            // property instead of an exception.
            val jObject = JsonObject()
            jObject.addProperty(
                "error",
                "Message: ${e.message}"
            )
            return jObject.toString()
        }
    }

    fun updateClock(timestamp: Long) {
        currentTime = timestamp
        // currentTime is stored even before start, but elapsed time is only computed once
        // flightStart is set.
        if (flightStart == 0L) {
            return
        }
        timeElapsedSeconds = ((timestamp - flightStart) / 1000).toInt()
    }
}
