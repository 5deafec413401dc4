/*
 * Reports home-key and recent-apps presses to observers by listening for the system's
 * close-system-dialogs broadcast, through one shared instance. The receiver is registered when an
 * observer is added and unregistered once the last one is removed. Each broadcast that carries a
 * reason extra rewrites both flags of the shared DialogState and then hands that same object to
 * every observer.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class HomeKeyMonitor extends Observable {

    public Context context;

    /**
     * Created lazily under LOCK by getInstance and reused afterwards.
     */
    public static HomeKeyMonitor instance;

    public static final Object LOCK = new Object();

    public HomeKeyReceiver receiver = new HomeKeyReceiver();

    /**
     * Single state object updated in place and passed to observers, so a later broadcast
     * overwrites what they received.
     */
    public DialogState dialogState = new DialogState();

    public HomeKeyMonitor(Context context) {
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
        // The receiver stays registered until the last observer is removed.
        if (this.countObservers() == 0) {
            if (receiver.isRegistered()) {
                receiver.unregister(context);
            }
        }

    }

    /**
     * 获取指定 Context(通常为 ApplicationContext) 的实例。
     */
    public static HomeKeyMonitor getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first call's Context builds the instance; later calls ignore theirs.
            if (null == instance) {
                instance = new HomeKeyMonitor(context);
            }
            return instance;
        }
    }

    /**
     * Reads the reason extra of each close-system-dialogs broadcast and translates it into the
     * shared DialogState.
     */
    class HomeKeyReceiver extends BroadcastReceiver {

        /**
         * Name of the intent extra, and the two reason values compared against it.
         */
        public final String reasonKey = "reason";

        public final String homeKeyValue = "homekey";

        public final String recentAppsValue = "recentapps";

        public boolean registered = false;

        public HomeKeyReceiver() {
        }

        public boolean isRegistered() {
            return registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                // Broadcasts without a reason are ignored and leave the state and observers
                // untouched. Both flags are rewritten together, so "homekey" sets only
                // homeKeyPressed, and any other reason clears both.
                if (reason != null) {
                    // 表明按下了 home 键
                    getState(HomeKeyMonitor.this).setHomeKeyPressed(
                            reason.equals(homeKeyValue));

                    // 表明正在关闭 recent apps
                    getState(HomeKeyMonitor.this).setRecentAppsPressed(
                            reason.equals(recentAppsValue));

                    // Observable delivers nothing unless setChanged was called first;
                    // notifyObservers clears the changed flag afterwards.
                    markChanged(HomeKeyMonitor.this);
                    notifyObservers(getState(HomeKeyMonitor.this));
                }
            }
        }

        public void register(Context context) {
            // A null context returns early and leaves the flag false, so a later addObserver tries
            // to register again.
            if (null == context) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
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

    public static DialogState getState(HomeKeyMonitor monitor) {
        return monitor.dialogState;
    }

    /**
     * Static access to Observable's protected setChanged for the inner receiver.
     */
    public static void markChanged(HomeKeyMonitor monitor) {
        monitor.setChanged();
    }

}
