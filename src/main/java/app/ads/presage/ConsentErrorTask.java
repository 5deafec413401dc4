/*
 * Runs on the UI thread when consent fails, logging the exception and still starting Presage with
 * the handler's app key and activity.
 */
package app.ads.presage;

import android.util.Log;

import com.ogury.consent.manager.util.consent.ConsentException;

import io.presage.Presage;

public class ConsentErrorTask implements Runnable {
    public final ConsentException exception;
    public final ConsentHandler listener;

    public ConsentErrorTask(ConsentHandler listener, ConsentException exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        Log.e(AdManager.TAG, "ConsentManager onError", this.exception);
        // Presage starts even though consent failed.
        Presage.getInstance().start(this.listener.appKey, this.listener.activity);
    }
}
