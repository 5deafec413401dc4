/*
 * Runs on the UI thread once consent completes, starting Presage with the app key and activity
 * held by the consent handler.
 */
package app.ads.presage;

import android.util.Log;

import io.presage.Presage;

public class ConsentCompleteTask implements Runnable {
    public final ConsentHandler listener;

    public ConsentCompleteTask(ConsentHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.d(AdManager.TAG, "ConsentManager onComplete");
        Presage.getInstance().start(this.listener.appKey, this.listener.activity);
    }
}
