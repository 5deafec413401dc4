/*
 * Reports Wi-Fi state broadcasts as Observer notifications, using the same observer-count
 * registration as InstallHelper. A process-wide instance keeps its inner receiver registered while
 * at least one observer is attached. The receiver remembers whether the last relevant state was 1.
 * Only then does it turn the next state 3 into a single notification carrying Integer 3.
 */
package com.security.comm.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class WifiChangeHelper extends Observable {
    public final String TAG = WifiChangeHelper.class.getSimpleName();
    public static WifiChangeHelper instance = null;
    public Context appContext;
    public WiFiReceiver receiver = new WiFiReceiver();

    /**
     * The first caller's context is kept, and later arguments are ignored.
     */
    public static WifiChangeHelper getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (WifiChangeHelper.class) {
                if (instance == null) {
                    instance = new WifiChangeHelper(paramContext);
                }
            }
        }
        return instance;
    }

    public static void markChanged(WifiChangeHelper paramWiFiReceiver)
    {
        paramWiFiReceiver.setChanged();
    }

    public static Context getContext(WifiChangeHelper paramWiFiReceiver)
    {
        return paramWiFiReceiver.appContext;
    }

    public WifiChangeHelper(Context paramContext) {
        appContext = paramContext.getApplicationContext();
    }

    @Override
    public synchronized void addObserver(Observer paramObserver){
        // The count is read before adding, so only the first observer triggers registration.
        if ((countObservers() == 0) && (!receiver.registered)) {
            receiver.register();
        }
        super.addObserver(paramObserver);
    }

    @Override
    public synchronized void deleteObserver(Observer paramObserver)
    {
        super.deleteObserver(paramObserver);
        // The count is read after removal, so the last observer to leave triggers unregistration.
        if ((countObservers() == 0) && (receiver.registered)) {
            receiver.unregister();
        }
    }

    public class WiFiReceiver extends BroadcastReceiver {
        public boolean registered = false;
        /**
         * This starts true so that the first state 3 after registration notifies.
         */
        public boolean wasDisabled = true;

        public WiFiReceiver() {

        }

        public void register()
        {
            if ((!registered) && (getContext(WifiChangeHelper.this) != null))
            {
                IntentFilter iFilter = new IntentFilter();
                iFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                // This broadcast is sticky, so registering can deliver the current state at once
                // and notify right away.
                getContext(WifiChangeHelper.this).registerReceiver(this, iFilter);
                registered = true;
            }
        }

        public void unregister()
        {
            if ((registered) && (getContext(WifiChangeHelper.this) != null))//!获取context环境
            {
                getContext(WifiChangeHelper.this).unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context paramContext, Intent paramIntent)
        {
            String str = paramIntent.getAction();//!获取消息的内容
            if ((str != null) && (str.equals("android.net.wifi.WIFI_STATE_CHANGED")))
            {//!获取wifi的改变状态。。。
                // A missing extra reads as 4, which matches no case and changes nothing.
                switch (paramIntent.getIntExtra("wifi_state", 4//!默认的状态
                ))
                {
                    default:
                        break;
                    case 3:
                        // Example: broadcasts 3, 3, 1, 3 give two notifications, one for the first
                        // broadcast and one for the last.
                        if (wasDisabled)
                        {
                            wasDisabled = false;
                            markChanged(WifiChangeHelper.this);
                            notifyObservers(Integer.valueOf(3));
                        }
                        break;
                    // States other than 1 and 3 leave the flag as it is.
                    case 1:
                        wasDisabled = true;
                }
            }
        }
    }
}
