package com.security.boost.clean.antivirus.free.privacy;

import static com.security.boost.clean.antivirus.free.privacy.PrivacyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.applockmodule.R;
import com.module.applockmodule.service.LoadAppListService;
import com.module.applockmodule.service.LockService;
import com.module.applockmodule.ui.AppLockActivity;
import com.module.applockmodule.ui.AppLockMainActivity;
import com.module.applockmodule.ui.GestureUnlockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.lock.store.AppLockManager;
import app.lock.util.GestureKeyStore;
import app.ui.util.SpUtils;

/** App lock setup and its enforcement. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    static final String CHAT = "com.example.chat";

    @Before
    public void setUp() {
        AppLockManager.instance = null;
        LockService.currentPackage = null;
        LockService.lastLoadPackageName = null;
        installApp(CHAT, "Chat");
    }

    /** The setup screen with the app list loaded (the app-list service run as the system does). */
    static AppLockMainActivity openSetup() {
        AppLockMainActivity main = Robolectric.buildActivity(AppLockMainActivity.class,
                tool(2)).setup().get();
        Intent service = startedService(LoadAppListService.class);
        Robolectric.buildService(LoadAppListService.class, service).create().startCommand(0, 1);
        waitFor(() -> !AppLockManager.getInstance(app()).searchByName("Chat").isEmpty());
        idle(1600);
        waitFor(() -> !main.lockInfos.isEmpty());
        return main;
    }

    static GestureUnlockActivity drawScreen(Intent intent) {
        GestureUnlockActivity screen = Robolectric.buildActivity(GestureUnlockActivity.class, intent).setup().get();
        idle(300);
        return screen;
    }

    @Test
    public void setGestureLockAnAppAndKeepItAfterRestart() {
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        int uid = app().getApplicationInfo().uid;
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app().getPackageName(), AppOpsManager.MODE_IGNORED);
        AppLockMainActivity main = openSetup();
        int row = -1;
        for (int i = 0; i < main.lockInfos.size(); i++) {
            if (main.lockInfos.get(i).getPackageName().equals(CHAT)) row = i;
        }
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(main.btnAction.isEnabled());

        // usage access gate: settings first, the gesture once access is granted
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Usage";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
        main.btnAction.performClick();
        Intent asked = startedForResult(main, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(asked, 0, null);
        Intent gesture = shadowOf(main).getNextStartedActivity();
        while (gesture != null && !gesture.getComponent().getClassName().equals(GestureUnlockActivity.class.getName())) {
            gesture = shadowOf(main).getNextStartedActivity();
        }

        GestureUnlockActivity screen = drawScreen(gesture);
        View pattern = screen.findViewById(R.id.lock_view);
        draw(pattern, 0, 1, 2, 5);
        draw(pattern, 0, 1, 2, 5);
        assertTrue(screen.isFinishing());
        assertEquals(AppLockActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startedService(LockService.class) != null);

        // a restart reads the lock back from the tables and the stored flags
        AppLockManager.instance = null;
        SpUtils.instance = null;
        assertTrue(AppLockManager.getInstance(app()).isPackageLocked(CHAT));
        assertTrue(SpUtils.getInstance(app()).getBoolean("app_lock_state", false));
        assertTrue(GestureKeyStore.isGestureCorrect(app(), Arrays.asList(0, 1, 2, 5)));
    }

    @Test
    public void setupRefusesShortAndMismatchedGestures() {
        GestureUnlockActivity screen = drawScreen(new Intent(app(), GestureUnlockActivity.class));
        View pattern = screen.findViewById(R.id.lock_view);
        draw(pattern, 0, 1, 2);
        assertEquals(app().getString(R.string.applock_password_one_tip), ShadowToast.getTextOfLatestToast());
        draw(pattern, 0, 1, 2, 5);
        draw(pattern, 6, 7, 8, 5);
        TextView hint = screen.findViewById(R.id.textSecond);
        assertEquals(app().getString(R.string.applock_setting_hint_2), hint.getText().toString());
        assertFalse(screen.isFinishing());
        assertFalse(SpUtils.getInstance(app()).getBoolean("app_lock_state", false));
    }

    @Test
    public void lockOnToolTabAsksGestureRefusesWrongAndOpensManager() {
        GestureKeyStore.saveGesture(app(), Arrays.asList(0, 4, 8, 7));
        SpUtils.getInstance(app()).putBoolean("app_lock_state", true);
        GestureUnlockActivity screen = drawScreen(tool(2));
        View pattern = screen.findViewById(R.id.lock_view);
        draw(pattern, 0, 1, 2, 5);
        idle(400);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        draw(pattern, 0, 4, 8, 7);
        assertTrue(screen.isFinishing());
        assertEquals(AppLockActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedAppInFrontBringsUpTheGestureAndIsLockedAgainAfterLeaving() {
        AppLockManager manager = AppLockManager.getInstance(app());
        Robolectric.buildService(LoadAppListService.class).create().get().loadAppList();
        manager.lockApp(CHAT);
        Robolectric.buildService(LockService.class).create();
        UsageStatsManager usm = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);

        shadowOf(usm).addEvent(CHAT, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        idle(1000);
        Intent ask = shadowOf(app()).getNextStartedActivity();
        assertEquals(GestureUnlockActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(CHAT, ask.getStringExtra("lock_package_name"));
        assertTrue(ask.getBooleanExtra(GestureUnlockActivity.isVerifyExtra, false));

        // unlocked with the gesture, then the user leaves for another app: locked again
        GestureKeyStore.saveGesture(app(), Arrays.asList(2, 4, 6, 7));
        GestureUnlockActivity screen = drawScreen(ask);
        draw(screen.findViewById(R.id.lock_view), 2, 4, 6, 7);
        idle(10);
        assertFalse(manager.isPackageLocked(CHAT));
        shadowOf(usm).addEvent("com.android.launcher", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        idle(1000);
        assertTrue(manager.isPackageLocked(CHAT));
    }

}
