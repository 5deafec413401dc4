/*
 * Checks a drawn gesture against the stored one before letting the user in, either to the lock
 * settings or to a locked app. The host sets packageName and fromSetting through setPackage.
 * initData then wires the back button and GesturePatternListener, schedules ShowGestureTask to
 * hand the ad container to the activity, and shows the target app's icon and label. Each finished
 * drawing reaches verifyGesture through checkPattern. The static getters give the helper classes
 * this fragment's context and ad container.
 */
package applock.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.applockmodule.R;
import com.module.applockmodule.ui.AppLockActivity;
import com.module.applockmodule.ui.GestureUnlockActivity;
import com.module.applockmodule.widget.PatternLockView;

import app.util.PackageHelper;
import app.lock.presenter.LockHistoryPresenterImpl;
import app.lock.presenter.LockHistoryView;
import app.lock.store.AppLockManager;
import app.lock.util.GestureKeyStore;
import app.base.mvp.BaseMvpFragment;
import app.ui.util.SpUtils;

import java.util.List;

public class PasswordVerifyFragment extends BaseMvpFragment<LockHistoryPresenterImpl> implements LockHistoryView {

    public FrameLayout adContainer;
    public PatternLockView patternLockView;
    public ImageView backButton;

    public String packageName;
    public boolean fromSetting;
    public ImageView iconView;
    public TextView nameView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_password;
    }

    /**
     * Expects the host to be a GestureUnlockActivity and initView to have bound the views already.
     */
    @Override
    public void initData() {
        ((GestureUnlockActivity) context).hideActionBar();
        backButton.setOnClickListener(new BackClickListener(this));
        patternLockView.setLockApp(false);
        patternLockView.setOnDrawFinishedListener(new GesturePatternListener(this));
        // The ad container is attached 200 ms later rather than here.
        handler.postDelayed(new ShowGestureTask(this), 200);

        // Without a package name the icon and label stay unset.
        if (packageName == null || packageName.isEmpty()) return;

        try {
            //显示Icon图标。
            iconView.setImageDrawable(PackageHelper.instance.getAppIcon(context, packageName));

            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);

            nameView.setText(pm.getApplicationLabel(ai).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LockHistoryPresenterImpl createPresenter() {
        return new LockHistoryPresenterImpl();
    }

    /**
     * Must be called before initData runs, since initData and verifyGesture both read these
     * fields.
     */
    public void setPackage(String packageName, boolean fromSetting) {
        this.packageName = packageName;
        this.fromSetting = fromSetting;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        iconView = rootView.findViewById(R.id.img_icon);
        nameView = rootView.findViewById(R.id.text_name);
        adContainer = rootView.findViewById(R.id.containerAd);
        patternLockView = rootView.findViewById(R.id.lock_view);
        backButton = rootView.findViewById(R.id.btn_back);
    }

    public View getAdContainerView() {
        return adContainer;
    }

    public final boolean verifyGesture(boolean drawEnd, List<Integer> patternMD5) {

        boolean correct = GestureKeyStore.isGestureCorrect(getContext(), patternMD5);

        if (correct) {
            // Coming from settings, a match only reopens AppLockActivity, with no unlock record or
            // broadcast.
            if (fromSetting) {
                ((GestureUnlockActivity) context).finish();
                startActivity(new Intent(context, AppLockActivity.class));
                return true;
            }

            // On a match for an app, the time and package are saved to preferences and sent in an
            // "UNLOCK_ACTION" broadcast. The app's stored isLocked flag is then cleared through
            // AppLockManager before the screen closes.
            SpUtils.getInstance(context).putLong("lock_curr_milliseconds", System.currentTimeMillis());
            SpUtils.getInstance(context).putString("last_load_package_name", packageName);

            Intent intentBroadcast = new Intent("UNLOCK_ACTION");
            intentBroadcast.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
            intentBroadcast.putExtra("LOCK_SERVICE_LASTAPP", packageName);
            context.sendBroadcast(intentBroadcast);

            AppLockManager.getInstance(context).unlockApp(packageName);
            ((GestureUnlockActivity) context).finish();
        } else {
            // A wrong drawing stays visible for 300 ms before it is cleared.
            handler.postDelayed(() -> patternLockView.clearPattern(), 300);
        }
        return correct;
    }

    /**
     * Returns the same context as getLockContext and getAppContext; BackClickListener,
     * GesturePatternListener and ShowGestureTask each use a different one of the three.
     */
    public static Context getHostContext(PasswordVerifyFragment instance) {
        return instance.context;
    }

    public static Context getLockContext(PasswordVerifyFragment instance) {
        return instance.context;
    }

    public static FrameLayout getAdContainer(PasswordVerifyFragment instance) {
        return instance.adContainer;
    }

    public static Context getAppContext(PasswordVerifyFragment instance) {
        return instance.context;
    }

    public static boolean checkPattern(PasswordVerifyFragment instance, boolean isFingerOnScreen, List list) {
        return instance.verifyGesture(isFingerOnScreen, list);
    }
}
