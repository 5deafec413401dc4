/*
 * Settings screen that wires the toolbar, an about entry, a language entry and a charge switch
 * whose first state comes from AdConfigStore. Each onResume refreshes the shown language name. A
 * SimpleItem event on languageChange recreates the activity, and onDestroy unsubscribes it from
 * the event bus.
 */
package com.module.other;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.briveto.baselibrary.base.BaseActivity;

import app.item.SimpleItem;
import app.prefs.AdConfigStore;
import app.settings.FinishSettingClickListener;
import app.settings.LanguageSwitchListener;
import app.settings.OpenAboutClickListener;
import app.settings.OpenLanguageClickListener;
import app.ui.util.LanguageUtils;
import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;
import d.t.c.store.EventBusManager;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {

    public Toolbar toolbar;
    public SwitchCompat chargeSwitch;
    public TextView languageNameText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //setStatusBarColor
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.main_color));


        //findview
        toolbar = findViewById(R.id.tool_bar);
        languageNameText = findViewById(R.id.textLanguageName);

        //set title
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.setting_title);
        }

        chargeSwitch = findViewById(R.id.setting_charge);

        //setting left back button icon
        toolbar.setNavigationOnClickListener(new FinishSettingClickListener(this));

        //about us
        findViewById(R.id.about_us).setOnClickListener(new OpenAboutClickListener(this));

        //charge switch
        chargeSwitch.setChecked(AdConfigStore.isLocalChargeOpen());
        // The listener is attached after setChecked, so setting the stored state does not fire it.
        chargeSwitch.setOnCheckedChangeListener(new LanguageSwitchListener(this));

        //language name
        findViewById(R.id.language_name).setOnClickListener(new OpenLanguageClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, SimpleItem events no longer reach languageChange, so recreate is not called
        // on a destroyed activity.
        EventBusManager.getInstance().unsubscribeSafely(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    //language
    @Subscribe
    public void languageChange(SimpleItem event) {
        //refresh activity
        this.recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored name falls back to the name from LanguageUtils; any other stored value
        // is shown as it is.
        if (AdConfigStore.getLanguageName().equals("")) {
            languageNameText.setText(LanguageUtils.getLanguageName());
        } else {
            languageNameText.setText(AdConfigStore.getLanguageName());
        }
    }

}
