/*
 * Refreshes a row of app icons each time a repeating animation loops, showing one row of the
 * package list per loop. The page position is a counter held by the scan fragment, which this
 * listener advances and then reads; start, end and cancel do nothing.
 */
package app.security.scan;

import android.animation.Animator;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.ui.util.AppInfoUtils;

public class AdAnimationListener implements Animator.AnimatorListener {
    public final VirusScanFragment scanInfo;
    public final int columnCount;
    public final ArrayList packageList;

    public AdAnimationListener(VirusScanFragment scanInfo, int columnCount, ArrayList packageList) {
        this.scanInfo = scanInfo;
        this.columnCount = columnCount;
        this.packageList = packageList;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        scanInfo.postIncrementCounter();
        // First list entry for this row: with 4 columns and a counter of 2, the slots show list
        // entries 8 to 11.
        int count = scanInfo.getCounter() * columnCount;
        for (int i = 0; i < columnCount; i++) {
            ImageView imageView = (ImageView) scanInfo.getBottomLayout().getChildAt(i);
            int index = i + count;

            // Slots past the end of the list are hidden, and nothing here makes them visible
            // again.
            if (index < packageList.size()) {
                Drawable appIcon = AppInfoUtils.getAppIcon(scanInfo.getHostContext(), ((PackageInfo)packageList.get(i + count)).packageName);
                imageView.setImageDrawable(appIcon);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
