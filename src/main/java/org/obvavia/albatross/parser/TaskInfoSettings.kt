/*
 * Encodes a flight task as type 0x11 followed by four toUint16 values. gateWidth is treated as
 * minutes and sent in seconds, so 5 becomes 300.
 */
package org.obvavia.albatross.parser

import org.obvavia.albatross.flight.MapEntity
import java.util.concurrent.TimeUnit

class TaskInfoSettings(val task: MapEntity.FlightTask) : Binary() {
    companion object {
        val AlbatrossPackageType: Byte = 0x11

    }

    override fun wrap(): ByteArray {
        val maxDistance = toUint16(task.maxDistance)
        val windowHeight = toUint16(task.altitude)
        val startTimeInSeconds = toUint16(TimeUnit.MINUTES.toSeconds(task.gateWidth.toLong()).toInt())
        val timeAllowed = toUint16(task.legLength)
        return byteArrayOf(AlbatrossPackageType, *maxDistance, *windowHeight, *startTimeInSeconds, *timeAllowed)
    }
}
