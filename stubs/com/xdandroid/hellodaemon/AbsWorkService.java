// Stand-in for HelloDaemon's AbsWorkService (see DaemonEnv): each start asks the subclass whether
// to stop, else starts its work unless it runs already; a removed task reports onServiceKilled.
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled(Intent rootIntent);

    /** Cancels the wake-up alarm of DaemonEnv. */
    public static void cancelJobAlarmSub() {
        if (DaemonEnv.app != null && DaemonEnv.serviceClass != null) {
            AlarmManager alarms = (AlarmManager) DaemonEnv.app.getSystemService(Context.ALARM_SERVICE);
            alarms.cancel(DaemonEnv.wakeUpIntent(DaemonEnv.serviceClass));
        }
    }

    protected int onStart(Intent intent, int flags, int startId) {
        Boolean stop = shouldStopService(intent, flags, startId);
        if (Boolean.TRUE.equals(stop)) {
            stopWork(intent, flags, startId);
            stopSelf();
        } else if (!Boolean.TRUE.equals(isWorkRunning(intent, flags, startId))) {
            startWork(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return onStart(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        onStart(intent, 0, 0);
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }
}
