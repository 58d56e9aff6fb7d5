/*
 * Encodes warning thresholds into a type-9 packet. The battery value goes in one byte in tenths,
 * altitude goes through toUint16, and stall and never-exceed speeds go through toFloat. Each is
 * sent as 0 when its warning is off.
 */
package org.obvavia.albatross.parser

import org.obvavia.albatross.data.Warnings

class WarningsSettings(
    val warnings: Warnings,
) : Binary() {

    companion object {
        val AlbatrossPackageType: Byte = 9
    }

    override fun wrap(): ByteArray {
        // Battery is scaled to tenths and truncated, e.g. 7.5 becomes 75.
        return byteArrayOf(
            AlbatrossPackageType,
            ((if (warnings.batteryEnabled) {
                (warnings.battery * 10f).toInt()
            } else {
                0
            })).toByte(),
            *toUint16(
                if (warnings.altitudeEnabled) {
                    // Any fractional part of the altitude is dropped before encoding.
                    warnings.altitude.toInt()
                } else {
                    0
                }
            ),
            *toFloat(
                if (warnings.stallSpeed) {
                    warnings.stallSpeedValue
                } else {
                    0f
                }
            ),
            *toFloat(
                if (warnings.vne) {
                    warnings.vneValue
                } else {
                    0f
                }
            )
        )
    }
}
