/*
 * Notifies observers each time the user-present broadcast arrives, which Android sends once the
 * device is unlocked, through one shared instance. The receiver is registered when an observer is
 * added and unregistered after the last one leaves. Observers are notified through notifyObservers
 * with no argument, so the data parameter their update receives is null.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class UserPresenceMonitor extends Observable {

    public Context context;

    /**
     * Created lazily under LOCK by getInstance and reused afterwards.
     */
    public static UserPresenceMonitor instance;

    public static final Object LOCK = new Object();

    public UserPresentReceiver receiver = new UserPresentReceiver();

    public UserPresenceMonitor(Context context) {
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
        // Unregisters only once no observers remain.
        if (this.countObservers() == 0) {
            if (receiver.isRegistered()) {
                receiver.unregister(context);
            }
        }

    }

    /**
     * 获取指定 Context(通常为 ApplicationContext) 的实例。
     */
    public static UserPresenceMonitor getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first call's Context builds the instance; later calls ignore theirs.
            if (null == instance) {
                instance = new UserPresenceMonitor(context);
            }
            return instance;
        }
    }

    class UserPresentReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public UserPresentReceiver() {
        }

        public boolean isRegistered() {
            return registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // setChanged must come first, or Observable skips the notification.
                markChanged(UserPresenceMonitor.this);
                notifyObservers();
            }
        }

        public void register(Context context) {
            // A null context returns early and leaves the flag false, so a later addObserver tries
            // to register again.
            if (null == context) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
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
     * Static access to Observable's protected setChanged for the inner receiver.
     */
    public static void markChanged(UserPresenceMonitor monitor) {
        monitor.setChanged();
    }
}
