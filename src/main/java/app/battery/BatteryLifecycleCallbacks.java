/*
 * Fragment lifecycle observer for the battery activity. Once a fragment's view exists, it calls a
 * static activity hook chosen by the fragment's type and restyles the toolbar to match that
 * screen. Only the three battery fragment types react; any other fragment gets only the superclass
 * behavior.
 */
package app.battery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briveto.lib_battery.BatteryActivity;
import com.briveto.lib_battery.R;

import app.battery.ui.BatteryAdFragment;
import app.battery.ui.BatterySavingFragment;
import app.result.ui.ResultFragment;

public class BatteryLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final BatteryActivity activity;

    public BatteryLifecycleCallbacks(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // Ad screen: white toolbar, black back arrow, black tint.
        if (f instanceof BatteryAdFragment) {
            BatteryActivity.callShowResultPage(activity);
            activity.setToolbarStyle(Color.WHITE, R.string.battery_title_animation, R.drawable.ic_arrow_back_black, Color.BLACK);
        } else if (f instanceof ResultFragment) {
            BatteryActivity.invokeShowResultPage(activity);
            activity.setToolbarStyle(Color.WHITE, R.string.battery_title_animation, R.drawable.ic_arrow_back_white, Color.WHITE);
        } else if (f instanceof BatterySavingFragment) {
            // Saving screen: a transparent toolbar lets the fragment's own background show, with a
            // black arrow and tint.
            BatteryActivity.runShowResultPage(activity);
            activity.setToolbarStyle(Color.TRANSPARENT, R.string.battery_title_animation, R.drawable.ic_arrow_back_black, Color.BLACK);
        }
    }
}
