/*
 * Static helpers for a search results screen. They read shared state and settings from the cache
 * and config service singletons, rank merged organic and ad results by how closely their queries
 * match, trim a card list to what fits a multiple of the screen height, open links in a chosen app
 * or Custom Tabs browser, and send analytics events. The cache, config, concurrent and report
 * service lookups all tolerate a missing singleton by logging and returning a fixed fallback. Each
 * report method posts its work to BackThread and builds its payload with RequestFactory.build plus
 * extra keys. Per-query state lives on the reportor objects: load events record the query and
 * reset click flags, response events clear the query, and click events fire once per load through
 * compareAndSet.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.factory.RequestFactory;
import util.log.Logger;
import net.garrobex.NetworkClient;
import net.garrobex.TextCallback;
import core.services.cache.CacheService;
import core.services.concurrent.BackThread;
import core.services.concurrent.ConcurrentService;
import core.services.config.ConfigService;
import app.report2.ReportService;
import event.params.EventParams;
import report.reportor.Reportor;
import report.reportor.ad.AdQueryListener;
import report.reportor.ad.AdQueryReportor;
import report.reportor.organic.OrganicListener;
import report.reportor.organic.OrganicQueryReportor;
import report.reportor.organic.OrganicSessionReportor;
import report.reportor.organic.SessionListener;
import app.search.merge.MergeResult;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.online.OnlineAdInfo;
import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.AdTilesInfo;
import com.nordabex.sdk.core.bean.search.AppItemInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;

public class SearchUtils {
    /**
     * Cached result of findCustomTabsPackage; once it is non-null, later calls return it without
     * querying the package manager. While it is null no package has been chosen, so a device with
     * no supporting browser repeats the full lookup on every call.
     */
    public static String customTabsPackage;

    /**
     * Orders two merged results; a positive value means first is the better match. A null first
     * gives Long.MIN_VALUE and a null second gives Long.MAX_VALUE, checked in that order, so two
     * nulls give MIN_VALUE. Organic queries are compared against the current query first. Only on
     * a tie are the ad queries compared, and then against first's organic query rather than the
     * current query.
     */
    public static long compareSearchNodes(MergeResult first, MergeResult second) {
        if (first == null) {
            return Long.MIN_VALUE;
        }
        if (second == null) {
            return Long.MAX_VALUE;
        }

        // compare organic result.
        long diff = compareOrganic(first.organicInfo, second.organicInfo);
        // A zero means both organic queries are equally distant from the current query, so the ad
        // results break the tie. An invalid organic result has already produced a non-zero extreme
        // and returned here.
        if (diff != 0) {
            return diff;
        }

        // compare ad result.
        return compareAd(getOrganicQuery(first.organicInfo),
                first.adInfo, second.adInfo);
    }

    /**
     * Context held by the cache service, or null when the singleton does not exist. Callers such
     * as filterByScreenHeight must check for null before use.
     */
    public static Context getApplicationContext() {
        CacheService service = CacheService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in getApplicationContext.");
            return null;
        }

        return service.getContext();
    }

    /**
     * Falls back to an empty template when no config service exists.
     */
    public static String getAutoCompleteUrlTemplate() {
        ConfigService service = ConfigService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in getAutoCompleteUrlTemplate.");
            return "";
        }

        return service.getAutoCompleteUrlTemplate();
    }

    /**
     * Latest organic search response kept by the cache service, or null without the service.
     * getOrganicSessionId and the organic load and click reports compare its query to decide
     * whether it belongs to the event being sent.
     */
    public static OnlineAppSearchInfo getCurrentOrganic() {
        CacheService service = CacheService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in getCurrentOrganic.");
            return null;
        }

        return service.getCurrentOrganic();
    }

    /**
     * Query currently held by the cache service, or empty without it. compareOrganic measures its
     * distances from this value.
     */
    public static String getCurrentQuery() {
        CacheService service = CacheService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in getCurrentQuery.");
            return "";
        }

        return service.getCurrentQuery();
    }

    /**
     * Ad tiles held by the cache service, or null when the service is missing.
     */
    public static AdTilesInfo getCurrentTiles() {
        CacheService service = CacheService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in getCurrentTiles.");
            return null;
        }

        return service.getCurrentAdTiles();
    }

    /**
     * Advertising id sent as user_id in each event built below. It is empty when the cache service
     * is missing, and events are still sent, with an empty user id.
     */
    public static String getGoogleAdId() {
        CacheService service = CacheService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in getGoogleAdId.");
            return "";
        }

        return service.getGoogleAdId();
    }

    /**
     * Configured limit, with a fallback of 2 when the config service is absent.
     */
    public static int getMaxAdsWithEmptyOrganic() {
        ConfigService service = ConfigService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in getMaxAdsWithEmptyOrganic.");
            return 2;
        }

        return service.getMaxAdsWithEmptyOrganic();
    }

    /**
     * Delay in milliseconds before a load event's reportTask runs, or 1000 when the config service
     * is absent. Both load reports pass it to BackThread.postDelayed.
     */
    public static int getValidDisplayTiggerDelayedTimeMillis() {
        ConfigService service = ConfigService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in getValidDisplayTiggerDelayedTimeMillis.");
            return 1000;
        }

        return service.getValidDisplayTriggerDelayMillis();
    }

    /**
     * Tiles ads are off unless the config service exists and enables them.
     */
    public static boolean isTilesAdEnable() {
        ConfigService service = ConfigService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in isTilesAdEnable.");
            return false;
        }

        return service.isTilesAdEnabled();
    }

    /**
     * Chooses a browser package that can host a Custom Tabs session for http links. It lists every
     * activity that handles a generic http VIEW intent and keeps those whose package also answers
     * a service intent with the Custom Tabs service action. None gives null and one gives that
     * package. With several, the user's default handler is preferred unless some resolved handler
     * is specialized; otherwise a fixed preference list of four package names decides. A non-null
     * pick is cached in customTabsPackage.
     */
    public static String findCustomTabsPackage(Context context) {
        if (customTabsPackage != null) {
            return customTabsPackage;
        }

        PackageManager pm = context.getPackageManager();
        // A plain http VIEW intent stands for any web link. It is only resolved against installed
        // activities and never launched.
        Intent serviceIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        // Package of the activity the system would launch for a web link. It stays empty when
        // nothing resolves, and an empty value skips the default-handler preference below.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(serviceIntent, 0);
        String defaultViewHandlerPackageName = "";
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }

        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(serviceIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList();

        // Probes each candidate package with an explicit service intent; a non-null resolveService
        // means the package exports a service for the Custom Tabs action.
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent1 = new Intent();
            serviceIntent1.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent1.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent1, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        // With no supporting package the cache stays null, so the next call searches again.
        if (packagesSupportingCustomTabs.isEmpty()) {
            customTabsPackage = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            customTabsPackage = packagesSupportingCustomTabs.get(0);
        } else {
            // With several candidates, the default handler wins only if it supports Custom Tabs
            // and no resolved handler is specialized.
            if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                // look for a handler that declares specific data authorities and paths.
                boolean hasSpecializedHandler = false;
                try {
                    // GET_RESOLVED_FILTER fills ResolveInfo.filter, so the matched intent filter's
                    // data authorities and paths can be counted.
                    List<ResolveInfo> handlers = context.getPackageManager()
                            .queryIntentActivities(serviceIntent, PackageManager.GET_RESOLVED_FILTER);
                    if (handlers != null && handlers.size() != 0) {
                        for (ResolveInfo resolveInfo : handlers) {
                            IntentFilter filter = resolveInfo.filter;
                            // A handler counts as specialized only when its filter names at least
                            // one data authority and at least one data path. A filter that lists
                            // only schemes has no authorities and is skipped.
                            if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0
                                    || resolveInfo.activityInfo == null) {
                                continue;
                            }
                            // One specialized handler is enough to end the search and drop the
                            // default-handler preference.
                            hasSpecializedHandler = true;
                            break;
                        }
                    }
                } catch (RuntimeException e) {
                    // A runtime failure during the query is logged and treated as finding no
                    // specialized handler, so the default can still be chosen.
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }

                // Returns early so the preference list is not consulted once the default handler
                // is accepted.
                if (!hasSpecializedHandler
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                    customTabsPackage = defaultViewHandlerPackageName;
                    return customTabsPackage;
                }
            }

            // Fixed fallback order among four package names. If none is present, customTabsPackage
            // stays null, as it was on entry.
            if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                customTabsPackage = "com.android.chrome";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                customTabsPackage = "com.chrome.beta";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                customTabsPackage = "com.chrome.dev";
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                customTabsPackage = "com.google.android.apps.chrome";
            }
        }

        return customTabsPackage;
    }

    /**
     * Keeps the leading cards whose total estimated pixel height stays within the longer screen
     * side times a configured count. Order is preserved, and the scan stops at the first card that
     * would exceed the budget. A null list returns null; an empty list or a missing context
     * returns a new empty list. Example: a 1920-pixel long side, count 2 and density 2 give a
     * 3840-pixel budget. A news card with three apps takes (62 + 3 × 78) × 2 = 592 pixels, so six
     * such cards fit (3552) and the seventh (4144) is cut.
     */
    public static List<? extends SearchAppInfo> filterByScreenHeight(List<? extends SearchAppInfo> list) {
        if (list == null) {
            Logger.post(Log.DEBUG, "DataFilter", "list is null.");
            return null;
        }

        List<SearchAppInfo> result = new ArrayList();
        if (isEmptyCollection(list)) {
            Logger.post(Log.DEBUG, "DataFilter", "list is empty.");
            return result;
        }

        Context context = getApplicationContext();
        if (context == null) {
            Logger.post(Log.DEBUG, "DataFilter", "context is null.");
            return result;
        }

        float totalHeight = 0.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Taking the larger dimension gives the same budget in portrait and landscape.
        float screenHeight = (float)(Math.max(metrics.widthPixels, metrics.heightPixels));

        // Budget of 2 screens when the config service is absent.
        float maxCount = 2.0f;
        ConfigService service = ConfigService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in getMaxResultOfScreen.");
        } else {
            maxCount = service.getMaxResultOfScreen();
        }
        Logger.post(Log.DEBUG,"DataFilter", "Height:"+ screenHeight + " Count:" + maxCount);

        // From here on, screenHeight is the pixel budget rather than the physical height.
        screenHeight *= maxCount;
        float itemHeight;

        for (SearchAppInfo info : list) {
            metrics = new DisplayMetrics();
            ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;

            // A null entry costs no height and is still added to the result, so callers may
            // receive null elements.
            if (info == null) {
                itemHeight = 0.0f;
            } else {
                // The heights below are per card type in density-independent units. They are
                // multiplied by density after the type is chosen.
                String type = getCardType(info);
                if ("CARD_NEWS".equals(type)) {
                    List<AppItemInfo> appList = info.getAppItemList();
                    if (isEmptyCollection(appList)) {
                        itemHeight = 62.0f;
                    } else {
                        // News height grows with its app rows: 62 plus 78 per app, so two apps
                        // give 218.
                        itemHeight = 62.0f + appList.size() * 78.0f;
                    }
                } else if ("CARD_WIKI".equals(type)) {
                    itemHeight = 106.0f;
                } else if ("CARD_AD_APP".equals(type)) {
                    // The cast holds because getCardType returns this type only for AdInfo
                    // instances. An ad with an image link is sized taller than a text-only one.
                    String url = ((AdInfo) info).getAdImageLink();
                    if (TextUtils.isEmpty(url)) {
                        itemHeight = 107.0f;
                    } else {
                        itemHeight = 256.0f;
                    }
                } else if ("CARD_AD_WEB".equals(type)) {
                    String url = ((AdInfo) info).getAdImageLink();
                    if (TextUtils.isEmpty(url)) {
                        itemHeight = 107.0f;
                    } else {
                        itemHeight = 263.0f;
                    }
                } else if ("CARD_AD_TILES".equals(type)) {
                    itemHeight = 200.0f;
                } else if ("CARD_AD_DIRECT".equals(type)) {
                    itemHeight = 76.0f;
                } else if ("CARD_APP_ONE".equals(type)) {
                    itemHeight = 62.0f;
                } else if ("CARD_APP_TWO".equals(type)) {
                    List<AppItemInfo> appList = info.getAppItemList();
                    if (isEmptyCollection(appList)) {
                        itemHeight = 0.0f;
                    } else {
                        // Two-app cards scale at 62 per app, so two apps take 124.
                        itemHeight = 62.0f * appList.size();
                    }
                } else if ("CARD_APP_THREE".equals(type)) {
                    itemHeight = 191.0f;
                } else {
                    // Unknown types add zero height, so they never trigger the cut.
                    itemHeight = 0.0f;
                }
            }

            float dpHeight = itemHeight * density;
            totalHeight += dpHeight;
            // The check runs before add, so the card that overflows is dropped together with every
            // card after it.
            if (totalHeight > screenHeight) {
                break;
            }
            result.add(info);
        }

        return result;

    }

    /**
     * Hands the runnable to the concurrent service's executor. A null runnable or a missing
     * service is logged and the work is dropped without running.
     */
    public static void postToExecutor(Runnable runnable) {
        if (runnable == null) {
            Logger.post(Log.DEBUG, "Executors", "runnable is null.");
            return;
        }

        ConcurrentService service = ConcurrentService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "Executors", "service is null.");
            return;
        }

        service.execute(runnable);
    }

    /**
     * API key from the cache service, empty when the service is absent.
     */
    public static String getApiKey() {
        CacheService service = CacheService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in getApiKey.");
            return "";
        }

        return service.getApiKey();
    }

    /**
     * Maps a result to one of the CARD_* type strings read by filterByScreenHeight. AdTilesInfo is
     * tested first, then AdInfo by its card type string, and any unrecognized ad type becomes
     * CARD_AD_WEB. Other results go by category, matched case-insensitively, and then by app
     * count: 0 gives CARD_APP_ONE, 1 or 2 give CARD_APP_TWO, and 3 or more give CARD_APP_THREE.
     * info must be non-null, because the last branch calls its methods.
     */
    public static String getCardType(SearchAppInfo info) {
        if (info instanceof AdTilesInfo) {
            return "CARD_AD_TILES";
        }

        if (info instanceof AdInfo) {
            AdInfo adInfo = (AdInfo) info;
            if ("AD-AppIconBase".equals(adInfo.getCardType())
                    || "AD-AppImageCluster".equals(adInfo.getCardType())) {
                return "CARD_AD_APP";
            } else if ("AD-ImageCluster".equals(adInfo.getCardType())
                    || "AD-IconBase".equals(adInfo.getCardType())
                    || "AD-ImageBase".equals(adInfo.getCardType())
                    || "AD-TextBase".equals(adInfo.getCardType())) {
                return "CARD_AD_WEB";
            } else if ("AD-Direct-TextBase".equals(adInfo.getCardType())) {
                return "CARD_AD_DIRECT";
            }

            return "CARD_AD_WEB";
        } else {
            String category = info.getCategory();
            // Knowledge and wiki categories share the wiki card.
            if ("knowledge".equalsIgnoreCase(category) || "wiki".equalsIgnoreCase(category)) {
                return "CARD_WIKI";
            } else if ("news".equalsIgnoreCase(info.getCategory())) {
                return "CARD_NEWS";
            } else {
                // A null app list counts as zero apps, which selects the one-app card.
                int appCount = info.getAppItemList() == null ? 0 : info.getAppItemList().size();
                return appCount <= 0 ? "CARD_APP_ONE" :
                        (appCount > 0 && appCount < 3 ? "CARD_APP_TWO" : "CARD_APP_THREE");
            }
        }
    }

    /**
     * Posts the runnable through the concurrent service and returns the service's own result. It
     * returns false when the runnable or the service is null, so callers can tell the work was not
     * scheduled.
     */
    public static boolean postOnUiThread(Runnable runnable) {
        if (runnable == null) {
            Logger.post(Log.DEBUG, "UiThread", "runnable is null.");
            return false;
        }

        ConcurrentService service = ConcurrentService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG, "UiThread", "service is null.");
            return false;
        }

        return service.post(runnable, 1);
    }

    /**
     * Opens url in an activity of packageName instead of letting the system choose. It returns
     * false without launching in these cases: any argument is null or empty, the package manager
     * or parsed Uri is null, or no activity in that package handles a VIEW of the Uri. Otherwise
     * it starts that activity explicitly and returns true.
     */
    public static boolean openUrlInApp(Context context, String packageName, String url) {
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(url)) {
            Logger.post(Log.DEBUG, "IntentUtils", "context or package id or url is null or empty.");
            return false;
        }

        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            Logger.post(Log.DEBUG, "IntentUtils", "package manager is null.");
            return false;
        }

        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            // ignore
        }
        if (uri == null) {
            Logger.post(Log.DEBUG, "IntentUtils", "uri is null for:" + url);
            return false;
        }

        ActivityInfo info = findMatchingActivity(manager, uri, packageName);
        if (info == null) {
            Logger.post(Log.DEBUG, "IntentUtils", "activity info is null for:" + packageName);
            return false;
        }

        Logger.post(Log.DEBUG, "IntentUtils", "Match:" + packageName);
        Logger.post(Log.DEBUG, "IntentUtils", "Data:" + url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NEW_TASK lets the launch work from a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Naming the class pins the launch to the matched activity, so no chooser appears.
        intent.setClassName(info.packageName, info.name);
        context.startActivity(intent);

        return true;
    }

    /**
     * Returns the first activity from packageName among those that resolve a VIEW of uri.
     * MATCH_DEFAULT_ONLY limits the results to activities that declare the DEFAULT category.
     * Returns null when nothing matches. packageName must be non-null, since it is dereferenced
     * for each entry.
     */
    public static ActivityInfo findMatchingActivity(PackageManager manager, Uri uri, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        List<ResolveInfo> list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (isEmptyCollection(list)) {
            Logger.post(Log.DEBUG, "IntentUtils", "resole info list is null or empty.");
            return null;
        }

        for (ResolveInfo info : list) {
            ActivityInfo iteminfo = info.activityInfo;
            if (iteminfo == null) {
                continue;
            }
            if (packageName.equals(iteminfo.packageName)) {
                return iteminfo;
            }
        }

        return null;
    }

    /**
     * Translates a view-type code into a card layout resource. Codes -10000 to -10008 follow the
     * same order as the CARD_* types in filterByScreenHeight. Any other code gives 0, which is not
     * a valid resource id.
     */
    public static int getCardLayoutRes(int layout) {
        switch (layout) {
            case -10000:
                return R.layout.qury_adapter_card_news;
            case -10001:
                return R.layout.qury_adapter_card_wiki;
            case -10002:
                return R.layout.qury_adapter_card_ad_app;
            case -10003:
                return R.layout.qury_adapter_card_ad_web;
            case -10004:
                return R.layout.qury_adapter_card_ad_tiles;
            case -10005:
                return R.layout.qury_adapter_card_ad_direct;
            case -10006:
                return R.layout.qury_adapter_card_app_one;
            case -10007:
                return R.layout.qury_adapter_card_app_two;
            case -10008:
                return R.layout.qury_adapter_card_app_three;
            default:
                return 0;
        }
    }

    /**
     * Scores how far str2 is from str1. When one string contains the other, the score is their
     * length difference; otherwise it is the full length of str1. Examples: "cats" vs "cat" gives
     * 1, "cat" vs "cats" gives 1, "cats" vs "dog" gives 4, and identical strings give 0. A null
     * str1 gives 0 and a null str2 gives Integer.MAX_VALUE, with str1 checked first.
     */
    public static int calcQueryDistance(String str1, String str2) {
        if (str1 == null) {
            return 0;
        }
        if (str2 == null) {
            return Integer.MAX_VALUE;
        }
        if (str1.contains(str2)) {
            return str1.length() - str2.length();
        }
        if (str2.contains(str1)) {
            return str2.length() - str1.length();
        }
        return str1.length();
    }

    /**
     * Positive when first's query is closer to the current query, negative when second's is, and
     * zero on a tie. An invalid first gives Long.MIN_VALUE before second is examined; an invalid
     * second gives Long.MAX_VALUE. Example: with current query "cats", first "cat" (distance 1)
     * and second "dog" (distance 4) give 4 - 1 = 3.
     */
    public static long compareOrganic(OnlineAppSearchInfo first, OnlineAppSearchInfo second) {
        if (!isOrganicInfoValid(first)) {
            return Long.MIN_VALUE;
        }
        if (!isOrganicInfoValid(second)) {
            return Long.MAX_VALUE;
        }

        String query = getCurrentQuery();
        int dis1 = calcQueryDistance(query, first.getQuery());
        int dis2 = calcQueryDistance(query, second.getQuery());

        // Widening to long before subtracting keeps the difference exact, even when a distance is
        // Integer.MAX_VALUE.
        return (long)dis2 - (long)dis1;
    }

    /**
     * Same ordering and extreme values as compareOrganic, but distances are measured from
     * organicQuery instead of the current query.
     */
    public static long compareAd(String organicQuery, OnlineAdInfo first, OnlineAdInfo second) {
        if (!isAdInfoValid(first)) {
            return Long.MIN_VALUE;
        }
        if (!isAdInfoValid(second)) {
            return Long.MAX_VALUE;
        }

        int dis1 = calcQueryDistance(organicQuery, first.getQuery());
        int dis2 = calcQueryDistance(organicQuery, second.getQuery());

        return (long)dis2 - (long)dis1;
    }

    /**
     * Private preference file shared with reportOrganicQueryRequest, which stores the day of its
     * last UV event there. context must be non-null.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("qury_shared_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Buckets a millisecond duration for the duration_type field. Each bucket includes its upper
     * bound: 500 gives "0~500ms", 501 gives "500~800ms", 3000 gives "2000~3000ms" and 3001 gives
     * "Above 3000ms". Negative values get their own label.
     */
    public static String formatDurationBucket(long duration) {
        String result;
        if (duration < 0) {
            result = "Less than 0ms";
        } else if (0 <= duration && duration <= 500) {
            result = "0~500ms";
        } else if (500 < duration && duration <= 800) {
            result = "500~800ms";
        } else if (800 < duration && duration <= 1000) {
            result = "800~1000ms";
        } else if (1000 < duration && duration <= 1500) {
            result = "1000~1500ms";
        } else if (1500 < duration && duration <= 2000) {
            result = "1500~2000ms";
        } else if (2000 < duration && duration <= 3000) {
            result = "2000~3000ms";
        } else {
            result = "Above 3000ms";
        }

        return result;
    }

    /**
     * Query of a valid organic result, otherwise empty. compareSearchNodes uses it as the
     * reference for the ad comparison.
     */
    public static String getOrganicQuery(OnlineAppSearchInfo organic) {
        if (!isOrganicInfoValid(organic)) {
            return "";
        }

        return organic.getQuery();
    }

    /**
     * Links an event to the organic search session. It returns the cached organic result's session
     * id only when that result is valid, has a session id and was produced for exactly this query,
     * compared case-sensitively. In every other case it returns empty. The ad reports use it so
     * that ad events carry the matching organic session id.
     */
    public static String getOrganicSessionId(String query) {
        OnlineAppSearchInfo organic = getCurrentOrganic();
        if (!isOrganicSessionValid(organic)) {
            return "";
        }

        if (!organic.getQuery().equals(query)) {
            return "";
        }

        return organic.getQuerySessionId();
    }

    /**
     * Joins name with position and itemId using hyphens, skipping parts that are empty or null.
     * ("card", "3", "app") gives "card-3-app" and ("card", "", "app") gives "card-app".
     */
    public static String buildKey(String name, String position, String itemId) {
        StringBuilder builder = new StringBuilder(name);

        if (!TextUtils.isEmpty(position)) {
            builder.append("-");
            builder.append(position);
        }
        if (!TextUtils.isEmpty(itemId)) {
            builder.append("-");
            builder.append(itemId);
        }

        return builder.toString();
    }

    /**
     * Sets the end-side margin. From API 17 the layout-direction-aware end margin is used; below
     * that the right margin is set, which is the end side in left-to-right layouts. Params that
     * are not MarginLayoutParams are left untouched.
     */
    public static void setEndMargin(ViewGroup.LayoutParams params, int margin) {
        if (params instanceof ViewGroup.MarginLayoutParams) {
            if (Build.VERSION.SDK_INT >= 17) {
                ((ViewGroup.MarginLayoutParams)params).setMarginEnd(margin);
            } else {
                ((ViewGroup.MarginLayoutParams)params).rightMargin = margin;
            }
        }
    }

    /**
     * Both request methods are static synchronized, so they lock the SearchUtils class and only
     * one thread at a time can hand a request to NetworkClient.
     */
    public synchronized static void requestData(String url, TextCallback callback) {
        NetworkClient.getInstance().load(url, callback);
    }

    /**
     * Posts data with the given headers to url under the same class lock; the response is
     * delivered through callback.
     */
    public synchronized static void requestDataWithHeaders(String url,
                                                            Headers headers, String data, TextCallback callback) {
        NetworkClient.getInstance().post(url, headers, data, callback);
    }

    /**
     * An ad result counts only when it carries a non-empty query, which compareAd needs to measure
     * distances.
     */
    public static boolean isAdInfoValid(OnlineAdInfo info) {
        return info != null && !TextUtils.isEmpty(info.getQuery());
    }

    /**
     * Null check the ad reports use to decide whether an ad sub-event can be built.
     */
    public static boolean hasAdInfo(AdInfo info) {
        return info != null;
    }

    /**
     * Treats null and empty alike, so callers need only one check.
     */
    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Mirror of setEndMargin for the start side: setMarginStart from API 17, and leftMargin below
     * that.
     */
    public static void setStartMargin(ViewGroup.LayoutParams params, int margin) {
        if (params instanceof ViewGroup.MarginLayoutParams) {
            if (Build.VERSION.SDK_INT >= 17) {
                ((ViewGroup.MarginLayoutParams)params).setMarginStart(margin);
            } else {
                ((ViewGroup.MarginLayoutParams)params).leftMargin = margin;
            }
        }
    }

    /**
     * Runs on BackThread and sends up to two events. ACTION_SEARCH_QUERY_LOADED fires once per
     * distinct query, and only when the cached organic result has a session and the same query;
     * after sending it, the flags are reset and reportTask is scheduled after the valid-display
     * delay. ACTION_ORGANIC_SEARCH_IMPRESSION is sent through the session tracker for every call
     * with a non-empty query and a non-null info.
     */
    public static void reportOrganicCardShow(final String query,
                                    final String sessionId, final SearchAppInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicCardShowEvent.");
                return;
            }

            OrganicListener listener = service.getExposureTracker();
            if (listener == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic query reportor is null when reportOrganicCardShowEvent.");
                return;
            }
            // The cast exposes the OrganicQueryReportor fields that hold per-query state shared
            // with the click and response reports.
            OrganicQueryReportor reportor = (OrganicQueryReportor) listener;

            // report organic query loaded.
            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is empty when reportOrganicQueryLoadEvent.");
            } else if (query.equals(reportor.query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is already reported when reportOrganicQueryLoadEvent.");
            } else {
                // The query is recorded before the cached result is validated. Later shows of the
                // same query therefore skip the load event until reportOrganicQueryResponse clears
                // it.
                reportor.query = query;
                OnlineAppSearchInfo organic = getCurrentOrganic();
                if (!isOrganicSessionValid(organic)) {
                    Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                            "current organic result is invalid when reportOrganicQueryLoadEvent.");
                } else if (!reportor.query.equals(organic.getQuery())) {
                    Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                            "the query is diffrent when reportOrganicQueryLoadEvent.");
                } else {
                    // num_cards is the size of the cached response list, or "0" when the list is
                    // null.
                    String cardCount = organic.getAppResponseList() == null
                            ? "0" : String.valueOf(organic.getAppResponseList().size());
                    String userId = getGoogleAdId();
                    String organicQuery = organic.getQuery();
                    String querySessionId = organic.getQuerySessionId();
                    String env = reportor.buildCommonParams();
                    EventParams params = RequestFactory.build("ACTION_SEARCH_QUERY_LOADED",
                            "user_id", userId, "query", organicQuery);
                    params.put("query_session_id", querySessionId);
                    params.put("num_cards", cardCount);
                    params.put("env", env);
                    reportor.reportEvent(params);
                    // Both flags are cleared for the new load; clickReported gates the single
                    // query click in reportOrganicCardClick.
                    reportor.reported.set(false);
                    reportor.clickReported.set(false);
                    // reportTask is scheduled only on this path, after the configured delay (1000
                    // ms without config).
                    BackThread.postDelayed(reportor.reportTask, getValidDisplayTiggerDelayedTimeMillis());
                }
            }

            // report sub-event.
            Reportor sender = service.getSessionTracker();
            // This lookup comes after the load step, so a missing session tracker drops only the
            // impression; the load event may already have been sent.
            if (sender == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic card reportor is null when reportOrganicCardShowEvent.");
                return;
            }

            // The impression uses the caller's query and sessionId, not the cached organic result,
            // so it is sent even when the load event was skipped.
            if (!TextUtils.isEmpty(query) && isSearchInfoNonNull(info)) {
                String userId = getGoogleAdId();
                String cardType = info.getCardType();
                String packageId = info.getAppPackageId();
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_ORGANIC_SEARCH_IMPRESSION",
                        "user_id", userId, "query", query);
                params.put("query_session_id", sessionId);
                params.put("num_cards", "1");
                params.put("card_type", cardType);
                params.put("app_package_id", packageId);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "OrganicCardReportorImpl",
                        "query is empty or app info is invalid when reportOrganicCardShowEvent.");
            }
        });
    }

    /**
     * True only for an ad result with a non-empty query and at least one ad response; a null list
     * counts as empty.
     */
    public static boolean hasAdItems(OnlineAdInfo info) {
        if (info == null || TextUtils.isEmpty(info.getQuery())) {
            return false;
        }

        return !isEmptyCollection(info.getAdResponseList());
    }

    /**
     * Minimal validity test used by the comparisons: the result is non-null and has a non-empty
     * query.
     */
    public static boolean isOrganicInfoValid(OnlineAppSearchInfo info) {
        return info != null && !TextUtils.isEmpty(info.getQuery());
    }

    /**
     * Gate for the organic sub-events; only null is rejected.
     */
    public static boolean isSearchInfoNonNull(SearchAppInfo info) {
        return info != null;
    }

    /**
     * Sends ACTION_AD_QUERY_DURATION with the raw duration, its bucket from formatDurationBucket
     * and the organic session id that matches query. An empty query is only logged. Example: 650
     * ms is sent as duration "650" with duration_type "500~800ms".
     */
    public static void reportAdQueryDurationLow(final String query, final long duration) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdQueryDurationLowEvent.");
                return;
            }

            AdQueryListener tracker = service.getEventTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad query reportor is null when reportAdQueryDurationLowEvent.");
                return;
            }
            Reportor reportor = (AdQueryReportor) tracker;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "query is empty when reportAdQueryDurationLowEvent.");
            } else {
                String durationType = formatDurationBucket(duration);
                String querySessionId = getOrganicSessionId(query);
                String userId = getGoogleAdId();
                String durationText = String.valueOf(duration);
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_QUERY_DURATION",
                        "user_id", userId, "query", query);
                params.put("query_session_id", querySessionId);
                params.put("duration", durationText);
                params.put("duration_type", durationType);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Stricter than isOrganicInfoValid: the result also needs a non-empty query session id, which
     * the load and click events send.
     */
    public static boolean isOrganicSessionValid(OnlineAppSearchInfo info) {
        if (info == null || TextUtils.isEmpty(info.getQuery())) {
            return false;
        }

        return !TextUtils.isEmpty(info.getQuerySessionId());
    }

    /**
     * Sends ACTION_AD_TILES_ITEM_CLICK with the ad id and network through the tiles reportor from
     * getEventCache. A null info is only logged.
     */
    public static void reportAdTilesItemClick(final AdInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdTilesItemClickEvent.");
                return;
            }

            Reportor reportor = service.getEventCache();
            if (reportor == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad tiles reportor is null when reportAdTilesItemClickEvent.");
                return;
            }

            if (!hasAdInfo(info)) {
                Logger.post(Log.DEBUG, "AdTilesReportorImpl",
                        "ad info is invalid when reportAdTilesItemClickEvent.");
            } else {
                String userId = getGoogleAdId();
                String adId = info.getAdId();
                String adNetwork = info.getAdNetwork();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_TILES_ITEM_CLICK",
                        "user_id", userId, "ad_id", adId);
                params.put("ad_network", adNetwork);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Organic counterpart of reportAdQueryDurationLow: it sends the same duration fields but
     * attaches no query session id.
     */
    public static void reportOrganicQueryDuration(final String query, final long duration) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicQueryDurationLowEvent.");
                return;
            }

            OrganicListener tracker = service.getExposureTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic query reportor is null when reportOrganicQueryDurationLowEvent.");
                return;
            }
            Reportor reportor = (OrganicQueryReportor) tracker;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is empty when reportOrganicQueryDurationEvent.");
            } else {
                String durationType = formatDurationBucket(duration);
                String userId = getGoogleAdId();
                String durationText = String.valueOf(duration);
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_SEARCH_QUERY_DURATION",
                        "user_id", userId, "query", query);
                params.put("duration", durationText);
                params.put("duration_type", durationType);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Sends ACTION_AD_QUERY_RESPONSE with adCount passed through as num_cards. It first clears the
     * ad query reportor's stored query, so the next reportAdCardShow for any query, including the
     * same one, sends a new ad load event.
     */
    public static void reportAdQueryResponse(final String query, final String adCount) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdQueryRequestEvent.");
                return;
            }

            AdQueryListener tracker = service.getEventTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad query reportor is null when reportAdQueryRequestEvent.");
                return;
            }
            AdQueryReportor reportor = (AdQueryReportor) tracker;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "query is empty when reportAdQueryRequestEvent.");
            } else {
                reportor.query = "";
                String querySessionId = getOrganicSessionId(query);
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_QUERY_RESPONSE",
                        "user_id", userId, "query", query);
                params.put("query_session_id", querySessionId);
                params.put("num_cards", adCount);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Sends the ad query click at most once per ad load, then an ACTION_AD_CLICK for every call
     * with a non-empty query and a non-null info. The query click reports the query stored by
     * reportAdCardShow, not the caller's query. All three service lookups must succeed before
     * either event is attempted.
     */
    public static void reportAdCardClick(final String query,
                                final String sessionId, final AdInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdCardClickEvent.");
                return;
            }

            Reportor sender = service.getEventSender();
            if (sender == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad card reportor is null when reportAdCardClickEvent.");
                return;
            }

            AdQueryListener tracker = service.getEventTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad query reportor is null when reportAdCardClickEvent.");
                return;
            }
            AdQueryReportor reportor = (AdQueryReportor) tracker;

            // report ad query click.
            if (reportor.clickReported.get()) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "already report click event when reportAdQueryClickEvent.");
            } else if (reportor.clickReported.compareAndSet(false, true)) {
                String lastQuery = reportor.query;
                String querySessionId = getOrganicSessionId(lastQuery);
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_QUERY_CLICK",
                        "user_id", userId, "query", lastQuery);
                params.put("query_session_id", querySessionId);
                params.put("env", env);
                reportor.reportEvent(params);
            }

            // report sub-event.
            if (!TextUtils.isEmpty(query) && hasAdInfo(info)) {
                String userId = getGoogleAdId();
                String cardType = info.getCardType();
                String packageId = info.getAppPackageId();
                String adId = info.getAdId();
                String adNetwork = info.getAdNetwork();
                String adPosition = String.valueOf(info.getPosition());
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_CLICK",
                        "user_id", userId, "query", query);
                params.put("query_session_id", sessionId);
                params.put("card_type", cardType);
                params.put("app_package_id", packageId);
                params.put("ad_id", adId);
                params.put("ad_network", adNetwork);
                params.put("position", adPosition);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "AdCardReportorImpl",
                        "query is empty or ad info is invalid when reportAdCardClickEvent.");
            }
        });
    }

    /**
     * Sends ACTION_SEARCH_QUERY_CLICK at most once per organic load, then an
     * ACTION_ORGANIC_SEARCH_CLICK for every call with a non-empty query and a non-null info. The
     * query click needs a stored query (set by reportOrganicCardShow, cleared by
     * reportOrganicQueryResponse) that equals the cached organic result's query. That result must
     * also have a session id. The flag is flipped with compareAndSet only after these checks pass,
     * so a failed check leaves the click available for a later call.
     */
    public static void reportOrganicCardClick(final String query, final String sessionId,
                                     final String position, final String itemId, final SearchAppInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicCardClickEvent.");
                return;
            }

            OrganicListener listener = service.getExposureTracker();
            if (listener == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic query reportor is null when reportOrganicCardClickEvent.");
                return;
            }
            OrganicQueryReportor reportor = (OrganicQueryReportor) listener;

            // report organic query click.
            if (reportor.clickReported.get()) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "never report load event or already report click event when reportOrganicQueryClickEvent.");
            } else if (TextUtils.isEmpty(reportor.query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is empty when reportOrganicQueryClickEvent.");
            } else {
                OnlineAppSearchInfo organic = getCurrentOrganic();
                if (!isOrganicSessionValid(organic)) {
                    Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                            "current organic result is invalid when reportOrganicQueryClickEvent.");
                } else if (!reportor.query.equals(organic.getQuery())) {
                    Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                            "the query is diffrent when reportOrganicQueryClickEvent.");
                } else if (reportor.clickReported.compareAndSet(false, true)) {
                    String cardCount = organic.getAppResponseList() == null
                            ? "0" : String.valueOf(organic.getAppResponseList().size());
                    String userId = getGoogleAdId();
                    String organicQuery = organic.getQuery();
                    String querySessionId = organic.getQuerySessionId();
                    String env = reportor.buildCommonParams();
                    EventParams params = RequestFactory.build("ACTION_SEARCH_QUERY_CLICK",
                            "user_id", userId, "query", organicQuery);
                    params.put("query_session_id", querySessionId);
                    params.put("num_cards", cardCount);
                    params.put("env", env);
                    reportor.reportEvent(params);
                }
            }

            // report sub-event.
            Reportor sender = service.getSessionTracker();
            // As in reportOrganicCardShow, a missing session tracker drops only the sub-event; the
            // query click may already have gone out.
            if (sender == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic card reportor is null when reportOrganicCardClickEvent.");
                return;
            }

            // position and itemId are sent as the caller passed them, whereas the ad click takes
            // its position from info.
            if (!TextUtils.isEmpty(query) && isSearchInfoNonNull(info)) {
                String userId = getGoogleAdId();
                String packageId = info.getAppPackageId();
                String cardType = info.getCardType();
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_ORGANIC_SEARCH_CLICK",
                        "user_id", userId, "query", query);
                params.put("query_session_id", sessionId);
                params.put("app_package_id", packageId);
                params.put("position", position);
                params.put("card_type", cardType);
                params.put("item_id", itemId);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "OrganicCardReportorImpl",
                        "query is empty or app info is invalid when reportOrganicCardClickEvent.");
            }
        });
    }

    /**
     * True only for a result with a non-empty query and at least one app response; a null list
     * counts as empty.
     */
    public static boolean hasOrganicResults(OnlineAppSearchInfo info) {
        if (info == null || TextUtils.isEmpty(info.getQuery())) {
            return false;
        }

        return !isEmptyCollection(info.getAppResponseList());
    }

    /**
     * Load counterpart of reportAdTilesItemClick, with the same fields and the same null handling.
     */
    public static void reportAdTilesItemLoad(final AdInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdTilesItemLoadEvent.");
                return;
            }

            Reportor reportor = service.getEventCache();
            if (reportor == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad tiles reportor is null when reportAdTilesItemLoadEvent.");
                return;
            }

            if (!hasAdInfo(info)) {
                Logger.post(Log.DEBUG, "AdTilesReportorImpl",
                        "ad info is invalid when reportAdTilesItemLoadEvent.");
            } else {
                String userId = getGoogleAdId();
                String adId = info.getAdId();
                String adNetwork = info.getAdNetwork();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_TILES_ITEM_LOADED",
                        "user_id", userId, "ad_id", adId);
                params.put("ad_network", adNetwork);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Sends ACTION_SEARCH_QUERY_RESPONSE with appCount as num_cards and clears the organic
     * reportor's stored query. The next reportOrganicCardShow then sends a new load event, and
     * until that happens reportOrganicCardClick skips the query click. An empty query is only
     * logged and leaves the stored query unchanged.
     */
    public static void reportOrganicQueryResponse(final String query, final String appCount) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicQueryResponseEvent.");
                return;
            }

            OrganicListener tracker = service.getExposureTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic query reportor is null when reportOrganicQueryResponseEvent.");
                return;
            }
            OrganicQueryReportor reportor = (OrganicQueryReportor) tracker;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "organic is null when reportOrganicQueryResponseEvent.");
            } else {
                reportor.query = "";
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_SEARCH_QUERY_RESPONSE",
                        "user_id", userId, "query", query);
                params.put("num_cards", appCount);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Ad counterpart of reportOrganicCardShow. It sends ACTION_AD_QUERY_LOADED once per distinct
     * ad query, resetting the flags and scheduling reportTask, then an ACTION_AD_IMPRESSION for
     * every call with a non-empty query and a non-null info. Unlike the organic version, it checks
     * no cached result before sending the load event, and it attaches the organic session id for
     * the query.
     */
    public static void reportAdCardShow(final String query,
                               final String sessionId, final AdInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdCardShowEvent.");
                return;
            }

            Reportor sender = service.getEventSender();
            if (sender == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad card reportor is null when reportAdCardShowEvent.");
                return;
            }

            AdQueryListener tracker = service.getEventTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad query reportor is null when reportAdCardShowEvent.");
                return;
            }
            AdQueryReportor reportor = (AdQueryReportor) tracker;

            // report ad query loaded.
            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "query is empty when reportAdQueryLoadEvent.");
            } else if (query.equals(reportor.query)) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "query is already report when reportAdQueryLoadEvent.");
            } else {
                // Storing the query makes repeated shows of it skip the load event, and gives
                // reportAdCardClick the query to report.
                reportor.query = query;
                String lastQuery = reportor.query;
                String querySessionId = getOrganicSessionId(lastQuery);
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_QUERY_LOADED",
                        "user_id", userId, "query", lastQuery);
                params.put("query_session_id", querySessionId);
                params.put("env", env);
                reportor.reportEvent(params);
                reportor.reported.set(false);
                reportor.clickReported.set(false);
                BackThread.postDelayed(reportor.reportTask, getValidDisplayTiggerDelayedTimeMillis());
            }

            // report sub-event.
            if (!TextUtils.isEmpty(query) && hasAdInfo(info)) {
                String userId = getGoogleAdId();
                String cardType = info.getCardType();
                String packageId = info.getAppPackageId();
                String adId = info.getAdId();
                String adNetwork = info.getAdNetwork();
                String adPosition = String.valueOf(info.getPosition());
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_IMPRESSION",
                        "user_id", userId, "query", query);
                params.put("query_session_id", sessionId);
                params.put("card_type", cardType);
                params.put("app_package_id", packageId);
                params.put("ad_id", adId);
                params.put("ad_network", adNetwork);
                params.put("position", adPosition);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "AdCardReportorImpl",
                        "query is empty or ad info is invalid when reportAdCardShowEvent.");
            }
        });
    }

    /**
     * Sends ACTION_APP_OPEN through the session tracker with the caller's session id, position and
     * item id. Unlike the card reports, it touches no per-query state.
     */
    public static void reportOrganicOpenApp(final String query,
                                               final String sessionId, final String position, final String itemId, final SearchAppInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicOpenAppEvent.");
                return;
            }

            Reportor sender = service.getSessionTracker();
            if (sender == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic card reportor is null when reportOrganicOpenAppEvent.");
                return;
            }

            if (!TextUtils.isEmpty(query) && isSearchInfoNonNull(info)) {
                String userId = getGoogleAdId();
                String packageId = info.getAppPackageId();
                String cardType = info.getCardType();
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_APP_OPEN",
                        "user_id", userId, "query", query);
                params.put("query_session_id", sessionId);
                params.put("app_package_id", packageId);
                params.put("position", position);
                params.put("card_type", cardType);
                params.put("item_id", itemId);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "OrganicCardReportorImpl",
                        "query is empty or app info is invalid when reportOrganicOpenAppEvent.");
            }
        });
    }

    /**
     * Returns null instead of throwing when parsing fails; openUrlInApp applies the same guard
     * inline.
     */
    public static Uri parseUri(String data) {
        Uri uri = null;

        try {
            uri = Uri.parse(data);
        } catch (Exception e) {
            // ignore
        }

        return uri;
    }

    /**
     * Sends ACTION_AD_APP_INSTALLED through the ad card reportor with the ad's card type, package,
     * id and network, when query is non-empty and info is non-null.
     */
    public static void reportAppInstalled(final String query,
                                 final String sessionId, final AdInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAppInstalledEvent.");
                return;
            }

            Reportor sender = service.getEventSender();
            if (sender == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad card reportor is null when reportAppInstalledEvent.");
                return;
            }

            if (!TextUtils.isEmpty(query) && hasAdInfo(info)) {
                String userId = getGoogleAdId();
                String cardType = info.getCardType();
                String packageId = info.getAppPackageId();
                String adId = info.getAdId();
                String adNetwork = info.getAdNetwork();
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_APP_INSTALLED",
                        "user_id", userId, "query", query);
                params.put("card_type", cardType);
                params.put("app_package_id", packageId);
                params.put("ad_id", adId);
                params.put("ad_network", adNetwork);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "AdCardReportorImpl",
                        "query is empty or ad info is invalid when reportAppInstalledEvent.");
            }
        });
    }

    /**
     * Same fields and checks as reportOrganicOpenApp, sent under ACTION_WEB_VIEW_OPEN.
     */
    public static void reportOrganicOpenWeb(final String query,
                                             final String sessionId, final String position, final String itemId, final SearchAppInfo info) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicOpenWebEvent.");
                return;
            }

            Reportor sender = service.getSessionTracker();
            if (sender == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic card reportor is null when reportOrganicOpenWebEvent.");
                return;
            }

            if (!TextUtils.isEmpty(query) && isSearchInfoNonNull(info)) {
                String userId = getGoogleAdId();
                String packageId = info.getAppPackageId();
                String cardType = info.getCardType();
                String env = sender.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_WEB_VIEW_OPEN",
                        "user_id", userId, "query", query);
                params.put("query_session_id", sessionId);
                params.put("app_package_id", packageId);
                params.put("position", position);
                params.put("card_type", cardType);
                params.put("item_id", itemId);
                params.put("env", env);
                sender.reportEvent(params);
            } else {
                Logger.post(Log.DEBUG, "OrganicCardReportorImpl",
                        "query is empty or app info is invalid when reportOrganicOpenWebEvent.");
            }
        });
    }

    /**
     * Sends ACTION_AD_QUERY_REQUEST with the organic session id for query. That id is empty when
     * the cached organic result belongs to another query or has not arrived yet.
     */
    public static void reportAdQueryRequest(final String query) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdQueryRequestEvent.");
                return;
            }

            AdQueryListener tracker = service.getEventTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad query reportor is null when reportAdQueryRequestEvent.");
                return;
            }
            Reportor reportor = (AdQueryReportor) tracker;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "query is empty when reportAdQueryRequestEvent.");
            } else {
                String querySessionId = getOrganicSessionId(query);
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_QUERY_REQUEST",
                        "user_id", userId, "query", query);
                params.put("query_session_id", querySessionId);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Same payload as reportAdQueryRequest, sent under ACTION_AD_QUERY_REQUEST_VALID.
     */
    public static void reportAdQueryRequestValid(final String query) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdQueryRequestValidEvent.");
                return;
            }

            AdQueryListener tracker = service.getEventTracker();
            if (tracker == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad query reportor is null when reportAdQueryRequestValidEvent.");
                return;
            }
            Reportor reportor = (AdQueryReportor) tracker;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "query is empty when reportAdQueryRequestValidEvent.");
            } else {
                String querySessionId = getOrganicSessionId(query);
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_AD_QUERY_REQUEST_VALID",
                        "user_id", userId, "query", query);
                params.put("query_session_id", querySessionId);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Handles the start of an organic search in four steps. It sends a PV event when the gap since
     * the previous request exceeds the configured session interval, and a UV event at most once
     * per calendar day. It then schedules the session reportor's complete task with this query,
     * and finally sends ACTION_SEARCH_QUERY_REQUEST. A missing session reportor stops all four
     * steps, while a missing exposure tracker stops only the last. Only the last step checks for
     * an empty query.
     */
    public static void reportOrganicQueryRequest(final String query) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicQueryRequestEvent.");
                return;
            }

            // report organic pv and uv.
            SessionListener session = service.getClickTracker();
            if (session == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic session reportor is null when reportOrganicQueryRequestEvent.");
                return;
            }
            OrganicSessionReportor sessionReportor = (OrganicSessionReportor) session;

            // startTime is updated on every call, so the PV gap is measured from the previous
            // request, not the previous PV. Example: with the 900000 ms fallback (15 minutes),
            // requests 10 minutes and then 20 minutes apart send a PV only for the second.
            long lastRequestTime = sessionReportor.startTime;
            sessionReportor.startTime = System.currentTimeMillis();
            long interval = sessionReportor.startTime - lastRequestTime;
            ConfigService config = ConfigService.getInstance();
            long pvSessionInterval;
            if (config == null) {
                Logger.post(Log.DEBUG, "ConfigHelper",
                        "service is null in getSearchReportPvSessionIntervalMillis.");
                pvSessionInterval = 900000L;
            } else {
                pvSessionInterval = config.getSearchReportPvSessionIntervalMillis();
            }
            if (interval > pvSessionInterval) {
                String userId = getGoogleAdId();
                String env = sessionReportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_ORGANIC_INITIALIZE_PV",
                        "user_id", userId, "query", query);
                params.put("env", env);
                sessionReportor.reportEvent(params);
            }

            // uv is reported at most once per day.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The day string uses the default time zone and locale. It is written with commit
            // before the event is built, so a second request on the same day finds it and skips
            // the UV event.
            if (!today.equals(getPrefs(sessionReportor.context).getString("organic_initialize", ""))) {
                SharedPreferences.Editor editor = getPrefs(sessionReportor.context).edit();
                editor.putString("organic_initialize", today);
                editor.commit();
                String userId = getGoogleAdId();
                String env = sessionReportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_ORGANIC_INITIALIZE_UV",
                        "user_id", userId, "query", query);
                params.put("env", env);
                sessionReportor.reportEvent(params);
            }

            // start organic query complete task.
            OrganicSessionReportor.CompleteTask task = sessionReportor.task;
            if (task == null) {
                Logger.post(Log.DEBUG, "OrganicSessionReportorImpl",
                        "organic query complete task is null.");
            } else {
                // Each request overwrites the shared task's query and posts the task again,
                // delayed by the configured interval, or 20000 ms without config.
                task.query = query;
                ConfigService delayConfig = ConfigService.getInstance();
                long completeDelay;
                if (delayConfig == null) {
                    Logger.post(Log.DEBUG, "ConfigHelper",
                            "service is null in getSearchQueryCompleteReportIntervalMillis.");
                    completeDelay = 20000L;
                } else {
                    completeDelay = delayConfig.getSearchReportQueryCompleteIntervalMillis();
                }
                BackThread.postDelayed(task, completeDelay);
            }

            // report organic query request.
            OrganicListener listener = service.getExposureTracker();
            if (listener == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic query reportor is null when reportOrganicQueryRequestEvent.");
                return;
            }
            Reportor reportor = (OrganicQueryReportor) listener;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is empty when reportOrganicQueryRequestEvent.");
            } else {
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_SEARCH_QUERY_REQUEST",
                        "user_id", userId, "query", query);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Sends ACTION_SEARCH_QUERY_REQUEST_VALID with only user id, query and env; an empty query is
     * only logged.
     */
    public static void reportOrganicQueryRequestValid(final String query) {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "service is null when reportOrganicQueryRequestValidEvent.");
                return;
            }

            OrganicListener listener = service.getExposureTracker();
            if (listener == null) {
                Logger.post(Log.DEBUG, "OrganicReportor",
                        "organic query reportor is null when reportOrganicQueryRequestValidEvent.");
                return;
            }
            Reportor reportor = (OrganicQueryReportor) listener;

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is empty when reportOrganicQueryRequestValidEvent.");
            } else {
                String userId = getGoogleAdId();
                String env = reportor.buildCommonParams();
                EventParams params = RequestFactory.build("ACTION_SEARCH_QUERY_REQUEST_VALID",
                        "user_id", userId, "query", query);
                params.put("env", env);
                reportor.reportEvent(params);
            }
        });
    }

    /**
     * Sends ACTION_AD_TILES_LOADED with no query. Here env is passed to RequestFactory.build as
     * the second key pair instead of being put afterwards.
     */
    public static void reportAdTilesLoad() {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdTilesLoadEvent.");
                return;
            }

            Reportor reportor = service.getEventCache();
            if (reportor == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad tiles reportor is null when reportAdTilesLoadEvent.");
                return;
            }

            reportor.reportEvent(RequestFactory.build("ACTION_AD_TILES_LOADED",
                    "user_id", getGoogleAdId(), "env", reportor.buildCommonParams()));
        });
    }

    /**
     * Request counterpart of reportAdTilesLoad, built the same way under ACTION_AD_TILES_REQUEST.
     */
    public static void reportAdTilesRequest() {
        BackThread.post(() -> {
            ReportService service = ReportService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "service is null when reportAdTilesRequestEvent.");
                return;
            }

            Reportor reportor = service.getEventCache();
            if (reportor == null) {
                Logger.post(Log.DEBUG, "AdReportor",
                        "ad tiles reportor is null when reportAdTilesRequestEvent.");
                return;
            }

            reportor.reportEvent(RequestFactory.build("ACTION_AD_TILES_REQUEST",
                    "user_id", getGoogleAdId(), "env", reportor.buildCommonParams()));
        });
    }

}
