/*
 * Vault file operations, each running on its own background thread and reporting through a
 * callback interface. The two deletePhotos overloads are told apart by their list and callback
 * types.
 */
package app.photo.privacy.model;

import com.briveto.photomodule.data.CategoryFile;

import java.util.ArrayList;
import java.util.List;

/**
 * File moves of the vault. The callbacks come on a worker thread.
 */
public interface PhotoModel {

    /** Deletes vault photos for good. */
    void deletePhotos(List<CategoryFile> files, PhotoModelCallback callback);

    /** Moves gallery photos into the vault and out of the gallery. */
    void deletePhotos(ArrayList<CategoryFile> files, PhotoModelListener listener);

    /** Moves vault photos back to where they were taken from. */
    void movePhotos(List<CategoryFile> files, MoveCallback callback);

    interface PhotoModelCallback {
        void onPhotosChanged();

        /**
         * Does nothing by default, so PhotoModelCallback users need only implement
         * onPhotosChanged.
         */
        default void onFileProgress(CategoryFile file, int index, int total) {
        }
    }

    interface PhotoModelListener {
        void onFilesChanged();

        void onFileProgress(CategoryFile file, int index, int total);
    }

    interface MoveCallback {
        void onPhotosRefreshed();

        /**
         * PhotoModelImpl calls this instead of onPhotosRefreshed when it is given an empty list.
         */
        void onPhotosEmpty();
    }
}
