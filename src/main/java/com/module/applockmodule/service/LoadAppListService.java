/*
 * onStartCommand runs loadAppList on a new thread and stops the service afterwards. loadAppList
 * collects the package names already stored, queries all launcher activities, keeps those whose
 * package is not yet stored and saves them in one call.
 */
package com.module.applockmodule.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.module.applockmodule.mvp.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lock.store.AppLockManager;

/**
 * Stores every launchable app that has no lock row yet (AppLockManager.saveInstalledApps), off
 * the main thread, then stops.
 */
public class LoadAppListService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            loadAppList();
            // stopSelf(startId) ends the service only if no later start has arrived in the
            // meantime.
            stopSelf(startId);
        }).start();
        // If the process is killed mid-load, the service is not restarted.
        return START_NOT_STICKY;
    }

    public void loadAppList() {
        AppLockManager manager = AppLockManager.getInstance(this);
        Set<String> stored = new HashSet<>();
        for (CommLockInfo info : manager.getAllLockInfos()) {
            stored.add(info.getPackageName());
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> fresh = new ArrayList<>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            // An app with several launcher activities yields one entry per activity, so it can
            // appear more than once in fresh.
            if (!stored.contains(info.activityInfo.packageName)) {
                fresh.add(info);
            }
        }
        try {
            manager.saveInstalledApps(fresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
