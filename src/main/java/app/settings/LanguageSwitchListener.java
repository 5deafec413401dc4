/*
 * Passes a settings-screen switch's checked state to AdConfigStore.setLocalChargeOpen, storing the
 * new value each time the switch is toggled.
 */
package app.settings;

import android.widget.CompoundButton;

import app.prefs.AdConfigStore;
import com.module.other.SettingActivity;

/**
 * 为 SettingActivity 中的 switch 添加监听器，实现 CompoundButton.OnCheckedChangeListener.
 */
public class LanguageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 持有该开关的 SettingActivity.
     */
    public final SettingActivity activity;

    /**
     * @param activity 持有该监听器的 SettingActivity
     */
    public LanguageSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is passed through unchanged: switching on writes true and switching off writes
        // false.
        AdConfigStore.setLocalChargeOpen(isChecked);
    }
}
