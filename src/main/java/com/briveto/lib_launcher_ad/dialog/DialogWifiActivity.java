/*
 * Shows a Wi-Fi prompt dialog whose close and confirm buttons are handled by separate listener
 * classes. Those listeners reach back through setResultCode, triggerAction and closeDialog4. A
 * shared ad from AdStateHolder's wifi fields is placed and driven on resume and pause, and
 * released on destroy. When the base class calls finishNow, the activity logs a button-click
 * analytics event and navigates through ARouter to the Wi-Fi scan route.
 */
package com.briveto.lib_launcher_ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.security.comm.dialog.BaseDialogActivity;
import com.briveto.lib_launcher_ad.R;

import app.util.AnalyticsTracker;
import app.ui.util.StatusBarUtils;
import app.launcher.AdStateHolder;
import app.dialog.click.DialogWifiCloseListener;
import app.dialog.click.DialogWifiConfirmListener;

public class DialogWifiActivity extends BaseDialogActivity {
    public ConstraintLayout rootLayout;
    public FrameLayout installAdLayout;

    // Lets the confirm listener set the request code.
    public static int setResultCode(DialogWifiActivity activity, int requestCode) {
        activity.requestCode = requestCode;
        // Returns the same value it stored, so the caller can use it directly.
        return requestCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithAlpha(this,
                ContextCompat.getColor(this, R.color.launcher_transparent), 0);
        this.rootLayout = this.findViewById(R.id.root_layout);
        this.installAdLayout = this.findViewById(R.id.install_ad_layout);
        this.findViewById(R.id.btn_close).setOnClickListener(new DialogWifiCloseListener(this));
        // The confirm listener can set a request code and start showOrFinish through the static
        // helpers below.
        this.findViewById(R.id.btn).setOnClickListener(new DialogWifiConfirmListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is reset before the shared Wi-Fi ad is released.
        AdStateHolder.wifiAdLoaded = false;
        AdStateHolder.releaseWifiAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdStateHolder.wifiAd != null) {
            AdStateHolder.wifiAd.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Places the ad into the layout on each resume while it exists, and records that it was
        // requested.
        if (this.installAdLayout != null && AdStateHolder.wifiAd != null) {
            AdStateHolder.wifiAd.showInto(this.installAdLayout);
            AdStateHolder.wifiAdRequested = true;
        }

        if (AdStateHolder.wifiAd != null) {
            AdStateHolder.wifiAd.onResume();
        }
    }

    // Lets the confirm listener run the base show-or-finish flow.
    public static void triggerAction(DialogWifiActivity activity) {
        activity.showOrFinish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DialogWifiActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        context.startActivity(intent);
    }

    public static void startWithExtra(Context context, boolean isAnimIn) {
        Intent intent = new Intent(context, DialogWifiActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        // Carries the animation choice under EXTRA_IN.
        intent.putExtra("EXTRA_IN", isAnimIn);
        context.startActivity(intent);
    }

    @Override
    public void finishNow() {
        super.finishNow();
        // The click event is logged only on this finish path, after the base finish and before
        // navigating.
        AnalyticsTracker.trackEvent(AnalyticsTracker.wifiDialogButtonClickEvent);
        ARouter.getInstance().build("/lib_wifi/ui/wifiscanactivity").navigation();
    }

    /**
     * Public wrapper that lets the close listener call closeDialog.
     */
    public void closeDialog4() {
        this.closeDialog();
    }
}
