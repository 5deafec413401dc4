/*
 * Drives the CPU cooler screen as a sequence of fragments in one container, switched by showPage.
 * initView reads the temperature and shows the loading page, and initData sets up the app scanner
 * and posts the delayed message that CpuHandlerCallback handles. The instance startCooling stops
 * the checked apps and posts the next message, and refreshCpuTemp builds the final result. The
 * temperature lives in CpuTempPrefs, so the pages read the stored value rather than the file.
 */
package com.module.cpu;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.security.comm.base.BaseResultActivity;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

import app.cpu.data.AppScanner;
import app.cpu.fragment.CoolingFragment;
import app.cpu.fragment.CpuResultFragment;
import app.cpu.fragment.LoadingFragment;
import app.cpu.ui.CpuFragmentCallbacks;
import app.cpu.ui.CpuHandlerCallback;
import app.cpu.ui.CpuPresenter;
import app.cpu.ui.CpuPresenterView;
import app.cpu.util.FileNumberReader;
import app.model2.AppInfo;
import app.model2.ResultText;
import app.prefs.CpuTempPrefs;
import app.result.ui.ResultFragment;
import app.ui.util.IntentUtils;

/**
 * The CPU cooler. It reads the CPU temperature, shows the loading page while the user apps are
 * listed (AppScanner), then (message 273) the list of apps to stop with the temperature, or, when
 * the last cooling is less than 2 h old, the result page at once. Cooling stops the checked apps,
 * shows the cooling page and then (message 274) the result page with the temperature read again.
 */
@Route(path = "/lib_cpu/cpuactivity")
public class CpuActivity extends BaseResultActivity<CpuPresenter> implements CpuPresenterView {
    public static final int MSG_SCANNED = 273;
    public static final int MSG_COOLED = 274;
    /**
     * Delays before messages 273 and 274, in milliseconds: 2 s of loading and 3 s of cooling.
     */
    public static final long LOADING_MILLIS = 2000L;
    public static final long COOLING_MILLIS = 3000L;
    /** Where the temperature is read when no file is stored (millidegrees Celsius). */
    public static final String THERMAL_FILE = "/sys/class/thermal/thermal_zone0/temp";

    public AppScanner appSource;
    public Handler cpuHandler;

    @Override
    public void initView() {
        super.initView();
        // Registered recursively, so fragments nested inside the pages also report to
        // CpuFragmentCallbacks.
        fragmentManager.registerFragmentLifecycleCallbacks(new CpuFragmentCallbacks(this), true);
        // The temperature is stored before any page is shown, so pages that display it can read
        // the stored value.
        readCpuTemp();
        showPage(LoadingFragment.newInstance());
    }

    @Override
    public void initData() {
        super.initData();
        appSource = new AppScanner(this);
        // Messages on this handler stay queued until onDestroy removes them.
        cpuHandler = new Handler(new CpuHandlerCallback(this));
        cpuHandler.sendEmptyMessageDelayed(MSG_SCANNED, LOADING_MILLIS);
    }

    /** The loading and cooling pages get a white status bar, as their toolbar is white. */
    public static void showLoadingPage(CpuActivity activity) {
        activity.setStatusBarColorCompat();
    }

    public static void showCoolingPage(CpuActivity activity) {
        activity.setStatusBarColorCompat();
    }

    /** The way into cooling: the list of apps to stop. */
    public static void startCooling(CpuActivity activity) {
        // Only shows the app list built from appSource. The apps are stopped in the instance
        // startCooling.
        activity.showPage(CpuResultFragment.newInstance(activity.appSource));
    }

    public void startCooling() {
        Fragment page = fragmentManager.findFragmentById(getContainerId());
        // Prefers the list held by the visible CpuResultFragment, which carries the user's checks.
        // If another page is showing, it falls back to the scanner's list.
        ArrayList<AppInfo> apps = page instanceof CpuResultFragment ? ((CpuResultFragment) page).apps : appSource.getApps();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (AppInfo app : apps) {
            // Only checked apps are stopped. killBackgroundProcesses ends the background processes
            // of that package.
            if (app.isChecked()) am.killBackgroundProcesses(app.getPackageName());
        }
        showPage(CoolingFragment.newInstance());
        cpuHandler.sendEmptyMessageDelayed(MSG_COOLED, COOLING_MILLIS);
    }

    public void refreshCpuTemp() {
        readCpuTemp();
        ResultText text = new ResultText();
        // Formats the stored temperature to one decimal in the device locale, so 42.37 becomes
        // 42.4, and then fills it into the string resource.
        String desc = getString(R.string.cpu_end_desc, String.format(Locale.getDefault(), "%.1f", CpuTempPrefs.getCpuTempNum()));
        text.setOrgTitle(getString(R.string.cpu_end_title));
        text.setEndTitle(getString(R.string.cpu_end_title));
        text.setOrgDesc(desc);
        text.setEndDesc(desc);
        // The page is kept in resultCallback as well as being shown.
        resultCallback = ResultFragment.newInstance(text);
        showPage(resultCallback);
    }

    /** Stores the temperature of the stored (or default) thermal file; a value above 1000 is in millidegrees. */
    public final void readCpuTemp() {
        String path = CpuTempPrefs.getCpuTempFile();
        // An empty stored path falls back to the default file and stores that path, so later reads
        // use the same file.
        if (path.isEmpty()) {
            path = THERMAL_FILE;
            CpuTempPrefs.setCpuTempFile(path);
        }
        try {
            Double value = FileNumberReader.readNumber(path);
            // Values over 1000 are divided by 1000: 45000 becomes 45.0, while 45 stays 45. A null
            // reading leaves the stored value unchanged.
            if (value != null) CpuTempPrefs.setCpuTempNum((float) (value > 1000 ? value / 1000 : value));
        } catch (FileNotFoundException e) {
            // no sensor file: the stored temperature stays
        }
    }

    public final void showPage(Fragment fragment) {
        IntentUtils.replaceFragment(fragmentManager, fragment, getContainerId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending 273 and 274 messages, so no page change runs after the activity is
        // gone.
        if (cpuHandler != null) cpuHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public CpuPresenter createPresenter() {
        return new CpuPresenter();
    }

    @Override
    public int getInterstitialAdId() {
        // All three ad ids are 0 for this screen.
        return 0;
    }

    @Override
    public int getNativeAdId() {
        return 0;
    }

    @Override
    public int getBannerAdId() {
        return 0;
    }
}
