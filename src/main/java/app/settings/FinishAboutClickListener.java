package app.settings;

import android.view.View;

import com.module.other.AboutActivity;

/**
 * 为 AboutActivity 的返回按钮添加点击监听器，实现 View.OnClickListener.
 */
public class FinishAboutClickListener implements View.OnClickListener {
    /**
     * 持有 AboutActivity，点击时需要调用对应的finish方法.
     */
    public final AboutActivity activity;

    /**
     * @param activity 持有该监听器的 AboutActivity
     */
    public FinishAboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击后关闭页面.
     *
     * @param view view 必须重写参数，但不会用到.
     */
    @Override
    public void onClick(View view) {
        // Finishing removes AboutActivity from the back stack. The clicked view is ignored.
        activity.finish();
    }
}
