/*
 * Forwards a click on the verify screen's back button to the host activity's onBackPressed; the
 * host must be a GestureUnlockActivity or the cast fails.
 */
package applock.lock.ui;

import android.view.View;

import com.module.applockmodule.ui.GestureUnlockActivity;

public class BackClickListener implements View.OnClickListener {
    public final PasswordVerifyFragment parent;

    public BackClickListener(PasswordVerifyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ((GestureUnlockActivity) PasswordVerifyFragment.getHostContext(parent)).onBackPressed();
    }
}
