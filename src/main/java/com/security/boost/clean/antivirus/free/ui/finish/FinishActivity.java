/*
 * A screen shown at the end of a flow that keeps its live instance in a static field so other code
 * can close it. Creating it tints the status bar and, when the application object is an
 * AppApplication, calls its showInterstitialAd. It swallows the back key, so it closes only
 * through finish, for example via finishIfRunning.
 */
package com.security.boost.clean.antivirus.free.ui.finish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.security.boost.clean.antivirus.free.AppApplication;
import com.security.boost.clean.antivirus.free.R;
import com.briveto.baselibrary.BaseApplication;
import com.briveto.baselibrary.base.BaseActivity;

import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;

public class FinishActivity extends BaseActivity {
    public static FinishActivity instance;

    public static void start(Context context) {
        Intent intent = new Intent(context, FinishActivity.class);
        // A non-activity context such as the application has no task to join, so startActivity
        // needs FLAG_ACTIVITY_NEW_TASK there or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Does nothing when no instance is open; clearing the field here and in onDestroy keeps the
     * static from pointing at a finished activity.
     */
    public static void finishIfRunning() {
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A later instance overwrites this one, so only the newest can be closed through
        // finishIfRunning.
        instance = this;
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.main_color));
        // The cast happens only after the instanceof check, so another application type simply
        // skips the call.
        if (BaseApplication.getInstance() instanceof AppApplication) {
            ((AppApplication) BaseApplication.getInstance()).showInterstitialAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the back key so this screen can only be closed from code
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish;
    }
}
