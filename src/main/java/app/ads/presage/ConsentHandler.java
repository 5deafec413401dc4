/*
 * Receives the consent outcome and moves work to the activity's UI thread, where either task
 * starts Presage with the stored activity and app key.
 */
package app.ads.presage;

import android.app.Activity;

import com.ogury.consent.manager.ConsentListener;
import com.ogury.consent.manager.ConsentManager;
import com.ogury.consent.manager.util.consent.ConsentException;

public final class ConsentHandler implements ConsentListener {
    public final Activity activity;
    public final String appKey;

    public ConsentHandler(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    @Override
    public void onComplete(ConsentManager.Answer answer) {
        // The answer is not passed on, so every answer starts Presage in the same way.
        this.activity.runOnUiThread(new ConsentCompleteTask(this));
    }

    @Override
    public void onError(ConsentException exception) {
        this.activity.runOnUiThread(new ConsentErrorTask(this, exception));
    }
}
