/*
 * Turns system battery-change broadcasts into Observable notifications, all through one
 * process-wide instance. The broadcast receiver is registered when an observer is added and
 * unregistered when the last observer is removed, so broadcasts arrive only while someone listens.
 * Each battery broadcast updates a single shared BatteryState in place and then passes that same
 * object to every observer.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class BatteryMonitor extends Observable {

    public Context context;

    /**
     * Created lazily under LOCK by getInstance and reused afterwards.
     */
    public static BatteryMonitor instance;

    public static final Object LOCK = new Object();

    public BatteryReceiver receiver = new BatteryReceiver();

    /**
     * One mutable state object reused for every update; observers get this reference, so a later
     * broadcast overwrites what they were handed.
     */
    public BatteryState batteryState = new BatteryState();

    public BatteryMonitor(Context context) {
        // Stores the application context, which register and unregister use for the whole life of
        // the singleton.
        this.context = context.getApplicationContext();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
        if (this.countObservers() > 0) {
            // The receiver is registered only if it is not already registered, so any number of
            // observers share one registration.
            if (!receiver.isRegistered()) {
                receiver.register(context);
            }
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Unregisters only when no observers remain, because the one receiver serves all of them.
        if (this.countObservers() == 0) {
            if (receiver.isRegistered()) {
                receiver.unregister(context);
            }
        }
    }

    /**
     * 获取指定 Context(通常为 ApplicationContext) 的实例。
     */
    public static BatteryMonitor getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first call's Context builds the instance; later calls get the existing one
            // whatever Context they pass.
            if (null == instance) {
                instance = new BatteryMonitor(context);
            }
            return instance;
        }
    }

    /**
     * Receives battery broadcasts and copies their values into the outer monitor's shared state
     * before notifying.
     */
    class BatteryReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public BatteryReceiver() {
        }

        public boolean isRegistered() {
            return registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getExtras().getInt("level");// 获得当前电量
                int scale = intent.getExtras().getInt("scale");// 获得总电量
                // Converts the raw level and scale into a percentage with integer division, e.g.
                // level 45 with scale 50 gives 4500 / 50 = 90.
                int level2 = (level * 100) / scale;

                // Missing extras fall back to 0 for temperature, 1 for status and -1 for plugged.
                int temperature = intent.getIntExtra("temperature", 0);// 电池当前温度
                int status = intent.getIntExtra("status", 1);// 电池充电状况
                int plugged = intent.getIntExtra("plugged", -1);// 充电电源类型


                getState(BatteryMonitor.this).setLevel(level2);
                getState(BatteryMonitor.this).setStatus(status);
                getState(BatteryMonitor.this).setTemperature(temperature);
                getState(BatteryMonitor.this).setPlugged(plugged);

                // Observable delivers notifications only after setChanged, which markChanged
                // calls; notifyObservers then clears the changed flag again.
                markChanged(BatteryMonitor.this);
                notifyObservers(getState(BatteryMonitor.this));
            }
        }

        public void register(Context context) {
            // A null context returns early and leaves the flag false, so a later addObserver tries
            // to register again.
            if (null == context) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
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

    public static BatteryState getState(BatteryMonitor monitor) {
        return monitor.batteryState;
    }

    /**
     * Gives a static way to call setChanged, which Observable keeps protected.
     */
    public static void markChanged(BatteryMonitor monitor) {
        monitor.setChanged();
    }

}
