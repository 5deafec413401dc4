/*
 * Lets the user set the lock gesture by drawing it twice. resetPattern attaches a
 * PatternSetupListener, which filters out short drawings and passes the rest to handlePattern. The
 * first drawing is stored as a string in firstPattern and the title switches to the confirm
 * prompt; the next drawing is compared with it. A match saves the gesture, marks the lock as set,
 * opens AppLockActivity and starts LockService; a mismatch shows an error hint and waits for
 * another try.
 */
package applock.lock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.module.applockmodule.R;
import com.module.applockmodule.service.LockService;
import com.module.applockmodule.ui.AppLockActivity;
import com.module.applockmodule.widget.PatternLockView;

import app.util.AnalyticsTracker;
import app.lock.presenter.LockTimePresenterImpl;
import app.lock.presenter.LockTimeView;
import app.lock.util.GestureKeyStore;
import app.base.mvp.BaseMvpFragment;
import app.ui.util.SpUtils;

import java.util.List;

public class PasswordSettingFragment extends BaseMvpFragment<LockTimePresenterImpl> implements LockTimeView {
    private static final int FIRST_STEP = 1;
    private static final int SECOND_STEP = 2;
    static final int DRAW_2_TIMES = 2;

    public PatternLockView patternLockView;
    public TextView titleView;
    public TextView hintView;
    public int mode = DRAW_2_TIMES, step = FIRST_STEP;
    public String firstPattern;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_password;
    }

    @Override
    public void initData() {

        resetPattern();
    }

    /**
     * Needs patternLockView, which initView assigns, so it only works after the views are bound.
     * Clearing firstPattern makes the next drawing count as the first one again.
     */
    public void resetPattern() {
        step = FIRST_STEP;
        firstPattern = "";
        mode = DRAW_2_TIMES;
        patternLockView.clearPattern();
        patternLockView.setVisibility(View.VISIBLE);
        patternLockView.setOnDrawFinishedListener(new PatternSetupListener(this));
    }

    /**
     * Returns true only when a second drawing matches the first; every other path returns false.
     */
    public final boolean handlePattern(List<Integer> pattern, int mode) {
        // A non-empty firstPattern means this drawing is the confirmation.
        if (!TextUtils.isEmpty(firstPattern)) {
            String secondPattern = GestureKeyStore.gestureToString(pattern);
            if (TextUtils.equals(firstPattern, secondPattern)) {
                SpUtils.getInstance(context).putBoolean("app_lock_state", true);
                ((Activity) context).finish();
                AnalyticsTracker.trackEvent(AnalyticsTracker.applockSetSuccessEvent);
                startActivity(new Intent(context, AppLockActivity.class));
                step = FIRST_STEP;
                firstPattern = "";

                GestureKeyStore.saveGesture(context, pattern);
                // Android O and later limit plain startService calls from apps, so
                // startForegroundService is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, LockService.class));
                } else {
                    context.startService(new Intent(context, LockService.class));
                }
                return true;
            }
            // On a mismatch firstPattern is kept, so the user can retry the confirmation without
            // drawing the first pattern again.
            hintView.setTextColor(getResources().getColor(R.color.applock_password_pattern_wrong));
            hintView.setText(R.string.applock_setting_hint_2);
            hintView.setVisibility(View.VISIBLE);
            patternLockView.clearPattern();
        } else {
            step = SECOND_STEP;
            firstPattern = GestureKeyStore.gestureToString(pattern);
            // PatternSetupListener always passes DRAW_2_TIMES, so after a first drawing the view
            // is cleared and the confirm prompt is shown.
            if (mode == DRAW_2_TIMES) {
                patternLockView.clearPattern();
                showFirstStepHint();
            }
        }
        return false;
    }

    public final void showFirstStepHint() {
        titleView.setText(R.string.applock_setting_pd_2);
        hintView.setVisibility(View.INVISIBLE);
    }

    @Override
    public LockTimePresenterImpl createPresenter() {
        return new LockTimePresenterImpl();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        titleView = rootView.findViewById(R.id.textMain);
        hintView = rootView.findViewById(R.id.textSecond);
        patternLockView = rootView.findViewById(R.id.lock_view);
    }

    public static PatternLockView getPatternLockView(PasswordSettingFragment instance) {
        return instance.patternLockView;
    }

    /**
     * Static entry point used by PatternSetupListener; the int is passed through as
     * handlePattern's mode.
     */
    public static boolean verifyPattern(PasswordSettingFragment instance, List list, int value) {
        return instance.handlePattern(list, value);
    }
}
