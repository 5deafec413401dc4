/*
 * Ad callback for AppLockActivity in which only a closed ad has any effect; every other callback
 * is empty.
 */
package applock.lock.ui;

import com.module.applockmodule.ui.AppLockActivity;

import app.event.EventKeys;
import ads.mediation.ad.AdListener;
import d.t.c.store.EventBusManager;

public class LockAdListener implements AdListener {
    public final AppLockActivity activity;

    public LockAdListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClosed() {
        // Finishes the lock activity first, then posts the finish-unlock event key.
        activity.finish();
        EventBusManager.getInstance().post(EventKeys.EVENT_FINISH_UNLOCK_MAIN);
    }

    @Override
    public void onAdClicked() {

    }

    /**
     * A failed ad does nothing here, so the activity stays open unless something else closes it.
     */
    @Override
    public void onAdFailed() {

    }

    @Override
    public void openMainActivity() {
    }
}
