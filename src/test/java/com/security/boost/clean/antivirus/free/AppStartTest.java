/*
 * Checks what the Application's onCreate leaves behind under Robolectric. Three singletons point
 * at the app, its broadcast receivers are registered, MainService is started, the greendao route
 * resolves to its provider, and foreground tracking follows activities. A second test turns the
 * app-lock preference on and runs onCreate again to see the lock services started.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briveto.baselibrary.BaseApplication;
import com.module.applockmodule.service.LoadAppListService;
import com.module.applockmodule.service.LockService;
import com.security.boost.clean.antivirus.free.provider.GreenDaoEntiyProvider;
import com.security.boost.clean.antivirus.free.service.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.global.AppContext;
import app.sdk.ads.mediation.init.AdInitializer;

/** The manifest's Application runs its start steps. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationChainRunsEveryStep() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // assertSame checks that each singleton holds this very Application object, not just an
        // equal one.
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, AppContext.instance.getApplication());
        assertSame(app, AdInitializer.getInstance().context);
        Set<String> actions = new HashSet<>();
        // The actions from every registered receiver's filter go into one set, so the test does
        // not depend on which receiver registers which action.
        for (ShadowApplication.Wrapper w : shadow.getRegisteredReceivers()) {
            for (int i = 0; i < w.intentFilter.countActions(); i++) {
                actions.add(w.intentFilter.getAction(i));
            }
        }
        assertTrue(actions.toString(), actions.contains(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        assertTrue(actions.toString(), actions.contains(Intent.ACTION_SCREEN_OFF));
        assertTrue(actions.toString(), actions.contains(Intent.ACTION_BATTERY_CHANGED));
        Intent service = shadow.getNextStartedService();
        assertNotNull(service);
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        assertTrue(ARouter.getInstance().build("/app/greendao").navigation() instanceof GreenDaoEntiyProvider);
        // After the ARouter lookup no further service may be queued, so MainService is the only
        // service started and resolving the provider starts none.
        assertNull(shadow.getNextStartedService());
        // No activity has started yet, so the app is not in the foreground. Launching the launcher
        // activity must change that.
        assertFalse(app.isInForeground());
        AppRun.launch();
        assertTrue("activity tracking", app.isInForeground());
    }

    @Test
    public void appLockOnStartsItsServices() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously before onCreate runs again and reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("app_lock_state", true).commit();
        ShadowApplication shadow = shadowOf(app);
        // Services started by the first onCreate are cleared, so the list below holds only those
        // from this second run.
        shadow.clearStartedServices();
        app.onCreate();
        List<String> started = new ArrayList<>();
        // The loop empties the started-service queue until it returns null.
        for (Intent i; (i = shadow.getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(LockService.class.getName()));
        assertTrue(started.toString(), started.contains(LoadAppListService.class.getName()));
    }
}
