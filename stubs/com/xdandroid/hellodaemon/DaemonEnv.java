// Stand-in for the HelloDaemon keep-alive library (com.xdandroid:hellodaemon, not served by Maven
// Central): startServiceMayBind starts the work service and an alarm that starts it again every
// wake-up interval; AbsWorkService.cancelJobAlarmSub cancels that alarm.
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class DaemonEnv {
    static Context app;
    static Class<? extends AbsWorkService> serviceClass;
    static int wakeUpInterval = 6 * 60 * 1000;

    public static void initialize(Context context, Class<? extends AbsWorkService> workService, Integer interval) {
        app = context.getApplicationContext();
        serviceClass = workService;
        if (interval != null) {
            wakeUpInterval = Math.max(60 * 1000, interval);
        }
    }

    public static void startServiceMayBind(Class<? extends AbsWorkService> workService) {
        if (app == null) {
            return;
        }
        app.startService(new Intent(app, workService));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarms.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + wakeUpInterval,
                wakeUpInterval, wakeUpIntent(workService));
    }

    static PendingIntent wakeUpIntent(Class<? extends AbsWorkService> workService) {
        return PendingIntent.getService(app, 1, new Intent(app, workService),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
