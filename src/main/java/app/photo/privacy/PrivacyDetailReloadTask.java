/*
 * Announces a refresh through the event bus and drops the current detail page. It finishes the
 * activity when the pager is left empty; otherwise it reselects a page near the removed one.
 */
package app.photo.privacy;

import com.briveto.photomodule.PrivacyDetailActivity;

import app.photo.privacy.event.RefreshEvent;

import d.t.c.store.EventBusManager;

public class PrivacyDetailReloadTask implements Runnable {
    public final PrivacyDetailActivity activity;

    public PrivacyDetailReloadTask(PrivacyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBusManager.getInstance().post(new RefreshEvent());
        PrivacyDetailActivity.getPagerAdapter(activity).removeItem(PrivacyDetailActivity.getCurrentIndex(activity));
        if (PrivacyDetailActivity.getPagerAdapter(activity).getItems().isEmpty()) {
            activity.finish();
        } else {
            // Example with A, B, C at index 1: B is removed, the index drops to 0 and A shows. At
            // index 0 the index stays put and the following page slides in.
            if (PrivacyDetailActivity.getCurrentIndex(activity) > 0) {
                PrivacyDetailActivity.decrementCurrentIndex(activity);
            }
            PrivacyDetailActivity.getViewPager(activity).setCurrentItem(PrivacyDetailActivity.getCurrentIndex(activity));
        }
    }
}
