/*
 * Supplies the gallery folders as a Flowable list.
 */
package app.photo.privacy.model;

import java.util.List;

import io.reactivex.Flowable;

public interface FolderModel {
    Flowable<List<FolderItem>> getFolders();
}
