/*
 * A fragment lifecycle listener that restyles its activity's chrome when a WifiSafeFragment's view
 * is created. It makes the status bar translucent, applies the main color, scan title and back
 * icon to the toolbar, then colors the status bar with the main color. Views of other fragments
 * leave the styling untouched.
 */
package wifi.safe.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.module.wifi.R;
import com.module.wifi.main.WifiScanActivity;

import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;

public class WifiScanLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final WifiScanActivity activity;

    public WifiScanLifecycleCallbacks(WifiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        if (f instanceof WifiSafeFragment) {
            StatusBarUtils.setTranslucent(activity);
            activity.setToolbarStyle(ResourceUtils.getColor(activity, R.color.main_color),
                    R.string.wifi_scan,
                    R.drawable.ic_arrow_back_white, -1);
            // The coloring comes after setTranslucent, so it is the last status-bar call made.
            StatusBarUtils.setColor(activity, ResourceUtils.getColor(activity, R.color.main_color));
        }
    }
}
