/*
 * Shows the activity_bye layout, whose id it gives its base class through getLayoutId, and sets
 * the status bar to the common white color.
 */
package com.security.comm.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.security.comm.R;
import com.briveto.baselibrary.base.BaseActivity;

import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;

public class ByeByeActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.common_white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bye;
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base class's teardown.
        super.onDestroy();
    }
}
