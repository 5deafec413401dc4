/*
 * Shows a dialog-style screen whose icon, texts and launch destination are chosen by an integer
 * type extra, and can place a shared banner ad into its container. onCreate reads the type and the
 * launcher ad setting. bindTypeContent then maps the type to resources and to a destination code,
 * which is stored in the inherited requestCode on tap. finishNow turns that code into a tool
 * screen opened by class name. onResume places the banner and writes per-type and shared show
 * records, and onDestroy clears the container and releases the shared banner ad.
 */
package com.briveto.lib_launcher_ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.launcher.AdStateHolder;
import app.prefs.AdConfigStore;
import app.util.AnalyticsTracker;
import app.util.PermissionUtil;
import com.security.comm.dialog.BaseDialogActivity;
import com.briveto.lib_launcher_ad.R;

public class LauncherAdActivity extends BaseDialogActivity {
    /**
     * Taken from the type extra. Only 3, 4, 5, 6, 7, 8, 9 and 16 set content; any other value
     * keeps the layout's own content and binds no launch action.
     */
    public int type;

    public LinearLayout adContainer;

    public ImageView iconView;
    public TextView titleView;
    public Button launchButton;
    /**
     * The true default is overwritten in onCreate from the stored launcher ad setting.
     */
    public boolean needAd = true;

