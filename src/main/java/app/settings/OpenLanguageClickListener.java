package app.settings;

import android.content.Intent;
import android.view.View;

import com.module.other.LanguageActivity;
import com.module.other.SettingActivity;

/**
 * 为 SettingActivity 中的 LanguageOpenClicked事件 添加监听器，实现 View.OnClickListener.
 */
public class OpenLanguageClickListener implements View.OnClickListener {
    /**
     * 持有 SettingActivity，用于启动 LanguageActivity.
     */
    public final SettingActivity activity;

    /**
     * @param activity 持有该监听器的 SettingActivity
     */
    public OpenLanguageClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击后打开 LanguageActivity.
     *
     * @param view view 必须重写参数，但不会用到.
     */
    @Override
    public void onClick(View view) {
        // The activity serves as the Intent's context. SettingActivity stays on the back stack, so
        // finishing LanguageActivity returns to it.
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }
}
