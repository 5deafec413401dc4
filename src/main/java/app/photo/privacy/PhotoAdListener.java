/*
 * Forwards native ad events to a PrivacyFolderFragment. When the ad loads, it is shown in the
 * fragment's container; when loading fails, that container is hidden. Other events do nothing.
 */
package app.photo.privacy;

import android.util.Log;
import android.view.View;

import ads.mediation.ad.AdListener;

public class PhotoAdListener implements AdListener {
    public final PrivacyFolderFragment fragment;

    public PhotoAdListener(PrivacyFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailed() {
        Log.d("DDD", "广告加载失败");
        fragment.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void openMainActivity() {
    }

    @Override
    public void onAdLoaded() {

        // The fragment's onDestroy sets adContainer to null, so an ad that finishes loading after
        // teardown is dropped here.
        if (fragment.adContainer != null) {
            fragment.adContainer.setVisibility(View.VISIBLE);
            fragment.nativeAd.showInto(fragment.adContainer);
        }

    }
}
