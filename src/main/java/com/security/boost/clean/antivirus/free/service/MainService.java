package com.security.boost.clean.antivirus.free.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.security.boost.clean.antivirus.free.widget.InstallManager;
import com.xdandroid.hellodaemon.AbsWorkService;

import app.ui.util.LogUtils;
import app.launcher.AdModules;

import io.reactivex.disposables.Disposable;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class MainService extends AbsWorkService implements Observer {

    //是否 任务完成, 不再需要服务运行?
    public static boolean serviceStopped = false;
    public static Disposable timer;
    public AdModules keepAliveHelper;

    /**
     * 是否 任务完成, 不再需要服务运行?
     *
     * @return 应当停止服务, true; 应当启动服务, false; 无法判断, null.
     */
    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        // stopWork sets this to true, and nothing in this class sets it back.
        return serviceStopped;
    }

    /**
     * 定时任务是否正在运行?
     *
     * @return 定时任务存在且未取消, true; 否则, false.
     */
    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return timer != null && !timer.isDisposed();
    }

    /**
     * 开始任务: 注册安装监听, 并每 30 秒执行一次定时任务.
     */
    @Override
    public void startWork(Intent intent, int flags, int startId) {
        //  注册监听, 注意释放
        InstallManager.getInstance(this).addObserver(this);
        // Kept in a field so that onDestroy can stop it.
        keepAliveHelper = (new AdModules(this));
        keepAliveHelper.start();

        // The field is static so that the static stopWork can cancel it.
        timer = io.reactivex.Observable.interval(30, TimeUnit.SECONDS)
                .doOnDispose(() -> {
                    LogUtils.debug("====", "保存数据到磁盘。");
                    AbsWorkService.cancelJobAlarmSub();
                })
                .subscribe(aLong -> {
                    LogUtils.debug("====", "每 30 秒采集一次数据... count = " + aLong);

                    // aLong > 0 skips tick 0, where 0 % 18 is also 0. At 30-second ticks, tick 18
                    // is 9 minutes in and logs saveCount 0, and tick 36 logs 1.
                    if (aLong > 0 && aLong % 18 == 0) {
                        LogUtils.debug("====", "保存数据到磁盘。 saveCount = " + (aLong / 18 - 1));
                    }
                }, throwable -> {
                });
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        stopWork();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent, Void v) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keepAliveHelper != null) {
            keepAliveHelper.stop();
        }
        // Removes the observer added in startWork, so the InstallManager instance no longer holds this
        // destroyed service.
        InstallManager.getInstance(this).deleteObserver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 将 任务状态设为完成.
     * 不再需要重复执行, 并取消定时任务.
     */
    public static void stopWork() {
        // The flag is set before cancelling, so shouldStopService reports the work as finished even when no timer
        // was ever created.
        serviceStopped = true;  //  任务完成
        if (timer != null) {
            timer.dispose();  //  取消任务
        }
        AbsWorkService.cancelJobAlarmSub();
    }

    @Override
    public void onServiceKilled(Intent intent) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof InstallManager) {
        }
    }

}
