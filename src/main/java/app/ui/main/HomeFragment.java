/*
 * Drives the home screen. It binds four feature cards and a center card, tints the background by
 * the time since the last saved clean, and spins two background images. Card taps route to feature
 * screens through route paths. On view creation it also starts a consent-status refresh and
 * compares a stored update config with the installed version code. Listener classes reach the
 * inherited context through the five static accessors, which all return the same field.
 */
package app.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.security.boost.clean.antivirus.free.R;

import app.base.mvp.BaseFragment;
import app.consent.ConsentManager2;
import app.prefs.AdConfigStore;
import app.prefs.CleanTimePrefs;
import app.sdk.remote.response.UpdateModel;
import app.update.UpdateDialog;
import app.util.SystemUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    public AppCompatTextView toolbarTitle;

    public ConstraintLayout virusCard;
    public ConstraintLayout boostCard;
    public ConstraintLayout cpuCard;
    public ConstraintLayout batteryCard;
    public ConstraintLayout centerCard;

    public ImageView  bgImageOne;
    public ImageView  bgImageTwo;
    public ImageView iconImage;
    public ConstraintLayout rootLayout;

    // Context accessors used by the dialog and consent listeners
    public static Context getActivityContext(HomeFragment fragment) {
        return fragment.context;
    }

    public static Context getHostContext(HomeFragment fragment) {
        return fragment.context;
    }

    public static Context getAppContext(HomeFragment fragment) {
        return fragment.context;
    }

    public static Context getRootContext(HomeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext(HomeFragment fragment) {
        return fragment.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews has to run first. updateBackground reads rootLayout and toolbarTitle, and
        // startRotateAnimation targets bgImageOne and bgImageTwo, all of which are assigned there.
        bindViews(view);
        updateBackground();

        loadConsentForm();
        checkUpdate();

        startRotateAnimation();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onViewCreated, while the views are still null.
        // updateBackground then returns early, and onViewCreated applies the tint later.
        if (isVisibleToUser) {
            updateBackground();
        }
    }

    public final void loadConsentForm() {
        // Both listeners share this one manager. The form callback can then fetch the form that
        // ConsentUpdateListener asked this same manager to show.
        ConsentManager2 consentManager = new ConsentManager2();
        consentManager.setUpdateListener(new ConsentUpdateListener(this, consentManager));
        consentManager.setFormListener(new ConsentFormCallback(this, consentManager));
        consentManager.requestConsentUpdate(context.getApplicationContext());
    }

    /**
     * check update
     */
    public final void checkUpdate() {
        // The forced version is checked first. With forceVersion 30 and latestVersion 32, an
        // installed versionCode of 28 gets a forced dialog, 30 gets an optional one, and 32 or
        // more gets none.
        UpdateModel response = AdConfigStore.getCommUpdateConfig();
        int versionCode = SystemUtils.getAppVersionCode(context);
        // A version string that is not an integer, or a null config, throws inside this try. The
        // exception is only printed, so no dialog appears.
        try {
            if (Integer.parseInt(response.getForceVersion()) > versionCode
                ) {
                // Both branches pass latestVersion as the third argument, which showUpdateDialog
                // displays with a "V" prefix.
                showUpdateDialog(response.getTitle(), response.getDes(), response.getLatestVersion(), true, response.getPath());
            } else if (Integer.parseInt(response.getLatestVersion()) > versionCode
                ) {
                showUpdateDialog(response.getTitle(), response.getDes(), response.getLatestVersion(), false, response.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * show update dialog
     */
    public final void showUpdateDialog(String versionName, String info, String size, boolean forceUpdate, String filePath) {
        final UpdateDialog updateDialog = new UpdateDialog(context);
        // forceUpdate decides whether tapping update dismisses the dialog and whether closing it
        // finishes the activity. filePath becomes the toast text.
        updateDialog.buildDialog(versionName, info, "V" + size, new ResultDialogListener(this, updateDialog, forceUpdate, filePath));
        updateDialog.show();
    }


    public final void startRotateAnimation() {
        // Each image turns from 0 to 360 degrees in 6000 ms, linearly and forever. That is a
        // steady 60 degrees per second, with no easing at the loop point.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(bgImageOne, "rotation", 0f, 360f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(6000);

        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(bgImageTwo, "rotation", 0f, 360f);
        rotation2.setRepeatCount(ValueAnimator.INFINITE);
        rotation2.setInterpolator(new LinearInterpolator());
        rotation2.setDuration(6000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotation, rotation2);
        animatorSet.start();
        animators.add(animatorSet);
    }

    public final void updateBackground() {
        if (rootLayout == null || toolbarTitle == null) {
            return;
        }

        // 4*60*60*1000 is 14,400,000 ms, and the yellow threshold is 7,200,000 ms. A last clean
        // five hours ago gives red, three hours gives yellow and one hour gives blue. Checking the
        // larger threshold first keeps red out of the yellow branch.
        if (System.currentTimeMillis() - CleanTimePrefs.getCleanLastSaveTime() > 4 * 60 * 60 * 1000) {
            rootLayout.setBackgroundResource(R.color.main_bg_red);
            toolbarTitle.setBackgroundResource(R.color.main_bg_red);

        } else if (System.currentTimeMillis() - CleanTimePrefs.getCleanLastSaveTime() > 2 * 60 * 60 * 1000) {
            rootLayout.setBackgroundResource(R.color.main_bg_yellow);
            toolbarTitle.setBackgroundResource(R.color.main_bg_yellow);

        } else {
            rootLayout.setBackgroundResource(R.color.main_bg_blue);
            toolbarTitle.setBackgroundResource(R.color.main_bg_blue);

        }
    }

    public final void bindViews(View view) {
        toolbarTitle = view.findViewById(R.id.main_tool_bar);
        toolbarTitle.setText(getString(R.string.application_name).toUpperCase());

        rootLayout = view.findViewById(R.id.root_layout);
        virusCard = view.findViewById(R.id.main_home_virus);
        boostCard = view.findViewById(R.id.main_home_boost);
        cpuCard = view.findViewById(R.id.main_home_cpu);
        batteryCard = view.findViewById(R.id.main_home_battery);
        centerCard = view.findViewById(R.id.main_center);

        bgImageOne = view.findViewById(R.id.img_bg_1);
        bgImageTwo = view.findViewById(R.id.img_bg_2);
        iconImage = view.findViewById(R.id.img_icon);
        // All five cards share this fragment as their click listener, and onClick tells them apart
        // by view id.
        virusCard.setOnClickListener(this);
        boostCard.setOnClickListener(this);
        cpuCard.setOnClickListener(this);
        batteryCard.setOnClickListener(this);
        centerCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_home_virus) {
            ARouter.getInstance().build("/lib_virus/virusscanactivity").navigation();
        } else if (v.getId() == R.id.main_home_boost) {
            ARouter.getInstance().build("/lib_memory/memoryactivity").navigation();
        } else if (v.getId() == R.id.main_home_cpu) {
            ARouter.getInstance().build("/lib_cpu/cpuactivity").navigation();
        } else if (v.getId() == R.id.main_home_battery) {
            ARouter.getInstance().build("/lib_battery/batteryactivity").navigation();
        } else if (v.getId() == R.id.main_center) {
            // Asks for external storage read and write first. CleanPermissionListener navigates
            // only after both are granted.
            final com.qw.soul.permission.bean.Permissions request = com.qw.soul.permission.bean.Permissions.build("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(request, new CleanPermissionListener(this));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the last clean time whenever the screen comes back to the front.
        updateBackground();
    }

}
