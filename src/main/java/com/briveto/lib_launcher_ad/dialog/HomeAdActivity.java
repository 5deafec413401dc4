/*
 * Shows a dialog-style screen that promotes one of five tools, picked at random, and can place a
 * shared home banner ad into its container. onCreate reads the ad setting, finds the views and
 * fills icon, title and button text from three parallel arrays at one index. The launch button
 * stores that index in the inherited requestCode, and finishNow maps requestCode to a tool screen
 * opened by class name. onResume places the ad and writes the show records, and onDestroy clears
 * the container and releases the shared ad.
 */
package com.briveto.lib_launcher_ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class HomeAdActivity extends BaseDialogActivity {

    /**
     * Used as the log tag for the two debug log lines in onCreate and loadBannerAd.
     */
    public String TAG = HomeAdActivity.class.getSimpleName();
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
     * The true default is overwritten in onCreate from the stored temp ad setting, so that setting
     * alone decides whether onResume places the ad.
     */
    public boolean needAd = true;

    /**
     * Sets the type extra to 1. FLAG_ACTIVITY_NEW_TASK is added when the caller is not an
     * Activity, because starting an activity from a service or application context requires a new
     * task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeAdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * A tap stores index in requestCode before calling showOrFinish, because finishNow reads
     * requestCode to choose the screen. The index must be one of finishNow's cases 0 to 5, or no
     * screen is opened.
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
        // Read once per creation, so a change to the setting while the dialog is open only applies
        // after it is recreated.
        needAd = AdConfigStore.isTempAdEnabled();
        Log.e(TAG,"=====needAd===="+needAd);
        adContainer = findViewById(R.id.ad_container);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        launchButton = findViewById(R.id.button_launcher);
        // Must come after the findViewById calls, since it writes to iconView, titleView and
        // launchButton.
        bindAdContent();

        // On each tap shouldRandomlyShowAd chooses between showOrFinish and a direct closeDialog.
        // requestCode is not set on this path.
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
        // Detaches the ad view from this dialog's container before the shared ad is released.
        if (adContainer != null) adContainer.removeAllViews();
        // Clears the shared loaded flag along with the release, so the flag no longer reports a
        // home ad as ready.
        AdStateHolder.homeAdLoaded = false;
        AdStateHolder.releaseHomeAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared home ad field may be empty, hence the null check before forwarding the pause.
        if (AdStateHolder.homeAd != null) AdStateHolder.homeAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the dialog places the ad again
        // and rewrites the show records.
        if (needAd){
            loadBannerAd();
        }
        if (AdStateHolder.homeAd != null) AdStateHolder.homeAd.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher_ad;
    }

    /**
     * Calls the base finish first, then picks a destination from requestCode: 0 opens the memory
     * screen, 1 and 4 the virus scan, 2 the clean screen (or the memory screen without clean
     * permissions), 3 the CPU screen and 5 the battery screen. Targets are looked up by class
     * name, so a module missing at runtime only prints a stack trace and nothing opens.
     */
    @Override
    public void finishNow() {
        super.finishNow();
        Intent intent = null;
        switch (requestCode) {
            case 0: // 游戏加速
                try {
                    intent = new Intent(HomeAdActivity.this, Class.forName("com.briveto.lib_memory.MemoryActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 1: // 病毒扫描
                try {
                    intent = new Intent(HomeAdActivity.this, Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 2: // 手机清理
                try {
                    // This case catches Exception rather than ClassNotFoundException, so a failure
                    // inside the permission check also ends with no screen opened.
                    if (PermissionUtil.hasPermissions(this, PermissionUtil.cleanPermissions)) {
                        intent = new Intent(HomeAdActivity.this, Class.forName("com.module.clean.ui.CleanActivity"));
                    } else {
                        intent = new Intent(HomeAdActivity.this, Class.forName("com.briveto.lib_memory.MemoryActivity"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3: // CPU
                try {
                    intent = new Intent(HomeAdActivity.this, Class.forName("com.module.cpu.CpuActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 4: // 其他病毒
                // The event is sent before the class lookup, so it is recorded even when the
                // lookup fails.
                AnalyticsTracker.trackEvent(AnalyticsTracker.homeVirusClickEvent);
                try {
                    intent = new Intent(HomeAdActivity.this, Class.forName("com.briveto.lib_virus.ui.VirusScanActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            // bindAdContent caps the index at 4, so this dialog's own launch button never sets
            // requestCode to 5.
            case 5:
                try {
                    intent = new Intent(HomeAdActivity.this, Class.forName("com.briveto.lib_battery.BatteryActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;

        }
        // intent stays null for an unmatched code or a failed lookup, and this guard then skips
        // the start.
        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * Returns whatever RandomUtil.nextInt(0, 5) yields. bindAdContent turns any result at or above
     * 5 into 4, so the arrays' last entry absorbs an out-of-range value.
     */
    public int pickRandomIndex() {
        return RandomUtil.nextInt(0, 5);
    }


    /**
     * The ad is placed and marked as requested only when both the container and the shared home ad
     * exist. The day and last-show records below are written even when nothing was placed.
     */
    public void loadBannerAd() {
        Log.e(TAG,"=====loadBannerAd====");
        if (adContainer != null && AdStateHolder.homeAd != null) {
            AdStateHolder.homeAd.showInto(adContainer);
            AdStateHolder.homeAdRequested = true;
        }
        AdConfigStore.recordDialogAdDay();
        AdConfigStore.setLastShowLauncherAd();
    }

    /**
     * One index drives all three arrays, so icon, title and button text always belong together,
     * and the button is bound to that same index. For example, index 2 shows the clean icon and
     * texts, and a tap opens the clean screen or, without permissions, the memory screen.
     */
    public final void bindAdContent() {
        int index = pickRandomIndex();
        // 防止越界
        if (index >= iconIds.length) index = iconIds.length - 1;

        iconView.setImageResource(iconIds[index]);
        titleView.setText(titleIds[index]);
        launchButton.setText(buttonTextIds[index]);
        bindLaunchClick(index);

        // Each case 0 to 4 sets the same resources already set above for that index. Any other
        // index keeps the values set above.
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
     * Same as start, but also passes needAd as the EXTRA_IN boolean extra.
     */
    public static void startWithExtra(Context context, boolean needAd) {
        Intent intent = new Intent(context, HomeAdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", 1);
        intent.putExtra("EXTRA_IN", needAd);
        context.startActivity(intent);
    }
}
