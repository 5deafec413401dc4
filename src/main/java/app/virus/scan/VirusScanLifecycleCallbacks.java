/*
 * Restyles the scan activity's toolbar and status bar whenever one of its fragments creates its
 * view, choosing by fragment type. The scan fragment and the final result fragment get a white
 * toolbar with a dark back arrow and also trigger activity steps through static helpers. The
 * threat result fragment gets colours that match the activity's scanner and cleaner state.
 */
package app.virus.scan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briveto.lib_virus.R;
import com.briveto.lib_virus.ui.VirusScanActivity;

import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;
import app.security.scan.VirusResultFragment;
import app.security.scan.VirusScanFragment;
import app.result.ui.ResultFragment;

public class VirusScanLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final VirusScanActivity activity;

    public VirusScanLifecycleCallbacks(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        if (f instanceof VirusScanFragment) {
            VirusScanActivity.callShowResultPage(activity);
            activity.setToolbarStyle(Color.WHITE, R.string.virus_title, R.drawable.ic_arrow_back_black, Color.BLACK);
        } else if (f instanceof VirusResultFragment) {
            // Branches are checked in order. Any threat gives the danger colours; otherwise a
            // non-zero status code gives warning, then cleanup beans give warning, and else safe.
            // For example, no threats, status 0 and 2 beans pick the third branch.
            // VirusResultFragment.updateCounts uses danger for a status code, so the bars can
            // change colour once counts refresh.
            if (VirusScanActivity.getScanner(activity) != null && VirusScanActivity.getScanner(activity).getVirusCount() != 0) {
                StatusBarUtils.setStatusBarColor(activity, ResourceUtils.getColor(activity, R.color.danger_color));
                activity.setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_danger_color),
                        R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);
            } else if (VirusScanActivity.getScanner(activity) != null && VirusScanActivity.getScanner(activity).getStatusCode() != 0) {
                StatusBarUtils.setStatusBarColor(activity, ResourceUtils.getColor(activity, R.color.warning_color));
                activity.setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_warning_color),
                        R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);

            } else if(VirusScanActivity.getCleaner(activity) != null && VirusScanActivity.getCleaner(activity).getBeanCount()!=0){
                StatusBarUtils.setStatusBarColor(activity, ResourceUtils.getColor(activity, R.color.warning_color));
                activity.setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_warning_color),
                        R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);
            } else {
                StatusBarUtils.setStatusBarColor(activity, ResourceUtils.getColor(activity, R.color.virus_safe_color));
                activity.setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_safe_color),
                        R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);
            }
        } else if (f instanceof ResultFragment) {
            // The dialog-shown flag is set before triggerShowResultPage runs, so that call already
            // sees it as true.
            VirusScanActivity.setDialogShown(activity, true);
            VirusScanActivity.triggerShowResultPage(activity);
            activity.setToolbarStyle(Color.WHITE, R.string.virus_title, R.drawable.ic_arrow_back_black, Color.BLACK);
        }
    }
}
