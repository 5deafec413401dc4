package app.settings;

import android.view.View;

import com.module.other.LanguageActivity;

/**
 * 为 LanguageActivity 的返回按钮添加点击监听器，实现 View.OnClickListener.
 */
public class FinishLanguageClickListener implements View.OnClickListener {
    /**
     * 持有 LanguageActivity，点击时需要调用对应的finish方法.
     */
    public final LanguageActivity activity;

    /**
     * @param activity 持有该监听器的 LanguageActivity
     */
    public FinishLanguageClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击后关闭页面.
     *
     * @param view view 必须重写参数，但不会用到.
     */
    @Override
    public void onClick(View view) {
        // Finishing removes LanguageActivity from the back stack. The clicked view is ignored.
        activity.finish();
    }
}
