/*
 * Starts the StandInServer server before the application starts, so the start's config fetch
 * succeeds. The test then checks what was stored and how the app reads it: common config, hot-word
 * template, ad switches, update info, SDK weights and the broadcast announcing them, the splash
 * placement's ids, and Home's update dialog. The second test switches the user to non-organic and
 * sees the other set of switches.
 */
package app.sdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.mediation.AdConfig2;
import app.ads.mediation.InterstitialAdFactory;
import app.ads.mediation.MediationAdLoader;
import app.prefs.AdConfigStore;
import app.sdk.remote.response.ConfigModel;
import app.sdk.remote.response.UpdateModel;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.app.hotword.AppConfig;
import standin.server.StandInServer;

/** The app's start fetches the remote config from the stand-in server and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** The server is up before the app starts; the loads run to the end within the start. */
    @BeforeClass
    public static void serverUp() {
        // Inline io work lets the config loads finish within the application's start, before any
        // test reads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Fails the whole class early if the server cannot start.
        assertTrue(StandInServer.start());
    }

    @AfterClass
    public static void serverDown() {
        // Stopped only after all tests, since each test's application start fetches from it.
        StandInServer.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void startStoresTheServersConfigAndTheAppUsesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigModel config = AdConfigStore.getCommConfig();
        assertTrue(config.isFiveStars());
        assertEquals(2, config.getQuitAdFrequency());
        // The stored template keeps its {query} and {local} placeholders unfilled.
        assertEquals("https://www.google.com/search?q={query}&hl={local}", AppConfig.getInstance().getHotWordUrl());
        // the switches read for an organic user (the default)
        assertTrue(AdConfigStore.isLauncherAdEnabled());
        assertFalse(AdConfigStore.isBatteryAdEnabled());

        UpdateModel update = AdConfigStore.getCommUpdateConfig();
        // Title, latest version 200 and force version 0, checked in one string.
        assertEquals("Version 2.0 200 0", update.getTitle() + " " + update.getLatestVersion() + " " + update.getForceVersion());

        // The SDK config maps names to weights read as Doubles.
        assertEquals(1.0, AdConfigStore.getCommSdkConfig().get("admob"));
        assertEquals(0.0, AdConfigStore.getCommSdkConfig().get("mopub"));
        boolean announced = false;
        // Any recorded broadcast with the package-prefixed sdk action passes; its position does
        // not matter.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            announced |= (app.getPackageName() + ".action.sdk.get").equals(intent.getAction());
        }
        assertTrue(announced);

        // the splash placement loads the server's ids, not its array's
        List<String> ids = new ArrayList<>();
        for (AdConfig2 c : ((MediationAdLoader) InterstitialAdFactory.createAdLoader(app, R.array.splash_inter)).adConfigs) {
            ids.add(c.getType() + ":" + c.getAdId());
        }
        // Both ids come from the server, in its order: AdMob first, then FB.
        assertEquals("[ADMOB_INTERSTITIAL:ca-app-pub-0000000000000000/3000, FB_INTERSTITIAL:000000000000000_3000]", ids.toString());

        // Home prompts the server's newer version (200 > versionCode 1)
        AppRun.main();
        // Any dialog that is showing and whose update_title reads the server's title counts as the
        // prompt.
        boolean prompted = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.update_title);
            prompted |= d.isShowing() && title != null && "Version 2.0".equals(title.getText().toString());
        }
        assertTrue(prompted);
    }

    @Test
    public void aNonOrganicUserReadsTheOtherSwitches() {
        // Organic by default, so the clean switch is on. After setCommOrganic(false), the temp
        // switch is on and the clean switch is off.
        assertTrue(AdConfigStore.isCleanAdEnabled());
        AdConfigStore.setCommOrganic(false);
        assertTrue(AdConfigStore.isTempAdEnabled());
        assertFalse(AdConfigStore.isCleanAdEnabled());
    }
}
