/*
 * Polls every 500 ms while threats are fixed one at a time, moving on once the current app is
 * uninstalled or ignored. With no current item left, it resets ignored entries, refreshes the
 * counts and, if the fix animation is running, hands off to the cleanup scan or to row removal.
 */
package app.security.scan;

import app.virus.model.VirusInfo;
import app.util.packages.AppUtils;

public class RemoveItemRunnable implements Runnable {

    public final VirusResultFragment fragment;

    public RemoveItemRunnable(VirusResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.virusInfo != null) {
            if (fragment.virusInfo.getCurFixBean() != null) {
                VirusInfo bean = fragment.virusInfo.getCurFixBean();
                String pkg = bean.getPkgname();
                boolean installed = AppUtils.isInstalled(fragment.getContext(),pkg);
                // The app is gone, so its entry leaves the threat list and the header count drops
                // before the next fix page opens.
                if (!installed) {
                    fragment.virusInfo.getVirusBeans().remove(bean);
                    fragment.virusInfo.openFixPage(fragment);
                    fragment.updateCounts();
                } else {
                    // A still-installed app counts as handled only after onActivityResult marks it
                    // ignored; until then the same item is polled again.
                    if (bean.isIgnore()) {
                        fragment.virusInfo.openFixPage(fragment);
                    }
                }
                // Re-posts itself on every pass that has a current item, so polling runs until
                // getCurFixBean returns null.
                fragment.handler.postDelayed(fragment.removeItemRunnable, 500);
            } else {
                fragment.virusInfo.resetIgnoredVirus();
                fragment.updateCounts();
                if (fragment.animating) {
                    // Both branches run the same scan-or-remove step; a non-zero status code first
                    // calls updateStartState(true), as startAnimation does.
                    if (fragment.virusInfo.getStatusCode() != 0) {
                        fragment.virusInfo.updateStartState(true);
                        if (fragment.scanInfo != null && fragment.scanInfo.getBeanCount() > 0) {
                            fragment.scanInfo.startScan();
                            fragment.handler.postDelayed(fragment.waitScanRunnable, 500);
                        } else {
                            fragment.startItemRemoval();
                        }
                    } else {
                        if (fragment.scanInfo != null && fragment.scanInfo.getBeanCount() > 0) {
                            fragment.scanInfo.startScan();
                            fragment.handler.postDelayed(fragment.waitScanRunnable, 500);
                        } else {
                            fragment.startItemRemoval();
                        }
                    }
                    // This is the only place the flag is cleared, which lets the result button
                    // start a new chain.
                    fragment.animating = false;
                }
            }
        }
    }
}
