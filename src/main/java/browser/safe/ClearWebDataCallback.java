/*
 * An ad callback that wipes browsing data once an ad is closed. The other callbacks do nothing.
 */
package browser.safe;

import android.webkit.WebStorage;

import ads.mediation.ad.AdListener;

import com.module.browsermodule.ui.main.BrowserSafeActivity;

/**
 * 回调监听处理
 */
public class ClearWebDataCallback implements AdListener {

    public final BrowserSafeActivity activity;

    public ClearWebDataCallback(BrowserSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        // Data is wiped only when the activity allows clicks and has not already cleared its data.
        // The flag is set before the wipe, so the wipe is not attempted again even if WebStorage
        // or clearBrowseData throws; the exception is only printed.
        if (activity.isClickAllowed()) {
            if (!BrowserSafeActivity.isDataCleared(activity)) {
                BrowserSafeActivity.setDataCleared(activity, true);
                try {
                    WebStorage.getInstance().deleteAllData();
                    activity.clearBrowseData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void openMainActivity() {
    }

}
