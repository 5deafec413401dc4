/*
 * Shows one web page in a WebView. setupWebView reads the URL, title and overload flag from intent
 * extras, configures the view and loads the page. The presenter built by createPresenter receives
 * pause and resume calls and can load further URLs through loadUrlInternal, which reaches loadUrl.
 * initData must run initView before setupWebView, because the latter uses the views it finds. The
 * static accessors expose the view, the error layout and the overload flag to callers that hold an
 * activity reference.
 */
package com.module.browsermodule.ui.setting;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.module.browsermodule.R;
import com.briveto.baselibrary.base.BaseViewActivity;

import app.module.browser.ui.setting.mvp.BrowserView;
import app.module.browser.ui.setting.mvp.BrowserPresenter;
import app.module.browser.ui.setting.BrowserWebViewClient;
import app.module.browser.ui.setting.BrowserDownloadListener;
import app.module.browser.util.ConnectivityChecker;

/**
 * 浏览器容器activity
 */

public class BrowserActivity extends BaseViewActivity<BrowserPresenter> implements BrowserView {

  public static final String TAG = "BrowserActivity";

  /**
   * Keys are prefixed with TAG, giving for example BrowserActivity.EXTRA_URL.
   */
  public static final String extraUrlKey = TAG + ".EXTRA_URL";

  public static final String extraTitleKey = TAG + ".EXTRA_TITLE";

  public static final String extraOverloadKey = TAG + ".EXTRA_OVERLOAD";

  public Toolbar toolbar;

  public WebView webView;

  public View networkErrorView;

  public String url;

  /**
   * True when the extra is missing.
   */
  public boolean overload;

  /**
   * Built at construction with this activity, before any view exists.
   */
  public WebViewClient webViewClient = new BrowserWebViewClient(this);

  /**
   * Back first steps through the page history; only when the WebView cannot go back is the key
   * passed on to the default handling.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The toolbar's up arrow closes the activity.
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public int getLayoutId() {
    return R.layout.browser_privacy_activity;
  }

  @Override
  public void initData() {
    initView();
    initToolbar();
    setupWebView();
  }

  @Override
  public void initView() {
    toolbar = (Toolbar) findViewById(R.id.common_toolbar);
    webView = (WebView) findViewById(R.id.browser_web);
    networkErrorView = findViewById(R.id.network_no_info_layout);
  }

  public void initToolbar() {
    if (toolbar != null) setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public BrowserPresenter createPresenter() {
    return new BrowserPresenter(this);
  }

  @Override
  public void loadUrl(String url) {
    if (null != webView) {
      webView.loadUrl(url);
    }
  }

  public final void setupWebView() {
    url = getIntent().getStringExtra(extraUrlKey);
    String title = getIntent().getStringExtra(extraTitleKey);
    overload = getIntent().getBooleanExtra(extraOverloadKey, true);
    setTitle(title);
    // When offline, the error layout replaces the page and the progress dialog is dismissed, but
    // the WebView is still configured and loadUrl still runs.
    if (!ConnectivityChecker.isConnected()) {
      networkErrorView.setVisibility(View.VISIBLE);
      webView.setVisibility(View.INVISIBLE);
      dismissProgressDialog();
    }
    webView.setWebViewClient(webViewClient);
    // 下载监听
    webView.setDownloadListener(new BrowserDownloadListener(this));
    WebSettings s = webView.getSettings();
    // 设置only one column to fit the screen size支持手机页面适配
    s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    s.setJavaScriptEnabled(true); // 支持JavaScript
    s.setDomStorageEnabled(true);
    // support zoom
    s.setSupportZoom(true); // 支持缩放
    s.setBuiltInZoomControls(true); // 原网页基础上可以缩放
    s.setDisplayZoomControls(false); // 去除缩放按钮
    // A wide viewport combined with overview mode zooms pages out to fit the screen width.
    s.setUseWideViewPort(true);
    s.setLoadWithOverviewMode(true); // 页面自适应手机屏幕
    webView.loadUrl(url);
  }

  /**
   * The URL goes through the presenter rather than straight to the WebView; nothing happens before
   * the presenter exists.
   */
  public static void sendLoadUrl(BrowserActivity activity, String url) {
    activity.loadUrlInternal(url);
  }

  public final void loadUrlInternal(String url) {
    if (null != presenter) {
      presenter.loadUrl(url);
    }

  }

  public static View getNetworkErrorView(BrowserActivity activity) {
    return activity.networkErrorView;
  }

  public static WebView getWebView(BrowserActivity activity) {
    return activity.webView;
  }

  public static boolean isOverload(BrowserActivity activity) {
    return activity.overload;
  }
}
