package com.security.boost.clean.antivirus.free;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import app.appinfo.AppListManager;
import app.system.events.BatteryReceiverManager;
import app.system.events.HomeKeyManager;
import app.system.events.ScreenStateManager;
import app.ui.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric uses Test + the manifest's Application class in place of AppApplication. Robolectric
 * reuses loaded classes between tests, so the static state that outlives an Application is reset
 * here before the app's own start runs: ARouter (destroy needs its debug mode), the default EventBus
 * (it would still hold the previous tests' screens) and the singletons that keep the previous
 * Application (preferences, receivers registered once, the installed-app database).
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTestInThisClassLoader) {
            // nothing to reset yet
        }
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SpUtils.instance = null;
        HomeKeyManager.instance = null;
        ScreenStateManager.instance = null;
        BatteryReceiverManager.instance = null;
        AppListManager.instance = null;
        super.onCreate();
    }
}
