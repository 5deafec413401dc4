/*
 * The application class. onCreate sets up the app config, a daemon around MainService, the global
 * context holder and LitePal, and starts the app-lock services when the stored lock preference is
 * on. The main-process hook runs cache setup in the background. An interstitial ad is loaded only
 * when the ad config allows it, then checked and shown on request. onTerminate disposes the shared
 * RxJava subscriptions and destroys the ad loader.
 */
package com.security.boost.clean.antivirus.free;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;

import com.module.applockmodule.service.LoadAppListService;
import com.module.applockmodule.service.LockService;
import com.security.boost.clean.antivirus.free.service.MainService;
import com.security.comm.CommApplication;

import app.startup.CacheInitTask;
import app.startup.FinishAdListener;
import app.ads.mediation.InterstitialAdFactory;
import app.prefs.AdConfigStore;
import ads.mediation.ad.Ad;
import app.global.AppContext;
import app.ui.util.RxUtils;
import app.ui.util.SpUtils;
import lib.app.hotword.AppConfig;
import com.xdandroid.hellodaemon.DaemonEnv;
import app.lock.store.AppLockManager;
import io.reactivex.disposables.CompositeDisposable;

import org.litepal.LitePal;

public class AppApplication extends CommApplication {

    public Ad interstitialAd;
    /**
     * Shared container for RxJava subscriptions, disposed together in onTerminate.
     */
    public CompositeDisposable subscription = new CompositeDisposable();

    public static CompositeDisposable getSubscription(AppApplication application) {
        return application.subscription;
    }

    @Override
    public void onMainProcessCreate() {
        super.onMainProcessCreate();

        // Cache setup runs on a background thread rather than inline.
        RxUtils.runOnBackgroundThread(new CacheInitTask(this));
    }

    /**
     * Each allowed call builds a new loader and replaces the field; when the config says no, the
     * field keeps its previous value, which may be null.
     */
    public void loadInterstitialAd() {
        if (AdConfigStore.shouldShowSdkAd()) {
            interstitialAd = InterstitialAdFactory.createAdLoader(this, R.array.inter_quit_ids);
            interstitialAd.setListener(new FinishAdListener(this));
            interstitialAd.loadAd();
        }
    }

    public boolean isInterstitialLoaded() {
        // The null check covers the case where loadInterstitialAd never created a loader.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Shows only an ad that has finished loading, and passes a null container.
            interstitialAd.showInto((ViewGroup) null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().init(this);
        // The interval argument 6 * 60 * 1000 evaluates to 360000.
        DaemonEnv.initialize(this, MainService.class, 6 * 60 * 1000);
        // The stopped flag is cleared before the service is started, so the daemon treats it as
        // running.
        MainService.serviceStopped = false;
        DaemonEnv.startServiceMayBind(MainService.class);

        AppContext.instance.setApplication(this);

        LitePal.initialize(this);
        // The lock services start only when the stored app_lock_state flag is true; it defaults to
        // false.
        boolean isOpen = SpUtils.getInstance(this).getBoolean("app_lock_state", false);
        if (isOpen) {
            // From Android O, starting a service from the background requires
            // startForegroundService, and the service must then call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, LockService.class));
            } else {
                startService(new Intent(this, LockService.class));
            }
            startService(new Intent(this, LoadAppListService.class));
            // The returned instance is not kept; the call is made so the manager gets created.
            AppLockManager.getInstance(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (subscription != null) {
            subscription.dispose();
        }
        if (interstitialAd != null) {
            interstitialAd.destroyLoader();
            interstitialAd = null;
        }
    }
}
