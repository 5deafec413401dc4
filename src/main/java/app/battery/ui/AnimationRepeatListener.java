/*
 * Per-slot repeat listener for the saving animation. Each repeat of any slot's animator counts one
 * app off the remaining total. The listener on slot 4 also pages the five slots to the next five
 * apps. When the count reaches zero, the activity's end page is shown.
 */
package app.battery.ui;

import android.animation.Animator;
import android.widget.ImageView;

import com.briveto.lib_battery.BatteryActivity;

import app.ui.util.AppInfoUtils;
import battery.apps.CheckedApp;

public class AnimationRepeatListener implements Animator.AnimatorListener {
    public final BatterySavingFragment fragment;
    public final int index;

    public AnimationRepeatListener(BatterySavingFragment batterySavingFragment, int index) {
        fragment = batterySavingFragment;
        this.index = index;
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

        // Slot 4 has the largest start delay, so it repeats last in each pass, after all five
        // slots have gone off screen; e.g. offset 0 becomes 5, and slots i % 5 show items 5–9,
        // with no icon past the list end.
        if (index == 4) {
            BatterySavingFragment.setOffset(fragment, BatterySavingFragment.getOffset(fragment) + 5);
            for (int i = BatterySavingFragment.getOffset(fragment); i < (BatterySavingFragment.getOffset(fragment) + 5); i++) {
                if (i <= BatterySavingFragment.getItems(fragment).size() - 1) {
                    ((ImageView) BatterySavingFragment.getImageViews(fragment).get(i % 5)).setImageDrawable(AppInfoUtils.getAppIcon(BatterySavingFragment.getContext(fragment), ((CheckedApp) BatterySavingFragment.getItems(fragment).get(i)).getAppInfo().getPackageName()));
                } else {
                    ((ImageView) BatterySavingFragment.getImageViews(fragment).get(i % 5)).setImageDrawable(null);
                }
            }
        }

        // Decrements only while positive, so the count never goes below zero.
        if (BatterySavingFragment.getRemainingCount(fragment) != 0) {
            BatterySavingFragment.setRemainingCount(fragment, BatterySavingFragment.getRemainingCount(fragment) - 1);
            BatterySavingFragment.getSavingNumText(fragment).setText(String.valueOf(BatterySavingFragment.getRemainingCount(fragment)));
        }
        // Checked after the decrement, so the repeat that reaches zero opens the end page at once.
        if (BatterySavingFragment.getRemainingCount(fragment) == 0) {
            ((BatteryActivity) fragment.getActivity()).showEndPage();
        }
    }
}
