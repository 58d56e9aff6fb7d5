package app.ui.vario;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu ("cpu0", "cpu1", ...).
 */
public final class CpuFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // The whole name must match, so entries like "cpufreq" and "cpuidle" are rejected.
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
