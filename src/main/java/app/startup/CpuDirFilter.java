package app.startup;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core directories of /sys/devices/system/cpu: "cpu" followed by digits.
 */
public final class CpuDirFilter implements FileFilter {
    private static final Pattern CORE_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        return CORE_DIR.matcher(file.getName()).matches();
    }
}
