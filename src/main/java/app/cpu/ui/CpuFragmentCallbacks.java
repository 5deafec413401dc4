/*
 * Keeps the CPU screen's toolbar and status bar in step with whichever fragment is showing. Once
 * registered on a FragmentManager, it runs each time a fragment's view has been created. It checks
 * the fragment's type and applies one of two looks to the shared CpuActivity. The result fragment
 * gets a colored bar, and the loading and cooling fragments get a white bar. Fragments of any
 * other type leave the current styling as it is.
 */
package app.cpu.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.module.cpu.CpuActivity;
import com.module.cpu.R;

import app.cpu.fragment.CoolingFragment;
import app.cpu.fragment.CpuResultFragment;
import app.cpu.fragment.LoadingFragment;
import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;

public class CpuFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * The activity whose toolbar and status bar every callback restyles. It is fixed at
     * construction.
     */
    public final CpuActivity activity;

    public CpuFragmentCallbacks(CpuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm,
                                      @NonNull Fragment f,
                                      @NonNull View v,
                                      @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // Result look: a translucent status bar, the main color as the toolbar background, a white
        // back arrow and white as the last color argument.
        if (f instanceof CpuResultFragment) {
            StatusBarUtils.setTranslucent(activity);
            activity.setToolbarStyle(ResourceUtils.getColor(activity, R.color.main_color),
                    R.string.cup_title,
                    R.drawable.ic_arrow_back_white,
                    Color.WHITE);
            // The status bar color is set after setTranslucent, so this color is the last status
            // bar setting applied.
            StatusBarUtils.setStatusBarColor(activity,
                    ResourceUtils.getColor(activity, R.color.main_color));

        } else if (f instanceof LoadingFragment) {
            // Loading and cooling share one light style: a white background, a black back arrow
            // and black as the last color. They differ only in the static page call.
            CpuActivity.showLoadingPage(activity);
            activity.setToolbarStyle(Color.WHITE,
                    R.string.cup_title,
                    R.drawable.ic_arrow_back_black,
                    Color.BLACK);

        } else if (f instanceof CoolingFragment) {
            CpuActivity.showCoolingPage(activity);
            activity.setToolbarStyle(Color.WHITE,
                    R.string.cup_title,
                    R.drawable.ic_arrow_back_black,
                    Color.BLACK);
        }
    }
}
