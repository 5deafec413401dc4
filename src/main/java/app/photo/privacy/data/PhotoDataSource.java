/*
 * Supplies a list of photos as a Flowable that callers subscribe to.
 */
package app.photo.privacy.data;

import com.briveto.photomodule.data.CategoryFile;

import java.util.List;

import io.reactivex.Flowable;

public interface PhotoDataSource {
    Flowable<List<CategoryFile>> getPhotos();
}
