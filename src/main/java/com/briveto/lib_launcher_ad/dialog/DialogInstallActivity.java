/*
 * Shows an install prompt dialog with an ad taken from AdStateHolder's install fields. The close
 * button closes the dialog. The install button sets requestCode to 1 and runs the base
 * showOrFinish flow. When the base class finishes through finishNow, the activity opens a
 * virus-scan screen looked up by class name. The resume and pause hooks place the shared ad and
 * forward lifecycle calls to it, and onDestroy clears its flag and releases it.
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

import com.security.comm.dialog.BaseDialogActivity;
import com.briveto.lib_launcher_ad.R;

import app.monitor.SettingsEntry;
import app.ui.util.StatusBarUtils;
import app.launcher.AdStateHolder;

public class DialogInstallActivity extends BaseDialogActivity {
    public ConstraintLayout rootLayout;
    public FrameLayout installAdLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_install;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootLayout = this.findViewById(R.id.root_layout);
        this.installAdLayout = this.findViewById(R.id.install_ad_layout);
        this.findViewById(R.id.btn_close).setOnClickListener((v) -> {
            this.onCloseClicked();
        });
        this.findViewById(R.id.install_btn).setOnClickListener((v) -> {
            // Set before showOrFinish, so that call sees a request code of 1.
            this.requestCode = 1;
            this.showOrFinish();
        });
        StatusBarUtils.setStatusBarColorWithAlpha(this,
                ContextCompat.getColor(this, R.color.launcher_transparent), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared first, then the ad is released.
        AdStateHolder.installAdLoaded = false;
        AdStateHolder.releaseInstallAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdStateHolder.installAd != null) {
            AdStateHolder.installAd.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Places the ad on every resume while it exists, and marks it requested.
        if (this.installAdLayout != null && AdStateHolder.installAd != null) {
            AdStateHolder.installAd.showInto(this.installAdLayout);
            AdStateHolder.installAdRequested = true;
        }

        if (AdStateHolder.installAd != null) {
            AdStateHolder.installAd.onResume();
        }

    }

    public static void start(Context context, SettingsEntry entry) {
        Intent intent = new Intent(context, DialogInstallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        Bundle bundle = new Bundle();
        // The entry's value is packed under "data" inside a bundle stored as "info".
        bundle.putString("data", entry.getValue());
        intent.putExtra("info", bundle);
        context.startActivity(intent);
    }

    public static void startWithExtra(Context context, SettingsEntry entry,
                                      boolean isAnimIn) {
        Intent intent = new Intent(context, DialogInstallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        Bundle bundle = new Bundle();
        bundle.putString("data", entry.getValue());
        intent.putExtra("info", bundle);
        // Same packing as start, plus the animation flag under EXTRA_IN.
        intent.putExtra("EXTRA_IN", isAnimIn);
        context.startActivity(intent);
    }

    @Override
    public void finishNow() {
        // The base finish runs before the follow-up screen is launched.
        super.finishNow();
        Intent intent = null;

        // The scan screen lives in another module, so it is resolved by name.
        try {
            intent = new Intent(this,
                    Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // intent stays null if the class lookup failed, so no screen is started in that case.
        if (intent != null) {
            this.startActivity(intent);
        }

    }

    public void onCloseClicked() {
        this.closeDialog();
    }
}
