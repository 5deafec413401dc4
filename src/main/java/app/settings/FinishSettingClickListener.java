package app.settings;

import android.view.View;

import com.module.other.SettingActivity;

/**
 * 为 SettingActivity 中的 setting_back Clicked事件 添加监听器，实现 View.OnClickListener.
 */
public class FinishSettingClickListener implements View.OnClickListener {
    /**
     * 持有 SettingActivity，退出时需要调用对应的finish方法.
     */
    public final SettingActivity activity;

    /**
     * @param activity 持有该监听器的 SettingActivity
     */
    public FinishSettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击后关闭页面.
     *
     * @param view view 必须重写参数，但不会用到.
     */
    @Override
    public void onClick(View view) {
        // Finishing removes SettingActivity from the back stack. The clicked view is ignored by
        // this listener.
        activity.finish();
    }
}
