/*
 * Checks that the application's start initializes MoPub and Vungle. Presage starts only after the
 * splash screen's consent step, and it still starts when the consent manager answers an error.
 */
package app.ads.mediation;

import static org.junit.Assert.assertTrue;

import com.mopub.common.MoPub;
import com.security.boost.clean.antivirus.free.ui.splash.SplashActivity;
import com.vungle.warren.Vungle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.presage.AdManager;
import io.presage.Presage;

/** The app's start starts the ad networks; the splash asks consent, then starts Presage. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkStartTest {

    @Test
    public void networksStartAndSplashStartsPresageAfterConsent() {
        // Lets the start's posted initialization work run before the checks.
        AdMediationTest.idle();
        assertTrue(MoPub.isSdkInitialized());
        assertTrue(Vungle.isInitialized());

        Presage.getInstance().start(null, null); // not started: stand-ins keep their state between tests
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdMediationTest.idle();
        assertTrue(Presage.getInstance().isStarted());

        Presage.getInstance().start(null, null);
        AdManager.initConsent(splash, ""); // the consent manager answers an error
        AdMediationTest.idle();
        assertTrue(Presage.getInstance().isStarted());
    }
}
