/*
 * Eager singleton that holds the application context and the latest attached activity; the static
 * init and the instance attach both fill the one instance, and after release both read as null.
 */
package app.sdk.ads.mediation.init;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The ad SDKs' life-cycle holder: the application context from the app's start, the activity each
 * screen attaches when it is created, both dropped when the application ends.
 */
public class AdInitializer {

    private static final AdInitializer instance = new AdInitializer();

    public Context context;
    /**
     * Held weakly so a destroyed screen can still be collected; get() may return null.
     */
    public WeakReference<Activity> activity = new WeakReference<>(null);

    public static AdInitializer getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
    }

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void release() {
        activity.clear();
        context = null;
    }
}
