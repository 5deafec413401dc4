/*
 * Tells observers about app installs and uninstalls by turning package broadcasts into AppInfo
 * objects, with selected true for an added package and false for a removed one. The broadcast
 * receiver is registered on the application context only while at least one observer is attached.
 * An install also refreshes the shared AppListManager list on a background thread.
 * PACKAGE_REPLACED is in the filter, but onReceive has no branch for it.
 */
package com.security.boost.clean.antivirus.free.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.appinfo.AppListManager;
import app.model.AppInfo;
import app.ui.util.LogUtils;
import app.ui.util.RxUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 管理app的安装和卸载.
 */

public class InstallManager extends Observable {

    public final String tag = InstallManager.class.getSimpleName();
    public static InstallManager instance;
    public InstallReceiver receiver = new InstallReceiver();

    public Context context;
    public final String packageAddedAction = "android.intent.action.PACKAGE_ADDED";
    public final String packageReplacedAction = "android.intent.action.PACKAGE_REPLACED";
    public final String packageRemovedAction = "android.intent.action.PACKAGE_REMOVED";

    public InstallManager(Context context) {
        // Keeping the application context means the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        // The count is checked before the observer is added, so the receiver is registered only
        // when the first observer arrives.
        if (countObservers() == 0 && !receiver.registered)
            receiver.register();
        super.addObserver(observer);
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        // The observer is removed before the count is checked, so the receiver goes away when the
        // last observer leaves.
        super.deleteObserver(observer);
        if (countObservers() == 0 && receiver.registered)
            receiver.unregister();
    }

    public class InstallReceiver extends BroadcastReceiver {

        /**
         * This flag makes repeated register or unregister calls do nothing, since unregistering a
         * receiver that is not registered throws.
         */
        public boolean registered = false;

        public void register() {
            if (registered || context == null) {
                return;
            }

            //注册并监听广播
            IntentFilter myFilter = new IntentFilter();
            myFilter.addAction(packageAddedAction);
            myFilter.addAction(packageReplacedAction);
            myFilter.addAction(packageRemovedAction);
            //receiver要接收的广播则必须在action下添加该项
            myFilter.addDataScheme("package");
            context.registerReceiver(this, myFilter);
            registered = true;

        }

        public void unregister() {
            if (!registered || context == null) {
                return;
            }

            context.unregisterReceiver(this);
            registered = false;
        }

        //广播接收者
        @Override
        public void onReceive(Context context, Intent intent) {
            //获得广播对象名称
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            //对比字符串，判断广播作用
            if (action.equals(packageAddedAction)) {
                LogUtils.debug("", "dev===>install");
                String allName = intent.getDataString();
                // The data string looks like "package:com.example.app", so index 1 after splitting
                // on ":" is the package name.
                final String[] packageName = allName.split(":");

                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageName[1]);
                appInfo.setSelected(true);

                // notifyObservers delivers nothing unless setChanged was called first, and it
                // clears the flag afterwards, so this comes before each notify.
                markChangedOnAdd(InstallManager.this);
                notifyObservers(appInfo);

                // The list refresh runs off the main thread, after observers have already been
                // told synchronously.
                RxUtils.runOnBackgroundThread(() -> {
                    AppListManager.getInstance(getContext(InstallManager.this)).refreshAppList();
                });
            } else if (action.equals(packageRemovedAction)) {
                //用于卸载软件时的广播
                LogUtils.debug("", "dev===>unInstall");
                String allName = intent.getDataString();

                // A removal without package data notifies no one.
                if (TextUtils.isEmpty(allName)) {
                    return;
                }
                final String[] packageName = allName.split(":");
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageName[1]);
                appInfo.setSelected(false);
                markChangedOnRemove(InstallManager.this);
                notifyObservers(appInfo);
            }
        }
    }

    public static void markChangedOnAdd(final InstallManager manager) {
        manager.setChanged();
    }

    public static void markChangedOnRemove(final InstallManager manager) {
        manager.setChanged();
    }

    public static Context getContext(final InstallManager m) {
        return m.context;
    }

    /**
     * Double-checked locking builds one instance; the context matters only on the first call and
     * is ignored after that.
     */
    public static InstallManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InstallManager.class) {
                if (instance == null) {
                    instance = new InstallManager(context);
                }
            }
        }
        return instance;
    }

}
