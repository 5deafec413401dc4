/*
 * Lists the vault folder on each subscription, taking only plain files, sorting them by
 * modification time and wrapping each absolute path in a CategoryFile.
 */
package app.photo.privacy.data;

import android.content.Context;

import com.briveto.photomodule.data.CategoryFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.photo.privacy.PrivatePaths;
import io.reactivex.Flowable;

/**
 * The photos in the vault folder, newest first.
 */
public class PhotoDataSourceImpl implements PhotoDataSource {

    public PhotoDataSourceImpl(Context context) {
    }

    @Override
    public Flowable<List<CategoryFile>> getPhotos() {
        // fromCallable defers the directory read until subscription, runs it on the subscriber's
        // scheduler and emits one list.
        return Flowable.fromCallable(() -> {
            File[] files = new File(PrivatePaths.privateDir).listFiles(File::isFile);
            List<CategoryFile> photos = new ArrayList<>();
            // listFiles gives null when the folder is missing or unreadable, which yields an empty
            // list.
            if (files != null) {
                // Comparing b before a sorts descending, so a file modified at 200 comes before
                // one modified at 100.
                Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File f : files) photos.add(new CategoryFile(f.getAbsolutePath()));
            }
            return photos;
        });
    }
}
