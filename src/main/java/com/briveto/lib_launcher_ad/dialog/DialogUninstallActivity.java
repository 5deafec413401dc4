/*
 * Shows an uninstall prompt that names an app and lists three random megabyte figures along with
 * their total. start and startWithExtra pack the entry's value (used here as a package name) and
 * name (used as an icon path) into an "info" bundle, which onCreate reads back. The install button
 * sets requestCode to 1 and runs showOrFinish. finishNow then opens a clean screen if the clean
 * permissions are granted, or a memory screen if not. A shared AdStateHolder ad is placed and
 * driven on resume and pause, and released on destroy.
 */
package com.briveto.lib_launcher_ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.security.comm.dialog.BaseDialogActivity;
import com.briveto.lib_launcher_ad.R;

import app.monitor.SettingsEntry;
import app.util.PermissionUtil;
import d.t.c.image.ImageLoader;
import app.ui.util.AppInfoUtils;
import app.ui.util.StatusBarUtils;
import app.launcher.AdStateHolder;

import java.util.Locale;
import java.util.Random;

public class DialogUninstallActivity extends BaseDialogActivity {
    public FrameLayout adLayout;
    public TextView descText;
    public ImageView iconView;
    public TextView systemText;
    public TextView appText;
    public TextView adText;
    public TextView titleText;
    public Button installButton;
    public float sizeSum;
    public String systemSize;
    public String appSize;
    public String adSize;

    public static void start(Context context, SettingsEntry entry) {
        Intent intent = new Intent(context, DialogUninstallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        Bundle bundle = new Bundle();
        bundle.putString("data", entry.getValue());
        // The entry's name is stored as "path" and used later as an icon source.
        bundle.putString("path", entry.getName());
        intent.putExtra("info", bundle);
        context.startActivity(intent);
    }

    // Random size below maxSize, formatted with two decimals.
    public final String randomSizeText(int maxSize) {
        Random random = new Random();
        // maxSize must be positive, or nextInt throws. For example, nextInt(10) returning 3 plus
        // nextFloat 0.456 gives "3.46". Locale.US keeps a period as the decimal mark, so
        // Float.parseFloat can read the text back.
        return String.format(Locale.US, "%.2f",
                random.nextInt(maxSize) + random.nextFloat());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adLayout = this.findViewById(R.id.install_ad_layout);
        this.descText = this.findViewById(R.id.install_desc);
        this.iconView = this.findViewById(R.id.install_icon);
        this.systemText = this.findViewById(R.id.install_system);
        this.appText = this.findViewById(R.id.install_app);
        this.adText = this.findViewById(R.id.install_ad);
        this.titleText = this.findViewById(R.id.install_title);
        this.installButton = this.findViewById(R.id.install_btn);
        this.systemSize = this.randomSizeText(10);
        this.appSize = this.randomSizeText(20);
        this.adSize = this.randomSizeText(5);
        // The total is built from the already-rounded strings, so it equals the displayed parts.
        // For example, 3.46 + 12.10 + 0.98 = 16.54.
        this.sizeSum = Float.parseFloat(this.systemSize)
                + Float.parseFloat(this.appSize)
                + Float.parseFloat(this.adSize);
        this.findViewById(R.id.btn_close).setOnClickListener((v) -> {
            this.onCloseClicked();
        });
        this.installButton.setOnClickListener((v) -> {
            this.requestCode = 1;
            this.showOrFinish();
        });
        // Requires the "info" bundle that start or startWithExtra puts in the intent. Without it
        // this is null and the next line fails.
        Bundle bundle = this.getIntent().getBundleExtra("info");
        String packageName = bundle.getString("data");
        String path = bundle.getString("path");
        // A non-empty path loads the icon through ImageLoader. A null or empty path falls back to
        // the installed app's icon for the package name.
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.loadImage(this, path, iconView);
        } else {
            this.iconView.setImageDrawable(AppInfoUtils.getAppIcon(this, packageName));
        }

        String appName = AppInfoUtils.getAppName(this, packageName);
        // The title receives the app name and the total, formatted again to two decimals.
        this.titleText.setText(Html.fromHtml(this.getString(R.string.uninstall_app_des,
                appName, String.format(Locale.ENGLISH, "%.2f", this.sizeSum))));
        this.systemText.setText(this.systemSize + "MB");
        this.appText.setText(this.appSize + "MB");
        this.adText.setText(this.adSize + "MB");
        StatusBarUtils.setStatusBarColorWithAlpha(this,
                ContextCompat.getColor(this, R.color.launcher_transparent), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the loaded flag first, then releases the shared uninstall ad.
        AdStateHolder.uninstallAdLoaded = false;
        AdStateHolder.releaseUninstallAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdStateHolder.uninstallAd != null) {
            AdStateHolder.uninstallAd.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume while the ad exists, it is placed into the layout and marked requested.
        if (this.adLayout != null && AdStateHolder.uninstallAd != null) {
            AdStateHolder.uninstallAd.showInto(this.adLayout);
            AdStateHolder.uninstallAdRequested = true;
        }

        if (AdStateHolder.uninstallAd != null) {
            AdStateHolder.uninstallAd.onResume();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_install;
    }

    @Override
    public void finishNow() {
        super.finishNow();
        Intent intent = null;

        // Target screens live in other modules, so they are resolved by name.
        try {
            // The clean-permission check decides the target: granted opens the clean screen,
            // otherwise the memory screen.
            intent = PermissionUtil.isGranted(this, PermissionUtil.cleanPermissions)
                    ? new Intent(this,
                    Class.forName("com.module.clean.ui.CleanActivity"))
                    : new Intent(this,
                    Class.forName("com.briveto.lib_memory.MemoryActivity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the class lookup threw, intent is still null and nothing is started.
        if (intent != null) {
            this.startActivity(intent);
        }

    }

    public void onCloseClicked() {
        this.closeDialog();
    }

    public static void startWithExtra(Context context, SettingsEntry entry,
                                      boolean isAnimIn) {
        Intent intent = new Intent(context, DialogUninstallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        Bundle bundle = new Bundle();
        bundle.putString("data", entry.getValue());
        bundle.putString("path", entry.getName());
        intent.putExtra("info", bundle);
        intent.putExtra("EXTRA_IN", isAnimIn);
        context.startActivity(intent);
    }
}
