/*
 * Static file helpers for the photo feature: recursive delete, media scanner broadcast, deleting
 * an image both as a file and as its MediaStore row, stream copy and quiet close.
 * deleteFromMediaStore builds on deleteRecursive: it turns a uri string into a file path, removes
 * the file, then deletes MediaStore image rows whose _data column matches that path. Failures
 * inside deleteRecursive, copyFile and closeQuietly are swallowed rather than thrown.
 */
package app.photo.privacy;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.ui.util.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoFileUtils {

    /**
     * Depth-first: children are deleted before their directory, so the directory can be empty when
     * its own delete is attempted. A null or empty path does nothing.
     */
    public static void deleteRecursive(String path) {
        LogUtils.debug("Rowan","Rowan"+path);
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    for (File child : file.listFiles()) {
                        deleteRecursive(child.getAbsolutePath());
                    }
                }

                // A directory is removed only if it has no entries left after the recursion; a
                // regular file is deleted directly.
                if (!file.isDirectory()) {
                    file.delete();
                    LogUtils.debug("Rowan","Rowan" +"  delete");
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            } catch (Exception e) {
                LogUtils.debug("Rowan","Rowan"+"  error"+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static void scanFile(Context context, String path) {
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
    }

    // Resolves the file path behind a file/content uri, deletes the file and its MediaStore entry.
    public static int deleteFromMediaStore(Context context, String uriString) {
        String filePath = "";
        // An empty uri string returns -1 before anything is deleted; otherwise the result is the
        // count of deleted MediaStore rows.
        if (TextUtils.isEmpty(uriString)) {
            return -1;
        }
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            filePath = uri.getPath();
        } else if ("file".equals(scheme)) {
            filePath = uri.getPath();
        } else {
            if (("content".equals(scheme))) {
                // For content uris the path comes from the _data column of the first row; a
                // missing row or column leaves filePath as "".
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        if (columnIndex > -1) {
                            filePath = cursor.getString(columnIndex);
                        }
                    }
                    // The cursor is closed whether or not a path was read.
                    cursor.close();
                }
            }

        }
        // When filePath is "", deleteRecursive returns without touching the file system.
        deleteRecursive(filePath);
        String[] selectionArgs = {filePath};
        // LIKE without wildcards in the argument compares against the whole stored path.
        return context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data LIKE ?", selectionArgs);

    }

    /**
     * Copies the source into the target in 1024-byte chunks, creating or overwriting the target;
     * an empty path on either side makes it a no-op.
     */
    public static void copyFile(String sourcePath, String targetPath) {
        if (!(TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath))) {
            File sourceFile = new File(sourcePath);
            File targetFile = new File(targetPath);
            if (sourceFile.exists() || sourceFile.isFile()) {
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    fileInputStream = new FileInputStream(sourceFile);
                    fileOutputStream = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        // Copying stops at the first read that returns 0 or -1, meaning end of
                        // stream.
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // copy failed; streams are closed below
                } finally {
                    // Both streams are closed even when opening or copying throws; either may
                    // still be null here.
                    closeQuietly(fileInputStream);
                    closeQuietly(fileOutputStream);
                }
            }
        }
    }

    /**
     * Accepts null and swallows IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
