/*
 * Turns IGC flight-log text into position fixes, an optional flight task and flight statistics.
 * Text passed to load is buffered character by character, split on CRLF and queued as complete
 * lines. A block of "LTSK:" lines is collected while lines arrive, and the first ordinary line
 * after that block hands the block to TaskParser. nextB removes lines from the front of the queue,
 * but getAllStats, getLapsBy and getLastStat only read it. Calling stats methods after draining B
 * records with nextB therefore sees only the lines left in the queue.
 */
package org.obvavia.albatross.parser

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.obvavia.albatross.data.LapStats
import org.obvavia.albatross.flight.FlightStat
import org.obvavia.albatross.flight.MapEntity
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * freeFlight picks how getAllStats builds its result: from header and time lines, or from LSTAT
 * JSON lines.
 */
class IGCParser(private val freeFlight: Boolean = false) {
    /**
     * Becomes true at the first task line, so a later non-task line can be recognised as the end
     * of the task block.
     */
    private var taskRead = false
    private val TASK_LABEL: String = "LTSK:"



    private val buffer = ArrayDeque<Char>()
    /**
     * Completed lines in arrival order, without their CRLF.
     */
    private val parsedLines = ArrayDeque<String>()
    private val strBuilder = StringBuilder()
    private var taskStringBuilder = StringBuilder()

    /**
     * Only ever set to false, so task lines are collected from one contiguous block and
     * tryParseTask runs at most once per parser.
     */
    private var waitingForTask = true
    /**
     * Stays null until tryParseTask succeeds, and stays null if it fails or the input ends right
     * after the task block.
     */
    var task: MapEntity.FlightTask? = null
    var pos = 0

