/*
 * One shared observable per process, to which pages subscribe for clean-data requests.
 */
package app.module.browser.util;

import android.content.Context;

import java.util.Observable;

/**
 * Tells the open pages that browsing data is to be cleaned (the argument is a ToggleFlags).
 */
public class CleanDataObservable extends Observable {
    private static CleanDataObservable instance;

    public static synchronized CleanDataObservable getInstance(Context context) {
        if (instance == null) {
            instance = new CleanDataObservable();
        }
        return instance;
    }

    @Override
    public void notifyObservers(Object arg) {
        // Observable notifies only when marked changed, so marking first makes every call reach
        // the observers.
        setChanged();
        super.notifyObservers(arg);
    }
}
