/*
 * Tells observers when external power is connected or disconnected, using one shared instance. Its
 * broadcast receiver is registered only while observers exist. It keeps no state object: observers
 * receive Boolean true on connect and false on disconnect. Each received action is also logged at
 * debug level under the tag returned by getTag.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

import util.log2.DebugLog;

public class PowerMonitor extends Observable {

    public static final String TAG = "f";

    public Context context;

    /**
     * Created lazily under LOCK by getInstance and reused afterwards.
     */
    public static PowerMonitor instance;

    public static final Object LOCK = new Object();

    public PowerReceiver receiver = new PowerReceiver();

    public PowerMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
        if (this.countObservers() > 0) {
            // Registers only if not already registered, so every observer shares one receiver.
            if (!receiver.isRegistered()) {
                receiver.register(context);
            }

        }

    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // The receiver is unregistered only after the last observer leaves.
        if (this.countObservers() == 0) {
            if (receiver.isRegistered()) {
                receiver.unregister(context);
            }
        }

    }

    /**
     * 获取指定 Context(通常为 ApplicationContext) 的实例。
     */
    public static PowerMonitor getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first call's Context builds the instance; later calls ignore theirs.
            if (null == instance) {
                instance = new PowerMonitor(context);
            }
            return instance;
        }
    }

    class PowerReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public PowerReceiver() {
        }

        public boolean isRegistered() {
            return registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String powerAction = intent.getAction();
            DebugLog.debug(getTag(), "receive power action ---" + powerAction);

            // Each branch marks the Observable changed first, because notifyObservers does nothing
            // otherwise; the boolean argument is autoboxed to Boolean.
            if (powerAction.equals(Intent.ACTION_POWER_CONNECTED)) {
                markPowerChanged(PowerMonitor.this);
                notifyObservers(true);
            } else if (powerAction.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                markChanged(PowerMonitor.this);
                notifyObservers(false);
            }
        }

        public void register(Context context) {
            if (null == context) {
                return;
            }
            // One filter covers both the connect and the disconnect action.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            context.registerReceiver(this, filter);
            registered = true;
        }

        public void unregister(Context context) {
            if (null == context) {
                return;
            }
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    /**
     * markPowerChanged and markChanged both only call the protected setChanged; the receiver uses
     * one for each branch.
     */
    public static void markPowerChanged(PowerMonitor monitor) {
        monitor.setChanged();
    }

    public static void markChanged(PowerMonitor monitor) {
        monitor.setChanged();
    }

    public static String getTag() {
        return TAG;
    }

}
