/*
 * Handles the two callbacks of the end-view animation started by ScaleEndListener. When the view
 * is covered, it sets the host activity's status bar to dark mode in the main color, sets a white
 * back arrow and tint on the toolbar, and shows the original title. When the animation ends, it
 * posts a CacheRecord on the event bus.
 */
package app.result.ui;

import android.graphics.Color;
import android.view.View;

import com.security.comm.R;
import com.security.comm.base.BaseResultActivity;
import com.security.comm.widget.SplashEndView;

import d.t.c.store.EventBusManager;
import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;
import app.model2.CacheRecord;

public class EndViewListener implements SplashEndView.SplashEndListener {
    public final ScaleEndListener owner;

    public EndViewListener(ScaleEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCovered() {
        // Every Context accessor used here returns the same fragment context, so this one
        // instanceof check makes each cast below hold.
        if (ResultFragment.getInfoContext(owner.fragment) instanceof BaseResultActivity) {
            StatusBarUtils.setDarkMode((BaseResultActivity) ResultFragment.getArgsContext(owner.fragment));
            StatusBarUtils.setStatusBarColor((BaseResultActivity) ResultFragment.getDetailContext(owner.fragment), ResourceUtils.getColor(ResultFragment.getHostContext(owner.fragment), R.color.main_color));
            ((BaseResultActivity) ResultFragment.getFragmentContext(owner.fragment)).setToolbarStyleNoTitle(0, R.drawable.ic_arrow_back_white, Color.WHITE);
            ResultFragment.getOrgTitle(owner.fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd() {
        // 发送缓存消息
        EventBusManager.getInstance().post(new CacheRecord());
    }
}