    /**
     * Passes the caller's type as the extra. FLAG_ACTIVITY_NEW_TASK is added for non-Activity
     * contexts, since those cannot start an activity without a new task.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LauncherAdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * A tap stores the destination code in requestCode before showOrFinish, since finishNow
     * switches on requestCode. The code is chosen by bindTypeContent, not by the type itself.
     */
    public final void bindLaunchClick(int index) {
        launchButton.setOnClickListener(v -> {
            requestCode = index;
            showOrFinish();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no type extra the value is 0. That matches no case in bindTypeContent or
        // showAdForType, so the dialog shows default content and writes no per-type record.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        needAd = AdConfigStore.isLauncherAdEnabled();
        adContainer = findViewById(R.id.ad_container);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        launchButton = findViewById(R.id.button_launcher);
        // Must run after type is read and the views are found, since it switches on type and
        // writes to the views.
        bindTypeContent();

        // On each tap shouldRandomlyShowAd picks between showOrFinish and a direct closeDialog.
        // requestCode is left unchanged on this path.
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            if (AdConfigStore.shouldRandomlyShowAd()) {
                showOrFinish();
            } else {
                closeDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is detached from this container before the shared banner is released. The
        // loaded flag is cleared with the release.
        if (adContainer != null) adContainer.removeAllViews();
        AdStateHolder.bannerAdLoaded = false;
        AdStateHolder.releaseBannerAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared banner field may be empty, so pause and resume are forwarded only behind a
        // null check.
        if (AdStateHolder.bannerAd != null) AdStateHolder.bannerAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the dialog places the banner again and rewrites
        // the records in showAdForType.
        if (needAd){
            showAdForType();
        }
        if (AdStateHolder.bannerAd != null) AdStateHolder.bannerAd.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher_ad;
    }

    /**
     * Calls the base finish first, then maps requestCode to a screen: 0 is memory, 1 and 4 are
     * virus scan, 2 is clean (or memory without clean permissions), 3 is CPU and 5 is battery. For
     * example, type 3 or 4 binds code 5, which opens the battery screen. A class missing at
     * runtime leaves intent null and nothing opens.
     */
    @Override
    public void finishNow() {
        super.finishNow();
        Intent intent = null;
        switch (requestCode) {
            case 0:
                try {
                    intent = new Intent(LauncherAdActivity.this, Class.forName("com.briveto.lib_memory.MemoryActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    intent = new Intent(LauncherAdActivity.this, Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Catching Exception here also covers failures in the permission check, not
                    // only the class lookup.
                    if (PermissionUtil.hasPermissions(this, PermissionUtil.cleanPermissions)) {
                        intent = new Intent(LauncherAdActivity.this, Class.forName("com.module.clean.ui.CleanActivity"));

                    } else {
                        intent = new Intent(LauncherAdActivity.this, Class.forName("com.briveto.lib_memory.MemoryActivity"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    intent = new Intent(LauncherAdActivity.this, Class.forName("com.module.cpu.CpuActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // bindTypeContent never binds code 4, so this branch and its analytics event run
                // only if requestCode is 4 from some other source.
                AnalyticsTracker.trackEvent(AnalyticsTracker.homeVirusClickEvent);
                try {
                    intent = new Intent(LauncherAdActivity.this, Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    intent = new Intent(LauncherAdActivity.this, Class.forName("com.briveto.lib_battery.BatteryActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

        }
        // Skips the start when no case matched or the lookup failed.
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * The banner is placed and marked as requested only when both it and the container exist.
     * After that, per-type last-show times are written for types 5 to 9 only, so types 3, 4 and 16
     * update just the two shared records at the end. All records are written even when no ad was
     * placed.
     */
    public void showAdForType() {
        if (adContainer != null && AdStateHolder.bannerAd != null) {
            AdStateHolder.bannerAd.showInto(adContainer);
            AdStateHolder.bannerAdRequested = true;
        }

        switch (type) {
            case 5:
                AdConfigStore.setGameLastAd();
                break;
            case 6:
                AdConfigStore.setBluetoothLastAd();
                break;
            case 7:
                AdConfigStore.setVirusLastAd();
                break;
            case 8:
                AdConfigStore.setCleanLastAd();
                break;
            case 9:
                AdConfigStore.setTempLastAd();
                break;
            default:
                break;
        }
        AdConfigStore.recordDialogAdDay();
        AdConfigStore.setLastShowLauncherAd();
    }


    /**
     * Maps type to icon, title, button text and destination code. Several types share a
     * destination: 6, 7 and 16 all bind code 1, the virus scan. Types 3 and 4 both bind code 5,
     * the battery screen, and differ only in the percentage passed to the battery title.
     */
    public final void bindTypeContent() {
        switch (type) {
            case 3:
                iconView.setImageResource(R.drawable.ic_launcher_battery);
                // The string resource is a format whose argument is filled with the percentage
                // text; type 4 passes "20%" instead.
                titleView.setText(getString(R.string.battery_launcher, "10%"));
                launchButton.setText(R.string.btn_battery_launcher);
                bindLaunchClick(5);
                break;
            case 4:
                iconView.setImageResource(R.drawable.ic_launcher_battery);
                titleView.setText(getString(R.string.battery_launcher, "20%"));
                launchButton.setText(R.string.btn_battery_launcher);
                bindLaunchClick(5);
                break;
            case 5:
                iconView.setImageResource(R.drawable.ic_launcher_game_boost);
                titleView.setText(R.string.game_launcher);
                launchButton.setText(R.string.btn_game_launcher);
                bindLaunchClick(0);
                break;
            case 6:
                iconView.setImageResource(R.drawable.ic_launcher_bluetooth);
                titleView.setText(R.string.bluetooth_launcher);
                launchButton.setText(R.string.btn_bluetooth_launcher);
                bindLaunchClick(1);
                break;
            case 7:
                iconView.setImageResource(R.drawable.ic_launcher_virus);
                titleView.setText(R.string.virus_launcher);
                launchButton.setText(R.string.btn_virus_launcher);
                bindLaunchClick(1);
                break;
            case 8:
                iconView.setImageResource(R.drawable.ic_launcher_clean);
                titleView.setText(R.string.clean_launcher);
                launchButton.setText(R.string.btn_clean_launcher);
                bindLaunchClick(2);
                break;
            case 9:
                iconView.setImageResource(R.drawable.ic_launcher_cpu);
                titleView.setText(R.string.temp_launcher);
                launchButton.setText(R.string.btn_temp_launcher);
                bindLaunchClick(3);
                break;
            case 16:
                iconView.setImageResource(R.drawable.ic_launcher_normal);
                titleView.setText(R.string.normal_launcher);
                launchButton.setText(R.string.btn_normal_launcher);
                bindLaunchClick(1);
                break;
            default: break;
        }
    }



    /**
     * Same as start, but also passes needAd as the EXTRA_IN boolean extra.
     */
    public static void startWithExtra(Context context, int type, boolean needAd) {
        Intent intent = new Intent(context, LauncherAdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        intent.putExtra("EXTRA_IN", needAd);
        context.startActivity(intent);
    }
}
