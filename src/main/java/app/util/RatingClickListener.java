/*
 * Handles the rating dialog's confirm button: it records the rating time, then sends low ratings
 * to email and high ratings to the app market, dismissing the dialog either way.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.prefs.RatePrefs;
import app.ui.util.IntentUtils;

import com.security.comm.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingClickListener implements View.OnClickListener {
    public final MaterialRatingBar ratingBar;
    public final Activity activity;
    public final Dialog dialog;

    public RatingClickListener(MaterialRatingBar ratingBar, Activity activity, Dialog dialog) {
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RatePrefs.setRateLastSetTime();
        int progress = (int) ratingBar.getRating();
        // The rating is truncated to an int, so 3.5 stars counts as 3 and goes to email; 4 or more
        // marks the rating as set and opens the market.
        if (progress <= 3) {
            IntentUtils.sendEmail(activity, activity.getString(R.string.email));
            dialog.dismiss();
        } else {
            RatePrefs.setRateSet();
            IntentUtils.openAppMarket(activity, activity.getString(R.string.package_name));
            dialog.dismiss();
        }
    }
}
