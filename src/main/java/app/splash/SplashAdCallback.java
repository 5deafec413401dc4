/*
 * Forwards splash-screen ad events to SplashActivity. openMainActivity starts MainActivity and
 * finishes the splash. A loaded ad and a failed ad both cancel pending message 100 on the
 * activity's handler and post message 101 one second later, so either outcome takes the same path.
 */
package app.splash;

import android.content.Intent;

import com.security.boost.clean.antivirus.free.ui.MainActivity;
import com.security.boost.clean.antivirus.free.ui.splash.SplashActivity;

import ads.mediation.ad.AdListener;

public class SplashAdCallback implements AdListener {

    public final SplashActivity splashActivity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void openMainActivity() {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onAdLoaded() {
        // When the handler is null the event is dropped.
        if (SplashActivity.getHandler(splashActivity) != null) {
            SplashActivity.getHandler(splashActivity).removeMessages(100);
            SplashActivity.getHandler(splashActivity).sendEmptyMessageDelayed(101, 1000L);
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {
        if (SplashActivity.getHandler(splashActivity) != null) {
            SplashActivity.getHandler(splashActivity).removeMessages(100);
            SplashActivity.getHandler(splashActivity).sendEmptyMessageDelayed(101, 1000L);
        }
    }
}
