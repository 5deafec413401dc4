/*
 * File helpers for internal storage: writeBytesToFile writes a byte array into a named
 * subdirectory of getFilesDir and returns the file's absolute path, and deleteRecursive removes a
 * path depth-first. Both log or print errors rather than throw them.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.ui.util.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static String writeBytesToFile(Context context, byte[] buffer, String fileName, String dirName) {
        File dir = new File(context.getFilesDir().getPath() + File.separator + dirName);
        // If the name exists as a plain file it is deleted and replaced by a directory; mkdir
        // creates one level only, which is enough because the parent is the files directory.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.delete();
            dir.mkdir();
        }
        File file = new File(dir.getPath() + File.separator + fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(buffer);
        } catch (FileNotFoundException e) {
            LogUtils.debug("AppInfo", "File not found: " + e.getMessage());
        } catch (IOException e) {
            LogUtils.debug("AppInfo", "Error accessing file: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.debug("AppInfo", "Error accessing file: " + e.getMessage());
                }
            }
        }
        // The path is returned whether or not the write succeeded.
        return file.getAbsolutePath();
    }

    public static void deleteRecursive(String path) {
        if (TextUtils.isEmpty(path)) return;
        File dir;
        try {
            dir = new File(path);
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    deleteRecursive(file.getAbsolutePath());
                }
            }

            // Children are removed first, so a directory is deleted only once it is empty;
            // File.delete does not remove non-empty directories.
            if (!dir.isDirectory()) {
                dir.delete();
            } else {
                if (dir.listFiles().length == 0) {
                    dir.delete();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
