/*
 * Permission result handler for the album activity: it opens the add-photos screen once access is
 * granted.
 */
package app.photo.privacy;

import com.briveto.photomodule.PrivacyAlbumActivity;

public class PrivacyPermissionCallback implements PhotoPermissionUtils.PermissionCallback{

    public final PrivacyAlbumActivity activity;

    public PrivacyPermissionCallback(PrivacyAlbumActivity privacyAlbumActivity) {
        this.activity=privacyAlbumActivity;
    }

    @Override
    public void onSuccess() {
        activity.openAddPhotos();
    }

    /**
     * Denial needs no action here.
     */
    @Override
    public void onFailed() {

    }
}
