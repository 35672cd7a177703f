package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saving downloaded bodies to files.
 */
public abstract class DownloadUtils {

    /**
     * Writes the whole stream to file, creating its directory, and closes the stream on every path.
     * Returns false for a null stream (nothing came back) or a failed read or write; a partly
     * written file is then deleted.
     */
    public static boolean saveStream(InputStream in, File file) {
        if (in == null) {
            return false;
        }
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
