/*
 * Ad callback tied to one album activity. Loading, failing, showing and the main-activity request
 * are all ignored, so only closing the ad ends the activity.
 */
package app.photo.privacy;

import com.briveto.photomodule.PrivacyAlbumActivity;

import ads.mediation.ad.AdListener;

/**
 * The exit interstitial of the album: closing it leaves the album.
 */
public class PrivacyAdListener implements AdListener {
    public final PrivacyAlbumActivity activity;

    public PrivacyAdListener(PrivacyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void openMainActivity() {
    }
}
