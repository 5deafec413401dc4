/*
 * Shows a full-screen charging dialog with the current battery level and a shared ad from
 * AdStateHolder's charge fields. initViews subscribes to BatteryMonitor, wires the close button
 * and draws the stored percent. update then redraws on each BatteryState. onResume places the ad
 * into its container and forwards lifecycle calls, and onPause does the same for pausing.
 * onDestroy unsubscribes, releases the charge ad and clears its loaded flag.
 */
package com.briveto.lib_launcher_ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.security.comm.dialog.BaseDialogActivity;
import com.briveto.lib_launcher_ad.R;

import app.monitor.BatteryMonitor;
import app.monitor.BatteryState;
import app.prefs.AdConfigStore;
import app.launcher.AdStateHolder;
import app.dialog.click.ChargeClickListener;

import androidx.annotation.Nullable;

import java.util.Observable;

public class ChargeActivity extends BaseDialogActivity {
    public LinearLayout adContainer;
    public TextView batteryLevelText;
    public TextView batteryStatusText;
    public ImageView batteryIcon;
    public ImageView closeButton;

    // Lets the close listener dismiss the dialog.
    public static void dismissActivity(ChargeActivity activity) {
        activity.closeDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Done before super.onCreate, because window features can only be requested before content
        // is set.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        this.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The monitor is a shared instance, so this activity must remove itself or it keeps
        // getting updates after destruction.
        BatteryMonitor.getInstance(this).deleteObserver(this);
        AdStateHolder.releaseChargeAd();
        // Cleared together with the release, so the loaded flag never reports an ad that is gone.
        AdStateHolder.chargeAdLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdStateHolder.chargeAd != null) {
            AdStateHolder.chargeAd.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on each resume while the charge ad exists, and sets the requested flag each
        // time.
        if (this.adContainer != null && AdStateHolder.chargeAd != null) {
            AdStateHolder.chargeAd.showInto(this.adContainer);
            AdStateHolder.chargeAdRequested = true;
        }

        if (AdStateHolder.chargeAd != null) {
            AdStateHolder.chargeAd.onResume();
        }

    }

    public void initViews() {
        BatteryMonitor.getInstance(this).addObserver(this);
        this.adContainer = this.findViewById(R.id.ad_container);
        this.batteryLevelText = this.findViewById(R.id.battery_level);
        this.batteryStatusText = this.findViewById(R.id.battery_bf);
        this.batteryIcon = this.findViewById(R.id.battery_icon);
        this.closeButton = this.findViewById(R.id.close);
        this.closeButton.setOnClickListener(new ChargeClickListener(this));
        // Uses the stored percent and plug state so the view is filled before the first monitor
        // event.
        this.updateBatteryLevel(AdConfigStore.getBatteryPercent(),
                AdConfigStore.getBatteryPlugged());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeActivity.class);
        // Contexts such as services or receivers cannot start an activity without the new-task
        // flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        context.startActivity(intent);
    }

    public static void startWithExtra(Context context, boolean isAnimIn) {
        Intent intent = new Intent(context, ChargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The animation choice is passed under EXTRA_IN.
        intent.putExtra("EXTRA_IN", isAnimIn);
        context.startActivity(intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        // Reacts only to BatteryMonitor events carrying a BatteryState. Other notifications pass
        // through the base call alone.
        if (o instanceof BatteryMonitor && arg instanceof BatteryState) {
            BatteryState model = (BatteryState) arg;
            this.updateBatteryLevel(model.getLevel(), model.getPlugged());
        }

    }

    /**
     * Levels above 60 use green, 31 to 60 yellow, and 30 or less the third style. A level of 31 is
     * therefore yellow, and 30 is not. The number is shown as plain text. plugged is accepted but
     * not used.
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
