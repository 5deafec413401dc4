/*
 * Page listener that writes each newly selected page into the detail activity and rewrites its
 * counter text.
 */
package app.photo.privacy;

import androidx.viewpager.widget.ViewPager;

import com.briveto.photomodule.PrivacyDetailActivity;

/**
 * Keeps the detail screen's current photo and its "n/total" text in step with the pager.
 */
public class PrivacyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final PrivacyDetailActivity activity;

    public PrivacyPageChangeListener(PrivacyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        PrivacyDetailActivity.setCurrentIndex(activity, position);
        // position is 0-based, so page 0 of 12 shows "1/12"; the total is read from the adapter
        // each time, so it follows removals.
        activity.numberText.setText((position + 1) + "/" + PrivacyDetailActivity.getPagerAdapter(activity).getCount());
    }
}
