/*
 * Shows a dialog-style screen that promotes one of five tools, picked at random, and can place the
 * shared dialog ad into its container. onCreate decides whether an ad is wanted from both the
 * stored temp ad setting and the launching intent. It then fills icon, title and button text from
 * three parallel arrays at one index. The launch button stores that index in the inherited
 * requestCode, which finishNow maps to a tool screen opened by class name. onResume places the ad,
 * and onDestroy clears the container and releases the shared dialog ad.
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
import lib.common.util.random.RandomUtil;

public class UnlockAdActivity extends BaseDialogActivity {
    public LinearLayout adContainer;
    public ImageView iconView;
    public TextView titleView;
    public Button launchButton;

    // 多张图片资源
    public int[] iconIds = {
            R.drawable.ic_launcher_game_boost,
            R.drawable.ic_launcher_virus,
            R.drawable.ic_launcher_clean,
            R.drawable.ic_launcher_cpu,
            R.drawable.ic_launcher_normal
    };

    // 多个标题
    public int[] titleIds = {
            R.string.game_launcher,
            R.string.virus_launcher,
            R.string.clean_launcher,
            R.string.temp_launcher,
            R.string.normal_launcher
    };

    // 多个按钮文字
    public int[] buttonTextIds = {
            R.string.btn_game_launcher,
            R.string.btn_virus_launcher,
            R.string.btn_clean_launcher,
            R.string.btn_temp_launcher,
            R.string.btn_normal_launcher
    };

    /**
     * The true default is replaced in onCreate by the combined setting and extra check.
     */
    public boolean needAd = true;

    /**
     * Sets the type extra to 2 and no EXTRA_IN, so onCreate's default of true applies. The
     * new-task flag is added for non-Activity callers.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnlockAdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * A tap stores index in requestCode before showOrFinish, because finishNow switches on
     * requestCode to choose the screen.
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
        // Both conditions must hold. For example, a false EXTRA_IN from startWithExtra suppresses
        // the ad even when the setting is on. A launch through start carries no extra, so the
        // default true leaves the stored setting in charge.
        needAd = AdConfigStore.isTempAdEnabled() && getIntent().getBooleanExtra("EXTRA_IN", true);
        adContainer = findViewById(R.id.ad_container);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        launchButton = findViewById(R.id.button_launcher);
        // Must run after the views are found, since it writes to all three of them.
        bindAdContent();

        // Each tap asks shouldRandomlyShowAd whether to go through showOrFinish or close directly.
        // requestCode is not set here.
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
        // Detaches the ad view from this dialog, clears the shared loaded flag and releases the
        // shared dialog ad together.
        if (adContainer != null) adContainer.removeAllViews();
        AdStateHolder.dialogAdLoaded = false;
        AdStateHolder.releaseDialogAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared dialog ad field may be empty, so pause and resume are forwarded only when it
        // exists.
        if (AdStateHolder.dialogAd != null) AdStateHolder.dialogAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the dialog places the ad again and rewrites the
        // show records.
        if (needAd){
            loadBannerAd();
        }
        if (AdStateHolder.dialogAd != null) AdStateHolder.dialogAd.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher_ad;
    }

    /**
     * Calls the base finish first, then opens a screen by requestCode: 0 is memory, 1 and 4 are
     * virus scan, 2 is clean (or memory without permissions), 3 is CPU and 5 is battery. Any other
     * code, or a class missing at runtime, opens nothing.
     */
    @Override
    public void finishNow() {
        super.finishNow();
        Intent intent = null;
        switch (requestCode) {
            case 0: // 游戏加速
                try {
                    intent = new Intent(UnlockAdActivity.this, Class.forName("com.briveto.lib_memory.MemoryActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 1: // 病毒扫描
                try {
                    intent = new Intent(UnlockAdActivity.this, Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 2: // 手机清理
                try {
                    // The broader Exception catch means a failing permission check also results in
                    // no screen.
                    if (PermissionUtil.hasPermissions(this, PermissionUtil.cleanPermissions)) {
                        intent = new Intent(UnlockAdActivity.this, Class.forName("com.module.clean.ui.CleanActivity"));
                    } else {
                        intent = new Intent(UnlockAdActivity.this, Class.forName("com.briveto.lib_memory.MemoryActivity"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3: // CPU
                try {
                    intent = new Intent(UnlockAdActivity.this, Class.forName("com.module.cpu.CpuActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 4: // 其他病毒
                // The analytics event is sent before the lookup, so it counts even when the scan
                // screen cannot be found.
                AnalyticsTracker.trackEvent(AnalyticsTracker.homeVirusClickEvent);
                try {
                    intent = new Intent(UnlockAdActivity.this, Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            // bindAdContent caps indexes at 4, so this dialog's own button never sets requestCode
            // to 5.
            case 5:
                try {
                    intent = new Intent(UnlockAdActivity.this, Class.forName("com.briveto.lib_battery.BatteryActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;

        }
        // intent remains null for an unmatched code or a failed lookup, and nothing is started.
        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * The result of RandomUtil.nextInt(0, 5) is capped at 4 by bindAdContent before it indexes the
     * arrays.
     */
    public int pickRandomIndex() {
        return RandomUtil.nextInt(0, 5);
    }


    /**
     * The ad is placed and marked as requested only when both the container and the shared dialog
     * ad exist. The two records are written regardless.
     */
    public void loadBannerAd() {
        if (adContainer != null && AdStateHolder.dialogAd != null) {
            AdStateHolder.dialogAd.showInto(adContainer);
            AdStateHolder.dialogAdRequested = true;
        }
        AdConfigStore.recordDialogAdDay();
        AdConfigStore.setLastShowLauncherAd();
    }

    /**
     * One index selects matching entries from all three arrays and the same destination code. For
     * example, index 3 shows the CPU icon and temp texts, and a tap opens the CPU screen.
     */
    public final void bindAdContent() {
        int index = pickRandomIndex();
        // 防止越界
        if (index >= iconIds.length) index = iconIds.length - 1;

        iconView.setImageResource(iconIds[index]);
        titleView.setText(titleIds[index]);
        launchButton.setText(buttonTextIds[index]);
        bindLaunchClick(index);

        // Each case 0 to 4 reapplies the resources already set above for that index. Other indexes
        // keep the values set above.
        switch (index) {
            case 0: // 假设0 = 游戏加速
                iconView.setImageResource(iconIds[0]);
                titleView.setText(titleIds[0]);
                launchButton.setText(buttonTextIds[0]);
                break;

            case 1: // 病毒扫描
                iconView.setImageResource(iconIds[1]);
                titleView.setText(titleIds[1]);
                launchButton.setText(buttonTextIds[1]);
                break;

            case 2: // 手机清理
                iconView.setImageResource(iconIds[2]);
                titleView.setText(titleIds[2]);
                launchButton.setText(buttonTextIds[2]);
                break;

            case 3: // 假设3 = CPU
                iconView.setImageResource(iconIds[3]);
                titleView.setText(titleIds[3]);
                launchButton.setText(buttonTextIds[3]);
                break;

            case 4: // 假设4 = 其他
                iconView.setImageResource(iconIds[4]);
                titleView.setText(titleIds[4]);
                launchButton.setText(buttonTextIds[4]);
                break;
        }
    }
    /**
     * Passes needAd as EXTRA_IN, which onCreate combines with the stored temp ad setting. Type is
     * fixed at 2, as in start.
     */
    public static void startWithExtra(Context context, boolean needAd) {
        Intent intent = new Intent(context, UnlockAdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", 2);
        intent.putExtra("EXTRA_IN", needAd);
        context.startActivity(intent);
    }
}
