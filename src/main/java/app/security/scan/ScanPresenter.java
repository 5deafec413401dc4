/*
 * Drives a simulated scan progress from 1 to 100 with a self-rescheduling Handler message. Ticks
 * speed up or slow down depending on whether the virus and privacy scanners report themselves
 * finished. Each tick passes the count to the ProgressView, whose fragment reacts at 80, 99 and
 * 100. The presenter also lists installed non-system packages for the fragment's icon animation.
 */
package app.security.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import app.base.mvp.BasePresenter;
import app.scan.viewmodel.ScanFixViewModel;
import app.scan.viewmodel.VirusScanViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScanPresenter extends BasePresenter<ProgressView> implements ResultContractView {

    public VirusScanViewModel scanner;
    public ScanFixViewModel privacyScanner;
    /**
     * Matches the what value that ScanMessageHandler checks, so messages sent here come back as
     * updateProgress calls.
     */
    public final int updateMessage = 4368;
    public int delayMillis = 100;
    public Handler handler;

    public int scanCount;

    public ScanPresenter(VirusScanViewModel scanner, ScanFixViewModel privacyScanner) {
        this.scanner = scanner;
        this.privacyScanner = privacyScanner;
        // The Handler binds to the Looper of the constructing thread, so ticks run on that thread.
        handler = new Handler(new ScanMessageHandler(this));
    }

    /**
     * 获取包名
     *
     * @param context Context
     * @return ArrayList
     */
    public ArrayList<PackageInfo> getNonSystemPackages(Context context) {
        ArrayList<PackageInfo> packages = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : list) {
            // 跳过带有系统标志的应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            packages.add(packageInfo);
        }
        return packages;
    }

    @Override
    public void releaseView() {
        super.releaseView();
        if (handler != null) {
            // A null token removes every pending message and callback, so no tick reaches a
            // released view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void updateProgress() {
        ++scanCount;

        // While the virus scan runs, ticks 71 to 80 each add 50 ms, so 100 ms becomes 600 ms by
        // tick 80. Past 80 the scan is stopped and the delay drops to 75 ms.
        if (scanner != null && !scanner.isFinish()) {
            if (scanCount > 80) {
                scanner.stopScan();
                delayMillis = 75;
            } else if (scanCount > 70) {
                delayMillis += 50;
            }
        } else {
            // Once the virus scan is done, the delay is 100 ms while the privacy scan runs,
            // otherwise 75 ms.
            if (privacyScanner != null && !privacyScanner.isScanAllFinish()) {
                if (scanCount > 100) {
                    privacyScanner.finishAll();
                }
                delayMillis = 100;
            } else {
                delayMillis = 75;
            }
        }

        if (scanCount > 100) {
            return;
        }

        if (scanCount == 80) {
            if (scanner != null) {
                scanner.getVirusCount();
                scanner.getStatusCode();
            }
        }

        if (scanCount == 100) {
            if (privacyScanner != null) {
                privacyScanner.getBeanCount();
            }
            if (scanner != null) {
                scanner.getVirusCount();
                scanner.getStatusCode();
            }
        }
        // Tick 100 is the last one scheduled, so the view receives 100 exactly once and never a
        // larger value.
        if (scanCount < 100) {
            handler.removeMessages(updateMessage);
            handler.sendEmptyMessageDelayed(updateMessage, delayMillis);
        }
        getView().setProgress(scanCount);
    }
}
