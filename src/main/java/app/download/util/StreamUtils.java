/*
 * A static helper that copies an input stream into a file in 8 KB chunks and closes both streams
 * when done.
 */
package app.download.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    /**
     * Copies the stream into the file (created with its parent folders, replaced if present) and
     * closes both.
     */
    public static void writeToFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        // Creates any missing parent folders first, so a file in a new folder can still be opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Opening a FileOutputStream this way truncates an existing file rather than appending to
        // it.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; each chunk writes only the bytes actually
            // read, which can be fewer than 8192.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}
