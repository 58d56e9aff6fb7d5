package org.obvavia.albatross.parser

import com.google.android.gms.maps.model.LatLng

import java.io.ByteArrayOutputStream

import org.obvavia.albatross.flight.MapEntity.FlightTask

class GpsTriangleTask(val task: FlightTask) : Binary() {

    companion object {
        val AlbatrossPackageType = 0x04.toByte()
    }

    /**
     * Serializes the origin followed by the task points to a byte array suitable for Albatross binary package:
     * all latitudes first, then all longitudes, each as a little-endian float.
     *
     * @return ByteArray
     */
    private fun taskPointsToByteArray(): ByteArray {
        // The origin goes before these points, so the package holds at least 4 positions.
        val points = task.getTrianglePoints()

        if (points.size < 3)
            throw BinaryError("Task has less than 3 points. Something is very wrong.")

        val binList = ArrayList<LatLng>().let {
            it.add(task.origin)
            it.addAll(points)
            it
        }

        // All latitudes come first, then all longitudes, in the same point order. Example: origin
        // plus 3 points gives 4 lat floats then 4 lon floats, 32 bytes.
        val f = ArrayList<Float>().let {
            for (e in binList) {
                // Double to Float keeps about 7 significant digits, which sets the position
                // precision.
                it.add(e.latitude.toFloat())
            }

            for (e in binList) {
                it.add(e.longitude.toFloat())
            }

            it
        }

        return ByteArrayOutputStream().let {

            for (e in f)
                it.write(toFloat(e))

            it

        }.toByteArray()
    }

    /**
     * Wraps Albatross Binary Package for flight task
     *
     * @return ByteArray with the package type, the task points and the speed.
     */

    override fun wrap(): ByteArray {
        // Code, GpsPackage, Uint16
        val binList = ByteArrayOutputStream(Byte.SIZE_BYTES + Short.SIZE_BYTES)
            .let {
                it.write(AlbatrossPackageType.toInt())
                // Throws BinaryError if the task has fewer than 3 triangle points; nothing is
                // returned then.
                it.write(taskPointsToByteArray())
                // Speed is truncated to 16 bits.
                it.write(toUint16(task.speed))
                it
            }
            .toByteArray()

        // Finally wrap and return
        return binList
    }

}
