/*
 * Shows a single web page in a full-screen activity with a title bar whose back button closes it.
 * Callers launch it through start, which packs the URL and title into the intent. onCreate reads
 * them back and inflates the layout. initViews then binds the views, configures the WebView and
 * loads the URL, so both fields must be filled before initViews runs.
 */
package com.nordabex.sdk.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import lib.sdk.core.ui.web.PageWebViewClient;

import com.nordabex.sdk.R;
import com.nordabex.sdk.ui.widget.TitleBarWidget;

import support.ui.statusbar.StatusBarHelper;

public class WebViewActivity extends AppCompatActivity {

    public TitleBarWidget titleBar;
    public WebView webView;
    public ProgressBar progressBar;

    public String url;
    public String title;


    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.qury_activity_web_view);

        Intent intent = getIntent();
        url = intent.getStringExtra("URL");
        title = intent.getStringExtra("TITLE");
        intent.getStringExtra("QUERY");
        intent.getStringExtra("SESSION_ID");
        intent.getStringExtra("APP_PACKAGE_ID");
        intent.getStringExtra("ITEM_ID");
        intent.getBooleanExtra("IS_QUERY", true);

        // This runs after setContentView and after the extras are read, because it looks up views
        // in the inflated layout and uses url and title.
        initViews();
    }

    public static ProgressBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

    // Returns the given flag unchanged.
    public static boolean setPageLoaded(WebViewActivity activity, boolean loaded) {
        return loaded;
    }

    public final void initViews() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.qury_color_gray_FF), true);

        titleBar = findViewById(R.id.qury_web_title);
        webView = findViewById(R.id.qury_web_view);
        progressBar = findViewById(R.id.qury_web_process);

        titleBar.setTitle(title);
        titleBar.setLeftButton(R.drawable.qury_ic_back_black, this::onBackClick);
        webView.setVerticalScrollBarEnabled(false);

        // The three named JavaScript interfaces are removed before JavaScript is enabled and the
        // page is loaded, so page scripts cannot call objects registered under those names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.loadUrl(url);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static void start(Context context, String url, String title) {
        // A null or empty URL makes this a no-op, so no intent is built and nothing starts; a null
        // title is still passed through.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", url);
            bundle.putString("TITLE", title);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(context, WebViewActivity.class);
            context.startActivity(intent);
        }
    }
}
