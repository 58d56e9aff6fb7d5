/*
 * Makes variometer audio at 8000 Hz from a vertical speed. setVario turns the speed into a target
 * frequency, a beep length and a mute flag, all kept in shared fields. A background thread keeps
 * reading those fields and writes either a gliding continuous tone or periodic beeps to an
 * AudioTrack. start, pause and stop change the play state that the thread polls, and the thread
 * ends by itself once the state is stopped.
 */
package app.vario;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import org.obvavia.albatross.data.VarioSC;

import kotlin.jvm.internal.Intrinsics;

public final class VarioTonePlayer {


    /**
     * Runs until the play state becomes STOPPED; any exception from writing audio is printed and
     * ends the thread.
     */
    public final class PlaybackThread extends Thread {
        @Override
        public void run() {
            setPriority(10);
            short[] audioData = new short[bufferSize];
            // The phase is kept from one buffer to the next, so the continuous tone does not jump
            // at buffer boundaries.
            double angle1 = 0.0;

            try {
                while (true) {
                    PlayState state = playState;
                    if (state == PlayState.STOPPED) {
                        return;
                    }
                    // While paused or muted the thread only checks again every 50 ms and writes
                    // nothing.
                    if (state == PlayState.PAUSED || muted) {
                        sleep(50L);
                        continue;
                    }

                    double speed = verticalSpeed;
                    // Sink and weak lift below 0.05 m/s use the continuous-tone branch.
                    if (speed < 0.05) {
                        // Continuous tone sliding from the current to the target frequency over one buffer
                        double frequency = currentFrequency;
                        double stepX = (targetFrequency - frequency) / (double) bufferSize;
                        int amplitude = kotlin.math.MathKt.roundToInt((double) kotlin.math.MathKt.roundToInt(4620.0F) * 1.0);
                        currentFrequency = targetFrequency;
                        int sampleCount = bufferSize;

                        for (int i = 0; i < sampleCount; ++i) {
                            // asin(sin(x)) is a triangle wave between -PI/2 and PI/2, so samples
                            // swing between about -2310 and 2310.
                            audioData[i] = (short) ((int) (((double) amplitude / 3.141592653589793d) * Math.asin(Math.sin(angle1))));
                            // The phase advances by 2*PI*f/8000 per sample; at 800 Hz that is 10
                            // samples per cycle.
                            angle1 += (3.141592653589793d / (8000.0 / frequency)) * 2.0d;
                            frequency += stepX;
                        }

                        if (audioTrack == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioTrack");
                        }

                        audioTrack.write(audioData, 0, bufferSize);
                        continue;
                    }

                    if (!(speed >= 0.05)) {
                        continue;
                    }

                    // Beep of the tone duration at the target frequency, followed by a pause
                    double duration = toneDuration;
                    double frequency = targetFrequency;

                    // A 0.26 s beep (speed 2 m/s) gives ceil(2080) = 2080 samples; each beep
                    // starts again at phase zero.
                    int sampleCount = (int) Math.ceil(duration * 8000.0);
                    short[] data = new short[sampleCount];
                    double toneAngel = 0.0;
                    int amplitude = kotlin.math.MathKt.roundToInt(4620.0F);

                    for (int i = 0; i < sampleCount; ++i) {
                        // The peak is 4620 / PI, about 1471, lower than the continuous tone's
                        // peak.
                        data[i] = (short) ((int) (((double) amplitude / 3.141592653589793D) * Math.sin(toneAngel)));
                        toneAngel += (3.141592653589793D / (8000.0 / frequency)) * 2.0D;
                    }

                    if (audioTrack == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioTrack");
                    }

                    audioTrack.write(data, 0, sampleCount);

                    try {
                        // The pause is as long as the beep, and both get shorter as lift grows; an
                        // interrupt only cuts the pause short.
                        sleep(bufferSleepMs);
                    } catch (InterruptedException ignoreMe) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    public static enum PlayState {
        STOPPED,
        PLAYING,
        PAUSED;

        private PlayState() {
        }
    }

    /**
     * These are the tone at zero speed and how far the full-sink and full-lift tones lie below and
     * above it.
     */
    public int zeroFrequency;
    public int negativeOffset;
    public int positiveOffset;
    public float range;
    public float quietRange;
    /**
     * setVario writes these and the playback thread reads them; currentFrequency is where the next
     * continuous buffer's glide starts.
     */
    public double targetFrequency;
    public double currentFrequency;
    public double verticalSpeed;
    public long bufferSleepMs;
    public double toneDuration;
    public int sampleIndex;
    public int bufferSize;
    public Thread playbackThread;
    public AudioTrack audioTrack;
    public boolean muted;
    public final double sinkLimit = -0.3d;
    public final double liftLimit = 0.1d;
    public long lastStateChange = -1L;
    public PlayState playState;

    public final void setPlayState(PlayState state) {
        final String message = "PlayState " + state;
        this.playState = state;
    }

    public VarioTonePlayer(VarioSC varioSettings) {
        super();
        Intrinsics.checkNotNullParameter(varioSettings, "varioSettings");
        this.playState = PlayState.STOPPED;
        this.zeroFrequency = varioSettings.getZeroFrequency();
        this.negativeOffset = varioSettings.getZeroFrequency() - varioSettings.getNegativeFrequency();
        this.positiveOffset = varioSettings.getPositiveFrequency() - varioSettings.getZeroFrequency();
        this.range = varioSettings.getRange();
        this.quietRange = varioSettings.getQuiteRange();
        this.bufferSize = AudioTrack.getMinBufferSize(8000, 4, 2);

        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes attributes = (new AudioAttributes.Builder()).setUsage(1).setContentType(2).build();
            AudioFormat audioFormat = (new AudioFormat.Builder()).setSampleRate(8000).setEncoding(2).setChannelMask(4).build();
            this.audioTrack = new AudioTrack(attributes, audioFormat, this.bufferSize, 1, 0);

        } else {
            this.audioTrack = new AudioTrack(3, 8000, 4, 2, this.bufferSize, 1);
        }
    }

    /** Starts (or resumes) the tone on its own playback thread. */
    public final synchronized void start() {
        if (playState == PlayState.PLAYING) {
            return;
        }
        audioTrack.play();
        // A paused thread is still alive and polling, so resuming only changes the state; from
        // STOPPED a new thread is started.
        boolean running = playState == PlayState.PAUSED;
        setPlayState(PlayState.PLAYING);
        if (!running) {
            playbackThread = new PlaybackThread();
            playbackThread.start();
        }
    }

    public final synchronized void pause() {
        if (playState == PlayState.PLAYING) {
            setPlayState(PlayState.PAUSED);
            audioTrack.pause();
        }
    }

    public final synchronized void stop() {
        // The state is set before the track is released, so the playback loop exits at its next
        // check.
        setPlayState(PlayState.STOPPED);
        audioTrack.stop();
        audioTrack.release();
    }

    /**
     * Sets the vertical speed (m/s): lift rises from the zero frequency by positiveOffset over the
     * range and beeps, sink falls by negativeOffset; inside the quiet range nothing sounds.
     */
    public final void setVario(float vario) {
        float clipped = Math.max(-range, Math.min(range, vario));
        verticalSpeed = clipped;
        // The quiet band is the overlap of -0.3..0.1 and ±quietRange: with quietRange 0.2, -0.15
        // is muted but 0.15 and -0.25 are not.
        muted = clipped > sinkLimit && clipped < liftLimit && Math.abs(clipped) <= quietRange;
        // With zero 700, positive 1200 and range 5, a speed of 2 gives 700 + 500 * 2 / 5 = 900 Hz;
        // with negative 300, -2.5 gives 700 - 400 * 2.5 / 5 = 500 Hz.
        targetFrequency = zeroFrequency + (clipped >= 0 ? positiveOffset : negativeOffset) * clipped / range;
        // At 2 m/s the beep lasts 0.4 - 0.14 = 0.26 s; from 5 m/s upward it stays at the 0.05 s
        // floor; zero or sink gives 0.
        toneDuration = clipped > 0 ? Math.max(0.05, 0.4 - 0.07 * clipped) : 0.0;
        bufferSleepMs = (long) (toneDuration * 1000.0);
    }
}
