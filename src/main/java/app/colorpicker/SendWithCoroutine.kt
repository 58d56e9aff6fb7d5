package app.colorpicker

import org.obvavia.albatross.parser.AlbatrossRequestSettings
import org.obvavia.albatross.parser.BeepsSettings
import org.obvavia.albatross.parser.GliderSettings
import org.obvavia.albatross.parser.GpsTriangleTask
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.parser.TaskInfoSettings
import org.obvavia.albatross.parser.VoiceSettings

/**
 * Sends only the block named by the request; ALL sends every block with the 100 ms gaps, single
 * requests send at once.
 */
suspend fun CommDataFormatter.sendWith(
    settings: AlbatrossRequestSettings,
    encoder: StreamEncoder,
) {
    when(settings) {
        AlbatrossRequestSettings.ALL -> sendAll(encoder)
        AlbatrossRequestSettings.PILOT_SETTINGS -> encoder.send(pilotSettings().wrap())
        // Throws NullPointerException when no glider is configured, unlike the warnings path which
        // tolerates it.
        AlbatrossRequestSettings.GLIDER_SETTINGS -> encoder.send(GliderSettings(settings = this.settings.settings.glider!!).wrap())
        AlbatrossRequestSettings.VOICE_SETTINGS -> encoder.send(VoiceSettings(settings = this.settings.settings.voice).wrap())
        AlbatrossRequestSettings.VARIO_SETTINGS -> encoder.send(varioSettings().wrap())
        AlbatrossRequestSettings.WARNING_SETTINGS -> encoder.send(warningsSettings().wrap())
        AlbatrossRequestSettings.BEEP_SETTINGS -> encoder.send(BeepsSettings(settings = this.settings.settings.beeps).wrap())
        AlbatrossRequestSettings.TASK_INFO_SETTINGS -> encoder.send(TaskInfoSettings(task).wrap())
        AlbatrossRequestSettings.TRIANGLE_TASK_DATA -> encoder.send(GpsTriangleTask(task).wrap())
        else -> Unit
    }
}
