/*
 * Shows the search settings screen. On creation it styles the toolbar and status bar, attaches a
 * SafeSettingFragment to the common content container, and builds a SafeSettingPresenter from a
 * new SearchManager and that fragment.
 */
package com.module.browsermodule.ui.setting;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.module.browsermodule.R;
import com.briveto.baselibrary.base.BaseActivity;

import browser.search.SearchManager;
import app.module.browser.ui.setting.SafeSettingFragment;
import app.util.FragmentUtils;
import app.ui.util.StatusBarUtils;

/**
 * 搜索的设置界面
 */

public class BrowserSafeSettingActivity extends BaseActivity {
  
  public Toolbar toolbar;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupContent();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.common_activity;
  }
  
  public void setupToolbar() {
    toolbar = (Toolbar) findViewById(R.id.common_toolbar);
    StatusBarUtils.setStatusBarColor(BrowserSafeSettingActivity.this, getResources().getColor(R.color.browser_safe_status_bar_color));
    // Title, background and action bar are applied only when the layout has a toolbar; the status
    // bar color is set regardless.
    if (null != toolbar) {
      toolbar.setTitle(getString(R.string.browser_safe_search_setting));
      toolbar.setBackgroundResource(R.color.browser_safe_layout_bg_color);
      setSupportActionBar(toolbar);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }
  
  public void setupContent() {
    setupToolbar();
    // A fragment already restored by the fragment manager is reused. A new presenter is still
    // built on every call, and no reference to it is kept here.
    SafeSettingFragment fg = (SafeSettingFragment) getSupportFragmentManager()
            .findFragmentById(R.id.common_content_layout);
    if (fg == null) {
      fg = SafeSettingFragment.newInstance();
      FragmentUtils.addFragment(getSupportFragmentManager(), fg, R.id.common_content_layout);
    }
    new app.module.browser.ui.setting.mvp.SafeSettingPresenter(new SearchManager(this), fg);
    
  }
}
