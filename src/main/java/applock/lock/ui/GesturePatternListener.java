/*
 * Bridges PatternLockView callbacks to PasswordVerifyFragment: cancelling finishes the
 * GestureUnlockActivity host, and each finished drawing is checked through checkPattern.
 */
package applock.lock.ui;

import com.module.applockmodule.ui.GestureUnlockActivity;
import com.module.applockmodule.widget.PatternLockView;

import java.util.List;

public class GesturePatternListener implements PatternLockView.OnDrawFinishedListener {
    public final PasswordVerifyFragment parent;

    public GesturePatternListener(PasswordVerifyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        ((GestureUnlockActivity) PasswordVerifyFragment.getLockContext(parent)).finish();
    }

    @Override
    public boolean onDrawFinished(List<Integer> list) {
        // The value returned is verifyGesture's result, which is true only for the stored gesture.
        return PasswordVerifyFragment.checkPattern(parent, true, list);
    }
}
