/*
 * Implements the shared click flow for search result cards, with subclasses supplying the link,
 * package id, web title, report params and event hooks. On click it reports the event and sends
 * the report params as JSON to the search data service. It then tries to open the link in the
 * installed app of that package and otherwise in a browser tab. A registered QuryClickListener may
 * take over either path before the default handling runs.
 */
package app.card;

import android.util.Log;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.action.SearchUtils;
import app.chrometab.ChromeTabManager;
import app.json.DelegateService;
import app.json.GsonHolder;
import app.report.SearchDataService;

import com.nordabex.sdk.core.QuryClickListener;

import java.util.Map;

import util.log.Logger;

public abstract class CardClickListener implements View.OnClickListener {
    public Context context;

    public CardClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Without a link there is nothing to open, so the click is ignored entirely, reports
        // included.
        String link = getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }

        String packageId = getPackageId();
        // Null ids and titles become empty strings, so the later checks and listener calls never
        // receive null.
        packageId = TextUtils.isEmpty(packageId) ? "" : packageId;
        String webUrl = getWebUrl();
        webUrl = TextUtils.isEmpty(webUrl) ? "" : webUrl;

        reportClick();

        // report the click event to the server
        Map<String, String> info = getReportParams();
        if (null == info) {
            Logger.post(Log.DEBUG, "CardClickListener", "info is null in reportClickEventToServer");
        } else {
            GsonHolder gsonHolder = DelegateService.getGsonHolder();
            if (null == gsonHolder) {
                Logger.post(Log.DEBUG, "CardClickListener", "json converter is null in reportClickEventToServer");
            } else {
                SearchDataService service = SearchDataService.getInstance();
                if (null == service) {
                    Logger.post(Log.DEBUG, "CardClickListener", "service is null in reportClickEventToServer");
                } else {
                    String str;
                    try {
                        // If serialization throws, an empty JSON object is still sent, so a report
                        // goes out anyway.
                        str = gsonHolder.gson.toJson(info);
                    } catch (Throwable throwable) {
                        Logger.error("DefaultJsonConverter", throwable);
                        str = "{}";
                    }
                    service.reportClickAsync(str);
                }
            }
        }

        boolean openAppSuc = false;

        // The app path is marked possible only when an activity in the package matches the parsed
        // link URI; nothing is opened at this stage.
        if (null != context && !TextUtils.isEmpty(packageId) && !TextUtils.isEmpty(link)) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                Logger.post(Log.DEBUG, "IntentUtils", "package manager is null.");
            } else {
                Uri uri = SearchUtils.parseUri(link);
                if (uri == null) {
                    Logger.post(Log.DEBUG, "IntentUtils", "uri is null for:" + link);
                } else {
                    ActivityInfo info1 = SearchUtils.findMatchingActivity(pm, uri, packageId);
                    if (info1 != null) {
                        openAppSuc = true;
                    } else {
                        Logger.post(Log.DEBUG, "IntentUtils", "activity info is null for:" + packageId);
                    }
                }
            }
        } else {
            Logger.post(Log.DEBUG, "IntentUtils", "context or package id or url is null or empty.");
        }
        if (openAppSuc) {
            QuryClickListener clickListener = DelegateService.getClickListener();
            // A listener returning true from onTurnToApp has opened the app itself. Otherwise the
            // link is opened directly, and if that fails, control falls through to the web path
            // below.
            if (clickListener == null || (!clickListener.onTurnToApp(context, packageId, link, getAppType()))) {
                openAppSuc = SearchUtils.openUrlInApp(context, packageId, link);
            }
            if (openAppSuc) {
                onAppOpened();
                return;
            }
        }

        QuryClickListener clickListener = DelegateService.getClickListener();
        // When no listener handles the web turn, the context must be an Activity, because it is
        // cast for ChromeTabManager.
        if (clickListener == null || (!clickListener.onTurnToWeb(context, webUrl, link, getAppType()))) {
            ChromeTabManager.getInstance().load((Activity) context, link, webUrl);
        }
        // onWebOpened runs even when the listener handled the web turn itself.
        onWebOpened();
    }

    public abstract String getPackageId();

    public abstract Map<String, String> getReportParams();

    public abstract String getLink();

    public abstract int getAppType();

    public abstract String getWebUrl();

    public abstract void reportClick();

    public abstract void onAppOpened();

    public abstract void onWebOpened();
}
