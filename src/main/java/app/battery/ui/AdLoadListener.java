/*
 * Ad listener for BatteryAdFragment. Its only active callback renders the loaded native ad into
 * the fragment's container; all other events are ignored.
 */
package app.battery.ui;

import ads.mediation.ad.AdListener;

public class AdLoadListener implements AdListener {
    public final BatteryAdFragment fragment;

    public AdLoadListener(BatteryAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdLoaded() {
        // The container is null before onViewCreated and the loader is nulled in onDestroy, so
        // both are checked along with the loaded state before rendering.
        if (BatteryAdFragment.getAdContainer(fragment) != null && BatteryAdFragment.getNativeAd(fragment) != null && BatteryAdFragment.getNativeAd(fragment).isLoaded()) {
            BatteryAdFragment.getNativeAd(fragment).showInto(BatteryAdFragment.getAdContainer(fragment));
        }
    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void openMainActivity() {
    }
}
