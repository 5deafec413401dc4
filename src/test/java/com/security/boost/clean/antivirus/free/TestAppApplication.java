/*
 * Resets the static state a previous test left behind and only then runs AppApplication's own
 * start, so the app's start creates its singletons anew against the current Application. The order
 * matters: reset before super.onCreate, never after.
 */
package com.security.boost.clean.antivirus.free;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import app.appinfo.AppListManager;
import app.system.events.BatteryReceiverManager;
import app.system.events.HomeKeyManager;
import app.system.events.ScreenStateManager;
import app.ui.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import wifi.safe.util.WifiInfoProvider;

import java.lang.reflect.Field;

/**
 * Robolectric uses Test + the manifest's Application class in place of AppApplication. Robolectric
 * reuses loaded classes between tests, so the static state that outlives an Application is reset
 * here before the app's own start runs: ARouter (destroy needs its debug mode), the default EventBus
 * (it would still hold the previous tests' screens) and the singletons that keep the previous
 * Application (preferences, Wi-Fi state, receivers registered once, the installed-app database).
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        // Debug mode is switched on before destroy is called.
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTestInThisClassLoader) {
            // nothing to reset yet
        }
        // Fields that are not reachable directly are emptied with reflection through clear; the
        // public instance fields are set to null directly.
        clear(EventBus.class, "defaultInstance");
        clear(WifiInfoProvider.class, "instance");
        SpUtils.instance = null;
        HomeKeyManager.instance = null;
        ScreenStateManager.instance = null;
        BatteryReceiverManager.instance = null;
        AppListManager.instance = null;
        // Bugly's crash handler hands a crash on to the handler it finds, and ends the process when
        // there is none. On a phone that is Android's; here ending the process would end the whole
        // run, also for a thread left over from an earlier test's app, so the JVM's report stands in.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
        }
        // Runs last, so the app starts against the emptied singletons.
        super.onCreate();
    }

    /** Empties a private static singleton field (if the class still has one). */
    private static void clear(Class<?> c, String field) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (NoSuchFieldException gone) {
            // nothing kept
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
