/*
 * Runnable that starts BottomActivity from the LockButtonClickListener's activity; that listener
 * posts it 600 ms after opening the usage-access settings.
 */
package applock.lock.ui;

import android.content.Intent;

import com.security.comm.base.BottomActivity;

public class StartBottomActivityTask implements Runnable {
    public final LockButtonClickListener host;

    public StartBottomActivityTask(LockButtonClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.startActivity(new Intent(host.activity, BottomActivity.class));
    }
}
