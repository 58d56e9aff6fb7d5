/*
 * Builds the text records of an IGC-style flight log: the A and H header lines, C task-declaration
 * lines, and LTSK lines that embed a flight task's own text form. Each method returns
 * CRLF-terminated lines and keeps no state between calls. Dates and times come from a Calendar
 * switched to UTC at the moment of each call. A header and C records built at different moments
 * can therefore carry different stamps.
 */
package org.obvavia.albatross.logger

import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.persistence.User
import java.util.Calendar
import java.util.TimeZone

open class RecordGenerator {

    /**
     * Fills the template positionally: snCode goes into the A line, then the UTC day, month,
     * two-digit year and flight number. Calendar months start at 0, hence the +1, and % 100 keeps
     * two year digits; flightNum 3 prints as 03. deviceType fills both the GPS receiver and
     * pressure sensor lines, and the last two fields are fixed literals.
     */
    fun buildHeader(
            flightNum: Int,
            glider: Glider,
            user: User,
            serialNumber: Int,
            fwVersion: String,
            hwVersion: String,
            deviceType: String,
            snCode : String): String {

        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")

        return ("AXRE%s\r\n" +
                "HFDTE%02d%02d%02d,%02d\r\n" +
                "HFPLTPILOTINCHARGE:%s %s\r\n" +
                "HFCM2CREW2:%s\r\n" +
                "HFGTYGLIDERTYPE:%s\r\n" +
                "HFGIDGLIDERID:%s\r\n" +
                "HSCIDCOMPETITIONID:%s\r\n" +
                "HFDTMGPSDATUM:WG84\r\n" +
                "HFGPSRECEIVER:%s\r\n" +
                "HFPRSPRESSALTSENSOR:%s\r\n" +
                "HFRDEVICESN:%s\r\n" +
                "HFRFWFIRMWAREVERSION:%s\r\n" +
                "HFRHWHARDWAREVERSION:%s\r\n" +
                "HFFTYFRTYPE:%s\r\n" +
                "HFRLOGGERVERSION:%s\r\n" +
                "I053637SIU3840GSP4143ENL4446SUS4751VAT\r\n").format(
                snCode,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR) % 100,
                flightNum,
                user.userName,
                user.userSurname,
                user.copilotName,
                glider.modelName,
                glider.registerNum,
                glider.competitionNum,
                deviceType,
                deviceType,
                serialNumber,
                fwVersion,
                hwVersion,
                "Albatross",
                "2.4")
    }

    /**
     * Emits the declaration line from firstCRecord, then origin as Takeoff and Start, the three
     * triangle points as WP1 to WP3, and origin again as Finish and Landing, eight C lines in all.
     */
    fun buildTaskCRecords(task: MapEntity.FlightTask): String {
        val points = task.getTrianglePoints()

        return firstCRecord() +
                "C%s%s%s%s".format(
                RecordUtils.encodeLat(task.origin.latitude),
                RecordUtils.encodeLon(task.origin.longitude),
                "Takeoff",
                "\r\n") +
                "C%s%s%s%s".format(
                        RecordUtils.encodeLat(task.origin.latitude),
                        RecordUtils.encodeLon(task.origin.longitude),
                        "Start",
                        "\r\n") +
                "C%s%s%s%s".format(
                        RecordUtils.encodeLat(points[0].latitude),
                        RecordUtils.encodeLon(points[0].longitude),
                        "WP1",
                        "\r\n") +
                "C%s%s%s%s".format(
                        RecordUtils.encodeLat(points[1].latitude),
                        RecordUtils.encodeLon(points[1].longitude),
                        "WP2",
                        "\r\n") +
                "C%s%s%s%s".format(
                        RecordUtils.encodeLat(points[2].latitude),
                        RecordUtils.encodeLon(points[2].longitude),
                        "WP3",
                        "\r\n") +
                "C%s%s%s%s".format(
                        RecordUtils.encodeLat(task.origin.latitude),
                        RecordUtils.encodeLon(task.origin.longitude),
                        "Finish",
                        "\r\n") +
                "C%s%s%s%s".format(
                        RecordUtils.encodeLat(task.origin.latitude),
                        RecordUtils.encodeLon(task.origin.longitude),
                        "Landing",
                        "\r\n")
    }

    /**
     * Splits the task text on CRLF, LF or CR and prefixes each piece with LTSK:. CRLF is listed
     * first so it counts as one break. The task text ends with CRLF, so the last piece is empty
     * and produces a final bare LTSK: line.
     */
    fun buildTaskString(task: MapEntity.FlightTask): String {
        task.toString()
        val taskBuilder = StringBuilder()
        val items = task.toString().split("\r\n", "\n", "\r")
                .map { "LTSK:$it" }
        taskBuilder.append(items.joinToString("\r\n"))
        taskBuilder.append("\r\n")

        return taskBuilder.toString()
    }

    /**
     * Stamps the current UTC date as DDMMYY and time as HHMMSS, each part zero-padded to two
     * digits, ahead of the fixed digits and the Gps Triangle label.
     */
    fun firstCRecord(): String {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")

        return "C%02d%02d%02d%02d%02d%02d000000000003Gps Triangle%s".format(
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR) % 100,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                "\r\n")
    }
}
