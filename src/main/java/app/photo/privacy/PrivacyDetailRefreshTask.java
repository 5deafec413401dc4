/*
 * Posts a RefreshEvent, then removes the page currently shown in a PrivacyDetailActivity. If no
 * pages remain, the activity closes; otherwise the pager moves to a neighbouring page.
 */
package app.photo.privacy;

import com.briveto.photomodule.PrivacyDetailActivity;

import app.photo.privacy.event.RefreshEvent;

import d.t.c.store.EventBusManager;

public class PrivacyDetailRefreshTask implements Runnable {
    public final PrivacyDetailActivity activity;

    public PrivacyDetailRefreshTask(PrivacyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBusManager.getInstance().post(new RefreshEvent());
        PrivacyDetailActivity.getPagerAdapter(activity).removeItem(PrivacyDetailActivity.getCurrentIndex(activity));
        if (PrivacyDetailActivity.getPagerAdapter(activity).getItems().isEmpty()) {
            activity.finish();
        } else {
            // Steps back one page unless already at the first. With pages A, B, C at index 2, C
            // goes and B shows; at index 0, A goes and B, now at index 0, shows.
            if (PrivacyDetailActivity.getCurrentIndex(activity) > 0) {
                PrivacyDetailActivity.decrementCurrentIndex(activity);
            }
            PrivacyDetailActivity.getViewPager(activity).setCurrentItem(PrivacyDetailActivity.getCurrentIndex(activity));
        }
    }
}
