/*
 * Runnable, posted by PasswordVerifyFragment.initData with a 200 ms delay, that hands the
 * fragment's ad container to the GestureUnlockActivity host.
 */
package applock.lock.ui;

import com.module.applockmodule.ui.GestureUnlockActivity;

public class ShowGestureTask implements Runnable {
    public final PasswordVerifyFragment parent;

    public ShowGestureTask(PasswordVerifyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ((GestureUnlockActivity) PasswordVerifyFragment.getAppContext(parent)).attachAdContainer(PasswordVerifyFragment.getAdContainer(parent));
    }
}
