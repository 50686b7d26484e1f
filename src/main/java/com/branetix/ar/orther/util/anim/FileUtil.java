/*
 * Storage writers that all go through openFile, which creates missing parent folders and opens a
 * FileOutputStream that replaces any existing file. Each public method reports success as a
 * boolean, or as the path or null. An IOException never escapes; it becomes false. The stream is
 * always closed in a finally block, and any error while closing is dropped.
 */
package com.branetix.ar.orther.util.anim;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Writes captured pictures, thumbnails and text files to storage, creating parent folders.
 */
public class FileUtil {

    /**
     * Writes the bytes to path, replacing any file there.
     *
     * @return the written path, or null when writing failed
     */
    public static String writeByteArrayToSD(String path, byte[] data) {
        return saveFile(path, data) ? path : null;
    }

    /**
     * A null array returns false before anything is opened, so an existing file at path is left as
     * it was.
     */
    public static boolean saveFile(String path, byte[] data) {
        if (data == null) {
            return false;
        }
        OutputStream out = null;
        try {
            // Opening with FileOutputStream truncates an existing file, so a failed write can
            // leave it empty or partly written.
            out = openFile(path);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Saves the bitmap as a JPEG (quality 90).
     */
    public static boolean saveBitmapTofile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = openFile(path);
            // A false from compress is returned as is, but the file has already been created and
            // may be partly written.
            boolean done = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return done;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Saves the text (UTF-8) to path.
     */
    public static boolean saveToSDCard(String path, String content) {
        // Null content returns false without touching the file. Empty content writes a zero-length
        // file.
        return content != null && saveFile(path, content.getBytes(Charset.forName("UTF-8")));
    }

    private static OutputStream openFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // mkdirs runs only when the folder is missing, and its failure becomes an IOException that
        // the callers turn into false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        return new FileOutputStream(file);
    }

    private static void close(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
