package applock.lock.ui;

import com.module.applockmodule.ui.AppLockActivity;

import app.event.EventKeys;
import app.sdk.ads.listener.AdListener;
import d.t.c.store.EventBusManager;

/**
 * Only closing the ad does anything; the other callbacks are empty.
 */
public class LockAdListener implements AdListener {
    public final AppLockActivity activity;

    public LockAdListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClose() {
        // Finishes the lock activity first, then registers the finish-unlock event key.
        activity.finish();
        EventBusManager.getInstance().register(EventKeys.EVENT_FINISH_UNLOCK_MAIN);
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdError() {

    }
}
