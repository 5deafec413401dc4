/*
 * Opens a link in a Custom Tab, falling back to WebViewActivity when no Custom Tabs provider
 * package is found. load stores the target and title, binds to the provider service if no client
 * exists yet, and pre-warms the URL through a session once a client is connected. It then posts
 * the actual opening to the UI thread. The shared TabSessionHolder keeps the connection, client
 * and session between loads, and release unbinds and drops them and clears the singleton so that
 * getInstance builds a fresh manager.
 */
package app.chrometab;

import android.util.Log;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import app.action.SearchUtils;

import com.nordabex.sdk.R;
import com.nordabex.sdk.ui.webview.WebViewActivity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import util.log.Logger;

public class ChromeTabManager {
    /**
     * A soft reference keeps the long-lived singleton from holding the activity in memory on its
     * own.
     */
    public SoftReference<Activity> activityRef;
    public static ChromeTabManager instance;
    public String url;
    public String title;
    public CustomTabsSession session;
    public CustomTabsCallback callback = new TabCallback(this);
    public TabSessionHolder holder = new TabSessionHolder();

    /**
     * params: url, title
     */
    public void load(Activity activity, String url, String title) {
        activityRef = new SoftReference<>(activity);
        this.url = TextUtils.isEmpty(url) ? "" : (url.contains("http") ? url : "http://" + url);
        this.title = title;
        Context context = activityRef.get();
        // Binding completes asynchronously, so on the first load the client below is still null
        // and no pre-warm happens; later loads reuse the connected client.
        if (holder.client == null && context != null) {
            String packageName = SearchUtils.findCustomTabsPackage(context);
            if (packageName != null) {
                holder.connection = new TabServiceConnection(holder);
                CustomTabsClient.bindCustomTabsService(context, packageName, holder.connection);
            }
        }
        Uri uri = Uri.parse(this.url);
        if (holder.client != null) {
            CustomTabsSession tabSession = holder.getOrCreateSession(callback);
            if (tabSession != null) {
                // mayLaunchUrl lets the provider start loading the page before the tab is shown.
                tabSession.mayLaunchUrl(uri, null, null);
            }
        }
        postOpenTab();
    }

    public void release() {
        instance = null;
        if (null != activityRef && null != activityRef.get()) {
            if (null != holder) {
                Activity activity = activityRef.get();
                CustomTabsServiceConnection connection = holder.connection;
                if (null != connection) {
                    // Unbinding uses the stored activity; if it is gone, the holder is dropped
                    // without an unbind call.
                    activity.unbindService(connection);
                    holder.client = null;
                    holder.session = null;
                    holder.connection = null;
                }
            }
        }
        callback = null;
        if (null != this.holder) {
            this.holder.setListener(null);
            this.holder = null;
        }
        session = null;
    }

    private void openTab() {
        // After release the holder is null, so opening goes straight to WebViewActivity.
        if (null == holder) {
            WebViewActivity.start(activityRef.get(), url, title);
            return;
        }
        boolean sucInChrome = false;
        final Activity activity = activityRef.get();
        if (activity != null) {

            session = holder.getOrCreateSession(callback);
            WeakReference<CustomTabsSession> session = new WeakReference<>(this.session);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(this.session);
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.qury_ic_back_white);
            builder.setCloseButtonIcon(bitmap)
                    .setShowTitle(true);
            builder.setToolbarColor(Color.WHITE);
            builder.setSecondaryToolbarColor(Color.WHITE);


            CustomTabsIntent customTabsIntent = builder.build();
            Intent intent = customTabsIntent.intent;
            // Keeps the URL bar from hiding while the page scrolls.
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
            Uri uri = Uri.parse(url);


            String packageName = SearchUtils.findCustomTabsPackage(activity);
            if (null == packageName) {
                WebViewActivity.start(activity, url, title);
            } else {
                // Pinning the intent to the found package makes launchUrl target that provider.
                intent.setPackage(packageName);
                customTabsIntent.launchUrl(activity, uri);
                sucInChrome = true;
            }

        }
        if (!sucInChrome && null != activityRef.get()) {
            Logger.post(Log.DEBUG, "CommonChromeTab", "Using Chrome Tab open url failed, replace with WebViewActivity");

        }
    }

    /**
     * Double-checked lazy creation of the shared instance; release sets it back to null so a later
     * call creates a new one.
     */
    public static ChromeTabManager getInstance() {
        if (null == instance) {
            synchronized (ChromeTabManager.class) {
                if (null == instance) {
                    instance = new ChromeTabManager();
                }
            }
        }
        return instance;
    }


    public final void postOpenTab() {
        // openTab runs later on the UI thread, so it reads url, title and holder as they are at
        // that moment rather than at the time of the load call.
        SearchUtils.postOnUiThread(() -> openTab());
    }
}
