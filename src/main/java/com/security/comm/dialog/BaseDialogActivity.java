/*
 * Screen base that closes itself on the back key or when the shared HomeKeyMonitor notifies it. In
 * dialog mode it first tries to show a loaded interstitial ad instead of finishing. onCreate reads
 * the mode and subscribes to the monitor, and onDestroy unsubscribes and releases the ad.
 */
package com.security.comm.dialog;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.briveto.baselibrary.base.BaseActivity;

import app.monitor.HomeKeyMonitor;
import ads.mediation.ad.Ad;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseDialogActivity extends BaseActivity implements Observer {
    public int requestCode = -1;
    public boolean dialogMode;
    public Ad interstitialAd = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra reads as false, so the screen finishes directly and shows no ad.
            dialogMode = getIntent().getBooleanExtra("EXTRA_IN", false);
        }
        HomeKeyMonitor.getInstance(this).addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the subscription made in onCreate; without it the process-wide monitor
        // would keep calling update on a destroyed activity.
        HomeKeyMonitor.getInstance(this).deleteObserver(this);
        if (interstitialAd != null) {
            interstitialAd.destroyLoader();
            interstitialAd.setListener(null);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here so the default finish cannot skip the ad check.
            closeDialog();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void showOrFinish() {
        if (dialogMode) {
            // When the ad is shown, the activity stays open; this path does not finish it.
            if (!showInterstitialAd()) {
                finishNow();
            }
        } else {
            finishNow();
        }
    }

    public void closeDialog() {
        if (dialogMode) {
            if (!showInterstitialAd()) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof HomeKeyMonitor) {
            closeDialog();
        }
    }

    /**
     * Only showOrFinish goes through this method, so a subclass can override it to change how that
     * path ends, while closeDialog calls finish directly.
     */
    public void finishNow() {
        finish();
    }

    // show interstitialAd
    public boolean showInterstitialAd() {
        // Returns false when no ad is set or it has not loaded yet, which tells the caller to
        // finish instead.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto(null);
            return true;
        }
        return false;
    }
}
