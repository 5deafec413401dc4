/*
 * Screens drawings during gesture setup. A drawing of one to three points is rejected with a toast
 * and cleared half a second later. Anything else, including an empty list, goes on to
 * PasswordSettingFragment.verifyPattern.
 */
package applock.lock.ui;

import android.widget.Toast;

import com.module.applockmodule.R;
import com.module.applockmodule.widget.PatternLockView;

import java.util.List;

public class PatternSetupListener implements PatternLockView.OnDrawFinishedListener {
    public final PasswordSettingFragment parent;

    public PatternSetupListener(PasswordSettingFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onDrawFinished(List<Integer> list) {
        // For example, a drawing of 3 points is rejected and returns false, while one of 4 points
        // is passed on.
        if (!list.isEmpty() && list.size() <= 3) {
            Toast.makeText(parent.getContext(), R.string.applock_password_one_tip, Toast.LENGTH_SHORT).show();
            PasswordSettingFragment.getPatternLockView(parent).postDelayed(new Runnable() {
                @Override
                public void run() {
                    PasswordSettingFragment.getPatternLockView(parent).clearPattern();
                }
            }, 500);
            return false;
        } else {
            return PasswordSettingFragment.verifyPattern(parent, list, PasswordSettingFragment.DRAW_2_TIMES);
        }
    }
}
