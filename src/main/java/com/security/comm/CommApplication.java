/*
 * Application entry point that sets up crash reporting, per-process WebView storage, ad mediation,
 * preferences, signed network requests, remote config and system event receivers in onCreate.
 * Attribution, SDK setup through initPrivacy and the main-process hook run only in the process
 * whose name matches the package_name resource. The class is also the AppsFlyer conversion
 * listener: onInstallConversionDataLoaded turns the reported install status into the organic flag
 * kept by AdConfigStore. The other attribution callbacks are empty.
 */
package com.security.comm;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tencent.bugly.crashreport.CrashReport;
import com.briveto.baselibrary.BaseApplication;

import app.ads.CommApplicationHolder;
import app.prefs.AdConfigStore;
import app.sdk.remote.RemoteConfigLoader;
import app.net.sign.NetworkConfig;
import app.net.sign.SignInterceptor;
import app.util.AppStartup;
import app.util.ConversionKeys;
import ads.mediation.AdSdkInitializer;
import util.log2.InterceptorRegistry;
import app.system.events.BatteryReceiverManager;
import app.system.events.HomeKeyManager;
import app.system.events.ScreenStateManager;
import d.t.c.store.PreferenceStore;
import app.ui.util.LogUtils;
import app.ui.util.ProcessUtils;
import app.sdk.ads.mediation.init.AdInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class CommApplication extends BaseApplication implements AppsFlyerConversionListener {
    public static final String TAG = "CommApplication";
    public final  String appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Created and loaded by initSdk during every process's onCreate, and null before that.
     */
    public RemoteConfigLoader sdkManager;

    /**
     * Finds this process's name by matching android.os.Process.myPid() against the running app
     * process list; returns null for a null context or when no entry matches.
     */
    public String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        int myPid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return null;
    }

    public final void initPrivacy() {
        // Starts the mediation SDKs with an empty completion callback, then routes their log
        // output to a CommApplicationHolder wrapping this application.
        AdSdkInitializer.initSdks(this, true, "", () -> {
        });
        AdSdkInitializer.setLogListener(new CommApplicationHolder(this));
    }

    public final void initAppsFlyer() {
        AppsFlyerLib.getInstance().startTracking(this, appsFlyerKey);
        // Registering this object means the conversion and attribution callbacks below are
        // delivered here.
        AppsFlyerLib.getInstance().registerConversionListener(this, this);
    }

    public final void initCrashReport() {
        CrashReport.initCrashReport(this, getString(R.string.bugly_id), true);
    }

    public final void initSdk() {
        sdkManager = new RemoteConfigLoader();
        sdkManager.loadAll();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is set up first so it is already in place while the later steps run.
        initCrashReport();

        // 非主进程使用独立的 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // setDataDirectorySuffix has to run before the process first uses WebView, which is
            // why it comes ahead of SDK setup; the process name found by pid becomes the suffix.
            String processName = getCurrentProcessName(this);
            if (!"com.security.boost.clean.antivirus.free".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        AdInitializer.init(this);
        PreferenceStore.getInstance().init(this);
        String processName = ProcessUtils.getProcessName();
        // Every request then passes through SignInterceptor, installed together with the default
        // network config.
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new SignInterceptor(this));
        InterceptorRegistry.initInterceptors(interceptors, NetworkConfig.getDefaultConfig());
        initSdk();
        // The home key, screen and battery receivers are registered in every process, not just the
        // main one.
        HomeKeyManager.getInstance().register(getApplicationContext());
        ScreenStateManager.getInstance().register(getApplicationContext());
        BatteryReceiverManager.getInstance().register(getApplicationContext());
        // A case-insensitive match against the package_name resource picks the main process; only
        // there do attribution, the onMainProcessCreate hook and initPrivacy run, in that order.
        if (getString(R.string.package_name).equalsIgnoreCase(processName)) {
            initAppsFlyer();
            onMainProcessCreate();
            initPrivacy();
        }
        AppStartup.init(this);
    }

    /**
     * Empty hook that subclasses can override for main-process-only setup; it runs after AppsFlyer
     * starts and before initPrivacy.
     */
    public void onMainProcessCreate() {

    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {

    }

    @Override
    public void onAttributionFailure(String s) {

    }

    @Override
    public void onInstallConversionFailure(String s) {

    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> map) {
        // Defaults: with no status key the result stays empty and ends up organic, and with no
        // enabled key the flag stays true.
        String result = "";
        boolean enabled = true;

        for (String key : map.keySet()) {
            LogUtils.debug(TAG, key);
            LogUtils.debug(TAG, ConversionKeys.getLogName(key));

            // The status key's value is captured, and continue skips the enabled check for that
            // entry.
            if (ConversionKeys.getKey(ConversionKeys.STATUS_KEY).equals(key)) {
                result = map.get(key);
                continue;
            }

            if (ConversionKeys.getKey(ConversionKeys.ENABLED_KEY).equals(key)) {
                // parseBoolean ignores case and gives false for anything but "true", including
                // null, so an enabled entry of "yes" turns off the update below.
                enabled = Boolean.parseBoolean(map.get(key));
            }
        }

        LogUtils.debug(TAG, result);
        LogUtils.debug(TAG, ConversionKeys.getLogName("Organic"));
        LogUtils.debug(TAG, ConversionKeys.getLogName("Non-organic"));
        LogUtils.debug(TAG, ConversionKeys.getLogName("Error"));

        // Example: an empty map leaves result as "" and enabled as true, so the else branch stores
        // organic true; only a status equal to the non-organic value stores false.
        if (enabled) {
            try {
                if (result.equals(ConversionKeys.getKey(ConversionKeys.ORGANIC_VALUE))) {
                    AdConfigStore.setCommOrganic(true);
                } else if (result.equals(ConversionKeys.getKey(ConversionKeys.NON_ORGANIC_VALUE))) {
                    AdConfigStore.setCommOrganic(false);
                } else {
                    AdConfigStore.setCommOrganic(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android invokes onTerminate only in emulated process environments.
        AdInitializer.getInstance().release();
    }
}
