/*
 * onCreate shows the notification, registers the unlock receiver and schedules checkTask, which
 * calls checkForeground and reposts itself every CHECK_INTERVAL. Each check reads usage events
 * from lastCheck to now. The static fields carry state between checks and from the receiver, and
 * onDestroy undoes both the repost loop and the receiver.
 */
package com.module.applockmodule.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.module.applockmodule.R;
import com.module.applockmodule.ui.GestureUnlockActivity;

import app.lock.store.AppLockManager;

/**
 * Foreground service that watches the app in front (usage events, once a second). A locked app
 * coming to the front gets the gesture screen. An app unlocked there (UNLOCK_ACTION) stays open
 * until another app comes to the front, then it is locked again.
 */
public class LockService extends Service {

    public static final long CHECK_INTERVAL = 1000L;
    /** The last app other than this one seen in front. */
    public static String currentPackage;
    /** The app last unlocked with the gesture; locked again once the user leaves it. */
    public static String lastLoadPackageName;

    /**
     * Main looper, so checkForeground, including its AppLockManager calls, runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Start of the next usage query window in milliseconds; each check moves it to that check's
     * end.
     */
    public long lastCheck;

    public final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // Rescheduling after each check keeps one pending run at a time; removeCallbacks in
            // onDestroy ends the loop.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    public final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The unlock broadcast names the app in this extra; an empty or missing name keeps the
            // previous value.
            String unlocked = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
            if (!TextUtils.isEmpty(unlocked)) {
                lastLoadPackageName = unlocked;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification is built, and on Android O and later its channel created, before
        // startForeground shows it.
        startForeground(0x10C, buildNotification());
        registerReceiver(unlockReceiver, new IntentFilter("UNLOCK_ACTION"));
        // The first check then covers the second before startup.
        lastCheck = System.currentTimeMillis() - CHECK_INTERVAL;
        handler.postDelayed(checkTask, CHECK_INTERVAL);
    }

    public Notification buildNotification() {
        String channel = "applock";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(channel,
                    getString(R.string.main_title), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.mipmap.applock_item_lock)
                .setContentTitle(getString(R.string.main_title))
                .setOngoing(true)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it, and onCreate restarts the loop.
        return START_STICKY;
    }

    /**
     * Reads the usage events since the last check; the last app moved to the front decides.
     */
    public void checkForeground() {
        // The end is exclusive: events of this very millisecond are read now, not next time.
        long end = System.currentTimeMillis() + 1;
        UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usm.queryEvents(lastCheck, end);
        // Example: lastCheck 1000 and now 2000 read [1000, 2001); the next check starts at 2001,
        // so no event is read twice or skipped.
        lastCheck = end;
        String front = null;
        UsageEvents.Event event = new UsageEvents.Event();
        // A null result counts as no events.
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            // Later events overwrite earlier ones, so only the last app moved to the front counts.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                front = event.getPackageName();
            }
        }
        // This app's own screens (the gesture screen among them) change nothing.
        if (front == null || front.equals(getPackageName()) || front.equals(currentPackage)) {
            return;
        }
        // Recording front here makes staying in one app a no-op on later checks. Because this
        // app's screens are skipped above, an app that returns after the gesture screen still
        // equals currentPackage and is not prompted again.
        currentPackage = front;
        AppLockManager manager = AppLockManager.getInstance(this);
        // Leaving the unlocked app for any other app relocks it through lockApp and clears the
        // name.
        if (!TextUtils.isEmpty(lastLoadPackageName) && !front.equals(lastLoadPackageName)) {
            manager.lockApp(lastLoadPackageName);
            lastLoadPackageName = "";
        }
        if (manager.isPackageLocked(front)) {
            Intent intent = new Intent(this, GestureUnlockActivity.class);
            intent.putExtra(GestureUnlockActivity.isVerifyExtra, true);
            intent.putExtra("lock_package_name", front);
            // NEW_TASK is required to start an activity from a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Both must be undone: a pending checkTask would keep running, and the receiver would stay
        // registered to a dead service.
        handler.removeCallbacks(checkTask);
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
