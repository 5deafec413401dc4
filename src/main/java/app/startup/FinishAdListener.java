/*
 * Handles ad events where only openMainActivity acts. It schedules FinishActivity.finishIfRunning
 * to run after a delay and ties that scheduled work to the application's subscription container.
 */
package app.startup;

import ads.mediation.ad.AdListener;
import com.security.boost.clean.antivirus.free.AppApplication;
import com.security.boost.clean.antivirus.free.ui.finish.FinishActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Only openMainActivity does anything; the load, show, click and close callbacks are empty.
 */
public class FinishAdListener implements AdListener {
    public final AppApplication application;

    public FinishAdListener(AppApplication application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void openMainActivity() {
        try {
            // Runs the finish page action one second later
            AppApplication.getSubscription(application).add(Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(delayed -> FinishActivity.finishIfRunning(),
                    throwable -> {
                    }));
        } catch (Exception e) {
        }
    }
}
