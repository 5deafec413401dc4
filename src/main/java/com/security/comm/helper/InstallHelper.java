/*
 * Turns system package install and removal broadcasts into Observer notifications. A process-wide
 * instance registers its inner receiver when the first observer is added and unregisters it when
 * the last one is removed, so the receiver is live only while someone listens. Each notification
 * carries a SettingsEntry holding the package name, enabled for an install and disabled for a
 * removal.
 */
package com.security.comm.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.monitor.SettingsEntry;

import java.util.Observable;
import java.util.Observer;

public class InstallHelper extends Observable {

    public static InstallHelper instance = null;

    public final String TAG = InstallHelper.class.getSimpleName();

    public InstallReceiver receiver = new InstallReceiver();

    public final String actionPackageAdded = "android.intent.action.PACKAGE_ADDED";
    public final String actionPackageReplaced = "android.intent.action.PACKAGE_REPLACED";
    public final String actionPackageRemoved = "android.intent.action.PACKAGE_REMOVED";

    public Context appContext;

    /**
     * Lazy singleton with double-checked locking: the context passed on the first call is the one
     * kept, and later arguments are ignored.
     */
    public static InstallHelper getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (InstallHelper.class) {
                if (instance == null) {
                    instance = new InstallHelper(paramContext);
                }
            }
        }
        return instance;
    }

    public static Context getContext(InstallHelper paramInstallHelper) {
        return paramInstallHelper.appContext;
    }

    /**
     * setChanged must run before notifyObservers, or Observable drops the notification.
     */
    public static void markAdded(InstallHelper paramInstallHelper) {
        paramInstallHelper.setChanged();
    }

    public static void markRemoved(InstallHelper paramInstallHelper) {
        paramInstallHelper.setChanged();
    }

    public InstallHelper(Context paramContext) {
        // Holding the application context keeps the singleton from holding on to an activity.
        appContext = paramContext.getApplicationContext();
    }

    @Override
    public synchronized void addObserver(Observer paramObserver) {
        // This is checked before super.addObserver so the count is still zero for the first
        // observer. Both methods are synchronized, so adds and deletes cannot interleave on the
        // count.
        if ((countObservers() == 0) && (!receiver.registered)) {
            receiver.register();
        }
        super.addObserver(paramObserver);
    }

    @Override
    public synchronized void deleteObserver(Observer paramObserver) {
        super.deleteObserver(paramObserver);
        // This is checked after removal, so the count reaches zero only when the last observer
        // leaves.
        if ((countObservers() == 0) && (receiver.registered)) {
            receiver.unregister();
        }
    }

    public class InstallReceiver extends BroadcastReceiver {


        public boolean registered = false;

        public InstallReceiver() {
        }

        public void register() {
            if ((!registered) && (getContext(InstallHelper.this) != null)) {
                IntentFilter iFilter = new IntentFilter();
                iFilter.addAction("android.intent.action.PACKAGE_ADDED");
                iFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                iFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                // Package broadcasts carry a package: data URI, and without this scheme the filter
                // matches none of them.
                iFilter.addDataScheme("package");
                getContext(InstallHelper.this).registerReceiver(this, iFilter);
                registered = true;
            }
        }

        public void unregister() {
            // The flag makes repeated calls harmless, since unregistering a receiver that is not
            // registered throws.
            if ((registered) && (getContext(InstallHelper.this) != null)) {
                getContext(InstallHelper.this).unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            String str = paramIntent.getAction();
            // Only the added and removed actions lead to a notification.
            if (TextUtils.isEmpty(str)) {return;}
            if (str.equals("android.intent.action.PACKAGE_ADDED")) {
                String packageName = paramIntent.getDataString();
                if (TextUtils.isEmpty(packageName)) {return;}
                // The data string has the form package:name, so package:com.example.app splits
                // into a second part of com.example.app.
                String[] splits = packageName.split(":");
                SettingsEntry entry = new SettingsEntry();
                entry.setValue(splits[1]);
                entry.setEnabled(true);
                markAdded(InstallHelper.this);
                // This runs on the receiver's delivery thread, the main thread for this kind of
                // registration, and calls each observer there.
                notifyObservers(entry);
            } else if (str.equals("android.intent.action.PACKAGE_REMOVED")) {
                String packageName = paramIntent.getDataString();
                if (TextUtils.isEmpty(packageName)) {return;}
                String[] splits = packageName.split(":");
                SettingsEntry entry = new SettingsEntry();
                entry.setValue(splits[1]);
                entry.setEnabled(false);
                markRemoved(InstallHelper.this);
                notifyObservers(entry);
            }
        }
    }
}
