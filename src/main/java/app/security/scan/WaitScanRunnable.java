/*
 * Polls every 500 ms until the cleanup model reports all fixes finished, then empties its bean
 * list, starts row removal and refreshes the header counts.
 */
package app.security.scan;

public class WaitScanRunnable implements Runnable {

    public final VirusResultFragment fragment;

    public WaitScanRunnable(VirusResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without a cleanup model, polling stops and row removal never starts from here.
        if (fragment.scanInfo == null) {
            return;
        }
        if (fragment.scanInfo.isFixAllFinish()) {
            fragment.scanInfo.getBeanList().clear();
            fragment.startItemRemoval();
            fragment.updateCounts();
        } else {
            fragment.handler.postDelayed(fragment.waitScanRunnable, 500);
        }
    }
}
