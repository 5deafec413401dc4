/*
 * Reads MediaStore images newest first and groups them by parent directory on each subscription.
 * Folders keep the order in which they are first met, so they come out ordered by their newest
 * photo. Each folder's display name comes from the bucket name of its first row or, when that is
 * null, from the directory name.
 */
package app.photo.privacy.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.briveto.photomodule.data.CategoryFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * The gallery's photos (MediaStore images, newest first) grouped by folder; rows whose file is
 * gone are left out.
 */
public class FolderModelImpl implements FolderModel {
    private final Context context;

    public FolderModelImpl(Context context) {
        // Holds the application context so that a long query cannot keep an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Flowable<List<FolderItem>> getFolders() {
        // The query runs at subscription time, on the subscriber's scheduler, and emits a single
        // list.
        return Flowable.fromCallable(this::queryFolders);
    }

    public List<FolderItem> queryFolders() {
        Map<String, List<CategoryFile>> byFolder = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA and column 1 is BUCKET_DISPLAY_NAME, matching the projection
                // order.
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) continue;
                String folder = new File(path).getParent();
                if (!byFolder.containsKey(folder)) {
                    byFolder.put(folder, new ArrayList<>());
                    String bucket = cursor.getString(1);
                    // For example, a null bucket for /sdcard/Pictures/Trips gives the name
                    // "Trips".
                    names.put(folder, bucket != null ? bucket : new File(folder).getName());
                }
                byFolder.get(folder).add(new CategoryFile(path));
            }
            // The cursor is closed only after the loop; a null cursor simply yields an empty list.
            cursor.close();
        }
        List<FolderItem> folders = new ArrayList<>();
        for (Map.Entry<String, List<CategoryFile>> entry : byFolder.entrySet()) {
            folders.add(new FolderItem(names.get(entry.getKey()), entry.getValue()));
        }
        return folders;
    }
}
