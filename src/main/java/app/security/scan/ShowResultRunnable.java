/*
 * Asks the hosting activity to show the fix result, and does nothing when the fragment's context
 * is not that activity type.
 */
package app.security.scan;

import com.briveto.lib_virus.ui.VirusScanActivity;

public class ShowResultRunnable implements Runnable {

    public final VirusResultFragment fragment;

    public ShowResultRunnable(VirusResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.context instanceof VirusScanActivity) {
            ((VirusScanActivity) fragment.context).showFixResult();
        }
    }
}
