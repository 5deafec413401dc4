/*
 * Screen that shows a NotifyFragment below a toolbar titled from R.string.notify_clean, with an up
 * arrow that acts as back.
 */
package com.module.notifymodule.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.module.notifymodule.R;
import com.briveto.baselibrary.base.BaseActivity;

import app.util.FragmentUtils;
import app.ui.util.StatusBarUtils;
import notify.ui.NotifyFragment;

public class NotifyManagerActivity extends BaseActivity {

    public Toolbar toolbar;


    /**
     * Can be called from any context; outside an Activity the new task flag is needed for
     * startActivity to work.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotifyManagerActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is looked up after super.onCreate, and initData then depends on it.
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);

        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow acts like the back button, and the event is still passed to the superclass.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity;
    }

    public final void initData() {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.notify_clean));
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.colorPrimary));
        // A fragment already in the container, such as one restored after recreation, is reused,
        // so a second copy is not added.
        NotifyFragment managerFragment = (NotifyFragment)
                getSupportFragmentManager().findFragmentById(R.id.common_content_layout);
        if (null == managerFragment) {
            managerFragment = NotifyFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(),managerFragment,R.id.common_content_layout);
        }
    }
}
