/*
 * Shows a full-screen battery-low dialog that tracks the live battery level and hosts an ad kept
 * in AdStateHolder's static fields. initViews subscribes to BatteryMonitor and draws the stored
 * percent. Each BatteryState the monitor publishes then reaches update, which redraws it. The
 * resume and pause hooks place the shared ad into the container and forward lifecycle calls to it.
 * onDestroy unsubscribes, releases the ad and clears its loaded flag.
 */
package com.briveto.lib_launcher_ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.security.comm.dialog.BaseDialogActivity;
import com.briveto.lib_launcher_ad.R;

import app.monitor.BatteryMonitor;
import app.monitor.BatteryState;
import app.prefs.AdConfigStore;
import app.launcher.AdStateHolder;
import app.dialog.click.BatteryLowClickListener;

import java.util.Observable;

public class BatteryLowActivity extends BaseDialogActivity {
    public LinearLayout adContainer;
    public TextView batteryLevelText;
    public TextView batteryStatusText;
    public ImageView batteryIcon;
    public ImageView closeButton;

    // Lets the close listener dismiss the dialog.
    public static void dismissActivity(BatteryLowActivity activity) {
        activity.closeDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Requested before super.onCreate, because a window feature must be set before any content
        // is added to the window.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        this.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the singleton monitor from holding this activity and calling update
        // on it after destruction.
        BatteryMonitor.getInstance(this).deleteObserver(this);
        AdStateHolder.releaseBatteryLowAd();
        // Resets the shared flag along with the released ad, so both static fields describe the
        // same empty state.
        AdStateHolder.batteryLowAdLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdStateHolder.batteryLowAd != null) {
            AdStateHolder.batteryLowAd.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while the ad exists, placing it into the container again and
        // marking it requested.
        if (AdStateHolder.batteryLowAd != null && this.adContainer != null) {
            AdStateHolder.batteryLowAd.showInto(this.adContainer);
            AdStateHolder.batteryLowAdRequested = true;
        }

        if (AdStateHolder.batteryLowAd != null) {
            AdStateHolder.batteryLowAd.onResume();
        }

    }

    public void initViews() {
        BatteryMonitor.getInstance(this).addObserver(this);
        this.adContainer = this.findViewById(R.id.ad_container);
        this.batteryLevelText = this.findViewById(R.id.battery_level);
        this.batteryStatusText = this.findViewById(R.id.battery_bf);
        this.batteryIcon = this.findViewById(R.id.battery_icon);
        this.closeButton = this.findViewById(R.id.close);
        this.closeButton.setOnClickListener(new BatteryLowClickListener(this));
        // Draws the last stored percent at once, before the monitor sends any event.
        this.updateBatteryLevel(AdConfigStore.getBatteryPercent(),
                AdConfigStore.getBatteryPlugged());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryLowActivity.class);
        // Starting an activity from a context that is not an Activity needs the new-task flag, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        context.startActivity(intent);
    }

    public static void startWithExtra(Context context, boolean isAnimIn) {
        Intent intent = new Intent(context, BatteryLowActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The isAnimIn value travels under the key EXTRA_IN.
        intent.putExtra("EXTRA_IN", isAnimIn);
        context.startActivity(intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The base class handles the notification first. This override only adds the battery
        // redraw.
        super.update(o, arg);
        // Other observables and payload types are ignored.
        if (o instanceof BatteryMonitor && arg instanceof BatteryState) {
            BatteryState model = (BatteryState) arg;
            this.updateBatteryLevel(model.getLevel(), model.getPlugged());
        }

    }

    /**
     * The level picks one of three styles. Values above 60 are green, 31 to 60 are yellow, and 30
     * or below use the third style. For example, 60 is yellow and 30 takes the third style. Both
     * text views always get the same color. plugged is not consulted.
     */
    public final void updateBatteryLevel(int level, int plugged) {
        this.batteryLevelText.setText(level + "");
        if (level > 60) {
            this.batteryLevelText.setTextColor(-15420316);
            this.batteryStatusText.setTextColor(-15420316);
            this.batteryIcon.setImageResource(R.drawable.icon_plug_green);
        } else if (level > 30) {
            this.batteryLevelText.setTextColor(-19456);
            this.batteryStatusText.setTextColor(-19456);
            this.batteryIcon.setImageResource(R.drawable.icon_plug_yellow);
        } else {
            this.batteryLevelText.setTextColor(-171692);
            this.batteryStatusText.setTextColor(-171692);
            this.batteryIcon.setImageResource(R.drawable.icon_plug_gules);
        }

    }
}
