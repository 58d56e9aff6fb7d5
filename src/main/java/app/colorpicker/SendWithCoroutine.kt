/*
 * Sends the block for one requested settings kind through the encoder, using the matching
 * CommDataFormatter builder. ALL delegates to sendAll, which paces its blocks. Every other listed
 * kind sends a single block with no delay.
 */
package app.colorpicker

import org.obvavia.albatross.parser.AlbatrossRequestSettings
import org.obvavia.albatross.parser.BeepsSettings
import org.obvavia.albatross.parser.GliderSettings
import org.obvavia.albatross.parser.GpsTriangleTask
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.parser.TaskInfoSettings
import org.obvavia.albatross.parser.VoiceSettings

suspend fun CommDataFormatter.sendWith(
    settings: AlbatrossRequestSettings,
    encoder: StreamEncoder,
) {
    // Request kinds not listed here fall to the else branch and send nothing.
    when(settings) {
        AlbatrossRequestSettings.ALL -> sendAll(encoder)
        AlbatrossRequestSettings.PILOT -> encoder.send(pilotSettings().wrap())
        // Skips the block when no glider is configured, like the warnings path which
        // tolerates it.
        AlbatrossRequestSettings.GLIDER -> this.settings.settings.glider?.let { encoder.send(GliderSettings(glider = it).wrap()) }
        // this.settings names the formatter's property, because the parameter settings shadows it
        // inside this extension.
        AlbatrossRequestSettings.VOICE -> encoder.send(VoiceSettings(voice = this.settings.settings.voice).wrap())
        AlbatrossRequestSettings.VARIO -> encoder.send(varioSettings().wrap())
        AlbatrossRequestSettings.WARNINGS -> encoder.send(warningsSettings().wrap())
        AlbatrossRequestSettings.BEEPS -> encoder.send(BeepsSettings(beeps = this.settings.settings.beeps).wrap())
        // TASK_INFO and TASK both encode the same flight task the formatter was built with, but as
        // different block types.
        AlbatrossRequestSettings.TASK_INFO -> encoder.send(TaskInfoSettings(task).wrap())
        AlbatrossRequestSettings.TASK -> encoder.send(GpsTriangleTask(task).wrap())
        else -> Unit
    }
}
