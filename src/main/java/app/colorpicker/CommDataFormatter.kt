/*
 * Builds the binary settings and task blocks for a connected device from the stored settings and
 * one flight task. It also streams those blocks through a StreamEncoder. Each builder reads the
 * shared settings object, and warningsSettings also writes into it. sendAll sends the task first
 * and the task info last, with the other blocks between.
 */
package app.colorpicker

import kotlinx.coroutines.delay
import org.obvavia.albatross.data.AllSettings
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.parser.BeepsSettings
import org.obvavia.albatross.parser.Binary
import org.obvavia.albatross.parser.GliderSettings
import org.obvavia.albatross.parser.GpsTriangleTask
import org.obvavia.albatross.parser.PilotSettings
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.parser.TaskInfoSettings
import org.obvavia.albatross.parser.VarioSCSettings
import org.obvavia.albatross.parser.VoiceSettings
import org.obvavia.albatross.parser.WarningsSettings

class CommDataFormatter(
    val settings: AllSettings,
    val task: MapEntity.FlightTask,
) {
    fun pilotSettings(): Binary =
        PilotSettings(pilotName = settings.user.userName, pilotSurname = settings.user.userSurname)

    fun varioSettings(): Binary = VarioSCSettings(
        varioSC = settings.settings.varioSC,
        servo = settings.settings.servo,
    )

    fun warningsSettings(): Binary {
        // When a glider is set, its vne and stall speed overwrite the warning values in the shared
        // settings. The change outlasts this call, so later reads of the warnings see it. With no
        // glider, the stored warning values are sent unchanged.
        settings.settings.glider?.let {
            settings.settings.warnings.vneValue = it.vne
            settings.settings.warnings.stallSpeedValue = it.stallSpeed
        }
        return WarningsSettings(warnings = settings.settings.warnings)
    }

    // Sends every settings block in turn, 100 ms apart.
    suspend fun sendAll(encoder: StreamEncoder) {
        encoder.send(GpsTriangleTask(task).wrap())
        delay(100)
        encoder.send(pilotSettings().wrap())
        delay(100)
        encoder.send(BeepsSettings(beeps = settings.settings.beeps).wrap())
        delay(100)
        encoder.send(warningsSettings().wrap())
        delay(100)
        encoder.send(VoiceSettings(voice = settings.settings.voice).wrap())
        delay(100)
        encoder.send(varioSettings().wrap())
        delay(100)
        // With no glider set, the glider block is skipped, as in a single GLIDER request.
        settings.settings.glider?.let { encoder.send(GliderSettings(glider = it).wrap()) }
        delay(100)
        encoder.send(TaskInfoSettings(task = task).wrap())
    }
}
