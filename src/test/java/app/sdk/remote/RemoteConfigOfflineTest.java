/*
 * Runs with no config server, so the remote config fetch at start fails. Nothing is stored, the
 * config getters return their defaults, and the splash loader falls back to its resource array.
 * The io scheduler is made inline so the failing load ends within the start, before the test reads
 * anything.
 */
package app.sdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.security.boost.clean.antivirus.free.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.mediation.InterstitialAdFactory;
import app.ads.mediation.MediationAdLoader;
import app.prefs.AdConfigStore;
import d.t.c.store.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** With the config server down: the app starts and keeps its defaults. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigOfflineTest {

    @BeforeClass
    public static void loadsRunWithinTheStart() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void startWithoutTheServerKeepsTheDefaults() {
        // No stored config under this key shows that the failed fetch wrote nothing.
        assertNull(PreferenceStore.getInstance().getString("key_comm_config_config", null));
        assertEquals(0, AdConfigStore.getCommConfig().getQuitAdFrequency());
        assertNull(AdConfigStore.getCommUpdateConfig().getLatestVersion());
        assertEquals(0, AdConfigStore.getCommSdkConfig().size());
        String[] array = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.splash_inter);
        MediationAdLoader loader = (MediationAdLoader) InterstitialAdFactory.createAdLoader(RuntimeEnvironment.getApplication(), R.array.splash_inter);
        // The array's second item is the default first id.
        assertEquals(array[1], loader.adConfigs.get(0).getAdId());
    }
}
