/*
 * Each operation copies the given list and then works file by file on a new thread, ending with
 * one completion call. Hiding copies a gallery photo into PrivatePaths.privateDir under its
 * URL-encoded original path and then removes the original through MediaStore. Restoring decodes
 * the vault name to get the target path back. A copy counts as done only when both files have the
 * same length.
 */
package app.photo.privacy.model;

import android.content.Context;

import com.briveto.photomodule.data.CategoryFile;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.photo.privacy.PhotoFileUtils;
import app.photo.privacy.PrivatePaths;

/**
 * A vault file is named after the URL-encoded path it came from, so it can be put back there.
 */
public class PhotoModelImpl implements PhotoModel {
    private final Context context;

    public PhotoModelImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void deletePhotos(List<CategoryFile> files, PhotoModelCallback callback) {
        // Copied so the caller may change its own list while the thread runs.
        final List<CategoryFile> list = new ArrayList<>(files);
        new Thread(() -> {
            for (int i = 0; i < list.size(); i++) {
                PhotoFileUtils.deleteRecursive(list.get(i).getPath());
                // Progress is 1-based: for 3 files the calls carry 1/3, 2/3 and 3/3.
                callback.onFileProgress(list.get(i), i + 1, list.size());
            }
            // Sent once after the loop, even when the list was empty.
            callback.onPhotosChanged();
        }).start();
    }

    @Override
    public void deletePhotos(ArrayList<CategoryFile> files, PhotoModelListener listener) {
        final List<CategoryFile> list = new ArrayList<>(files);
        new Thread(() -> {
            // Creates the vault folder before the first copy writes into it.
            new File(PrivatePaths.privateDir).mkdirs();
            for (int i = 0; i < list.size(); i++) {
                String source = list.get(i).getPath();
                // For example, /sdcard/DCIM/a b.jpg is stored as %2Fsdcard%2FDCIM%2Fa+b.jpg,
                // because URLEncoder escapes slashes and turns spaces into plus signs.
                File target = new File(PrivatePaths.privateDir, encode(source));
                PhotoFileUtils.copyFile(source, target.getAbsolutePath());
                // The original goes only once the copy is complete.
                if (target.length() == new File(source).length()) {
                    PhotoFileUtils.deleteFromMediaStore(context, source);
                } else {
                    // A short copy is deleted so no truncated file remains in the vault, and the
                    // original is kept.
                    target.delete();
                }
                listener.onFileProgress(list.get(i), i + 1, list.size());
            }
            listener.onFilesChanged();
        }).start();
    }

    @Override
    public void movePhotos(List<CategoryFile> files, MoveCallback callback) {
        final List<CategoryFile> list = new ArrayList<>(files);
        new Thread(() -> {
            for (CategoryFile file : list) {
                // decode reverses encode, turning the vault name back into the full original path.
                String original = decode(new File(file.getPath()).getName());
                File parent = new File(original).getParentFile();
                // Recreates the original folder in case it was removed while the photo was in the
                // vault.
                if (parent != null) parent.mkdirs();
                PhotoFileUtils.copyFile(file.getPath(), original);
                // On a length mismatch the vault copy is kept, so nothing is lost.
                if (new File(original).length() == new File(file.getPath()).length()) {
                    PhotoFileUtils.deleteRecursive(file.getPath());
                    // Scanning lets MediaStore list the restored file again.
                    PhotoFileUtils.scanFile(context, original);
                }
            }
            // Chooses by the size of the input list, not by how many files were actually restored.
            if (list.isEmpty()) {
                callback.onPhotosEmpty();
            } else {
                callback.onPhotosRefreshed();
            }
        }).start();
    }

    public static String encode(String path) {
        try {
            return URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