    /**
     * Tries plain Gson binding first. If that throws NumberFormatException, it reads alt, index
     * and altGainLos as floats rounded to ints (812.6 becomes 813) and keeps time as a float. A
     * missing key in that fallback throws.
     */
    class LapStatsDeserializer : JsonDeserializer<LapStats> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LapStats {
            val jsonObject = json as JsonObject
            try {
                val lapStats: LapStats =
                    Gson().fromJson(json, LapStats::class.java)
                return lapStats
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                val alt = jsonObject["alt"].asFloat.roundToInt()
                val index = jsonObject["index"].asFloat.roundToInt()
                val altGainLos = jsonObject["altGainLos"].asFloat.roundToInt()
                val time = jsonObject["time"].asFloat
                // Constructor order is index, altGainLos, time, alt, which differs from the order
                // the fields are read above.
                return LapStats(index, altGainLos, time, alt)
            }
        }
    }

    private fun shouldWaitForTask() = waitingForTask

    /**
     * Reads fixed columns, with inclusive ranges. HHMMSS "123456" gives 12*3600+34*60+56 = 45296
     * s, plus columns 43-45 as milliseconds ("123" adds 0.123). Speed in columns 37-39 is divided
     * by 3.6 and truncated, so "072" gives 20. A line too short throws, and the exception reaches
     * the caller of nextB.
     */
    private fun parseBRecord(line: String): BRecord {
        var s = line.substring(1..2).toInt() * 3600
        s += line.substring(3..4).toInt() * 60 + line.substring(5..6).toInt()
        val strLat = line.substring(7..14)
        val strLon = line.substring(15..23)
        val strAlt = line.substring(30..34)
        val strSpeed = line.substring(37..39).toFloat()
        val strMs = line.substring(43..45).toFloat() / 1000
        return BRecord(
            LatLng(decodeLat(strLat), decodeLon(strLon)),
            strAlt.toInt(),
            (strSpeed / 3.6).toInt(),
            s + strMs
        )
    }

    /**
     * DDMMmmm plus hemisphere: "4730500N" gives 47 + 30500/60000 ≈ 47.508. Any letter other than N
     * negates both parts.
     */
    private fun decodeLat(s: String): Double {
        val sign = if (s.last() == 'N') 1 else -1
        return (s.substring(0..1).toDouble() * sign + s.substring(2..6).toDouble() / 60000f * sign)
    }

    /**
     * DDDMMmmm plus hemisphere: "00830000E" gives 8 + 30000/60000 = 8.5.
     */
    private fun decodeLon(s: String): Double {
        val sign = if (s.last() == 'E') 1 else -1
        return (s.substring(0..2).toDouble() * sign + s.substring(3..7).toDouble() / 60000f * sign)
    }

    /**
     * Checks if the line starts with the task label; if so, appends its content
     * to the task buffer and returns true
     */
    private fun checkTask(line: String): Boolean {
        try {
            if (line.length < TASK_LABEL.length)
                return false

            if (line.startsWith(TASK_LABEL)) {
                // replace removes every occurrence of the label, not just the prefix. CRLF is
                // added back so TaskParser receives line-separated text.
                taskStringBuilder.append(line.replace(TASK_LABEL, "")).append("\r\n")
                return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    private fun nextLine(): String? {
        // Returns null on an empty queue.
        return parsedLines.poll()
    }


    // Split the buffer into lines and check them for task records
    private fun parse() {
        if (buffer.size <= 0) {
            return
        }

        while (buffer.size > 0) {
            val char = buffer.peek()
            // A lone '\r' as the last buffered character stays in the buffer until the next load,
            // so a CRLF split across two load calls is still recognised as a line end.
            if (char != null && char == '\r' && buffer.size == 1) {
                break
            }
            // A '\r' not followed by '\n' is kept as ordinary text.
            if (char != null && char == '\r' && buffer.size > 1) {
                val char2 = buffer.elementAtOrNull(1)
                if (char2 != null && char2 == '\n') {
                    buffer.removeFirst()
                    buffer.removeFirst()
                    // Line completed
                    val line = strBuilder.toString()
                    parsedLines.add(line)
                    if (shouldWaitForTask()) {
                        val isTask = checkTask(line)
                        if (isTask)
                            taskRead = true

                        // Lines before the first task line keep the parser waiting, while an empty
                        // line after the block ends it like any other line.
                        if (taskRead && !isTask) {
                            waitingForTask = false

                            tryParseTask()
                        }
                    }
                    // Clears the line builder, which the appends below reuse for the next line.
                    strBuilder.setLength(0)
                } else {
                    strBuilder.append(buffer.removeFirst())
                }
            } else {
                strBuilder.append(buffer.removeFirst())
            }
        }
        // The unterminated remainder stays in strBuilder and becomes the start of the next line
        // on a later load.
    }

    /**
     * "101530" splits into "10", "15", "30" and becomes 10:15:30.000 UTC on the day of date,
     * returned as epoch milliseconds.
     */
    private fun convertTimeAfterMidnight(date: Date, str: String): Long {
        val (hr, min, sec) = str.chunked(2)
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, hr.toInt())
        cal.set(Calendar.MINUTE, min.toInt())
        cal.set(Calendar.SECOND, sec.toInt())
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    private fun getDateFromStr(s: String): Date {
        // DDMMYY. The year is read as "20" + YY, and the month is reduced by one because Calendar
        // months start at zero.
        val (dd, mm, yy) = s.chunked(2)
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        cal.set("20$yy".toInt(), mm.toInt() - 1, dd.toInt())
        // The time of day comes from the current time, but convertTimeAfterMidnight overwrites all
        // of it.
        return cal.time
    }

    /**
     * Any exception is caught. Both branches add to lst only at the end, so a failure such as a
     * missing HFDTE line yields an empty list.
     */
    fun getAllStats(): List<FlightStat> {
        val lst = mutableListOf<FlightStat>()

        try {
            if (freeFlight) {
                // Characters 5-10 of the first HFDTE header hold DDMMYY.
                val dateLine = parsedLines.first { it.startsWith("HFDTE") }.substring(5, 11)
                val date = getDateFromStr(dateLine)


                // Get launch time
                val startTimeStr = parsedLines.first { it.endsWith("STA") }.substring(1, 7)
                val startTime = convertTimeAfterMidnight(date, startTimeStr)

                // Get landing time
                val endTimeStr = parsedLines.firstOrNull { it.endsWith("STO") }
                    ?.substring(1, 7)
                    .takeIf { it.isNullOrEmpty().not() } ?: parsedLines.reversed().first { it.startsWith("B") }.substring(1, 7)
                val endTime = convertTimeAfterMidnight(date, endTimeStr)

                val dummyStats = FlightStat(0, 0)
                dummyStats.flightStart = startTime
                // The landing time is stored in lastStartCrossing, and the stat carries only these
                // two times.
                dummyStats.lastStartCrossing = endTime

                lst.addAll(listOf(dummyStats))
            } else {
                lst.addAll(
                    parsedLines.asSequence()
                        .filter { it.startsWith("LSTAT") }
                        .mapNotNull {
                            try {
                                @Suppress("RedundantExplicitType") val stat =
                                    Gson().fromJson(
                                        it.substring(5),
                                        FlightStat::class.java
                                    )
                                if (!freeFlight)
                                    stat.lapsStats = getLapsBy(stat.flightStart)
                                else
                                    stat.lapsStats = listOf()

                                stat
                            } catch (e: Exception) {
                                null
                            }
                        }
                        .distinctBy { it.flightStart }
                        .filter { it.laps > 0 }
                        .sortedBy { it.flightStart }
                        .toList()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lst
    }



    /**
     * For each "LISTAT:LAP:" line with positive time, scans forward to the first "LISTAT{" line.
     * The lap is kept only if that stat's flightStart equals seekTime. An exception ends the whole
     * scan and returns the laps found so far.
     */
    private fun getLapsBy(seekTime: Long): ArrayList<LapStats> {
        val lst = arrayListOf<LapStats>()
        try {
            parsedLines.forEachIndexed { index, s ->
                if (s.startsWith("LISTAT:LAP:")) {
                    val lap = convertToLaps(s)
                    if (lap.time > 0) {
                        for (x in index until parsedLines.size) {
                            val nextLine = parsedLines.elementAt(x)
                            if (nextLine.startsWith("LISTAT{")) {
                                val value = nextLine
                                val flightStat =
                                    Gson().fromJson(
                                        value.substring(6),
                                        FlightStat::class.java
                                    )
                                if (flightStat.flightStart == seekTime) {
                                    lst.add(lap)
                                }
                                // Stops the forward scan and moves on to the next outer line.
                                return@forEachIndexed
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lst
    }


    private fun convertToLaps(value: String): LapStats {
        // Registers LapStatsDeserializer so laps with fractional numbers still load. substring(11)
        // strips the "LISTAT:LAP:" prefix.
        val gs =
            GsonBuilder().registerTypeAdapter(LapStats::class.java, LapStatsDeserializer())
                .create()
        return gs.fromJson(
            value.substring(11),
            LapStats::class.java
        )
    }

    fun nextB(): BRecord? {
        // Blank and non-B lines are polled and discarded for good. It returns null when the queue
        // is empty, even though a later load may add more lines.
        while (parsedLines.size > 0) {
            val line = nextLine()
            if (line?.isNotBlank() == true) {
                when (line[0]) {
                    'B' -> return parseBRecord(line)
                }
            }
        }
        return null
    }

    /**
     * Parses right away and returns the parser, so calls like load(text).nextB() can be chained.
     * An unterminated final line is not queued until its CRLF arrives.
     */
    fun load(string: String): IGCParser {
        buffer.addAll(string.toCharArray().asList())
        parse()
        return this
    }

    private fun tryParseTask() {
        try {
            val taskParser = TaskParser()
            // Receives every collected task line, each ending in CRLF.
            task = taskParser.load(taskStringBuilder.toString()).parse()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getLastStat(): FlightStat? {
        try {
            // last throws when no LSTAT line exists, and the catch turns that into null.
            val value = parsedLines.last { it.startsWith("LSTAT") }
            return Gson().fromJson(
                value.substring(5),
                FlightStat::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


}
