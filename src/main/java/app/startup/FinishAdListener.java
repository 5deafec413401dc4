package app.startup;

import ads.mediation.listener.AdListener;
import com.security.boost.clean.antivirus.free.AppApplication;
import com.security.boost.clean.antivirus.free.ui.finish.FinishActivity;

import h.a.l_2;

import java.util.concurrent.TimeUnit;

/**
 * Only showFinishPage does anything; the load, show, click and close callbacks are empty.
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
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void showFinishPage() {
        // Any exception while scheduling is caught and ignored, so it never reaches the ad
        // callback's caller.
        try {
            // Runs the finish page action one second later
            AppApplication.getSubscription(application).b(l_2.a("").a(1L, TimeUnit.SECONDS).a(delayed -> FinishActivity.finishIfRunning(),
                    throwable -> {
                    }));
        } catch (Exception e) {
        }
    }
}
