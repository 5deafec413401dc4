/*
 * Reacts to photo model changes for the album activity by asking its private-photo presenter to
 * reload. The reload only runs when PrivacyAlbumActivity.presenterOf reports a presenter.
 */
package app.photo.privacy;

import com.briveto.photomodule.PrivacyAlbumActivity;
import com.briveto.photomodule.data.CategoryFile;

import app.photo.privacy.model.PhotoModel;

public class AlbumActivityCallback implements PhotoModel.PhotoModelCallback {
    public final PrivacyAlbumActivity activity;

    public AlbumActivityCallback(PrivacyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotosChanged() {
        // The null check guards the cast and call below, so a change notice that arrives before a
        // presenter exists is dropped. Progress notices are ignored.
        if (PrivacyAlbumActivity.presenterOf(activity) != null) {
            ((PrivatePhotoPresenter) PrivacyAlbumActivity.currentPresenterOf(activity)).loadPrivatePhotos();
        }

    }

    @Override
    public void onFileProgress(CategoryFile photoFile, int index, int total) {

    }
}
