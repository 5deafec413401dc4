/*
 * A deferred task that hands a formatted speed string to the fragment's result callback, reading
 * the callback when it runs so that one set after posting is still used.
 */
package wifi.safe.ui;

public class SpeedResultRunnable implements Runnable {
    public final WifiSafeFragment fragment;
    public final String text;

    public SpeedResultRunnable(WifiSafeFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        if (WifiSafeFragment.getCallback(fragment)!=null){
            WifiSafeFragment.getCallback(fragment).onResult(text);
        }
    }
}
