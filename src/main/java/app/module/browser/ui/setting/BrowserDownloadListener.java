/*
 * Answers a web view's download by sending its URL to whatever app handles a view intent for it,
 * ignoring the user agent, disposition, type and length.
 */
package app.module.browser.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.module.browsermodule.ui.setting.BrowserActivity;

/**
 * A download link is handed to the apps that can take it.
 */
public class BrowserDownloadListener implements DownloadListener {
    private final BrowserActivity activity;

    public BrowserDownloadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A failure, such as no app taking the link, is only logged, so the page stays open.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
