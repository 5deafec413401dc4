/*
 * Holds shared search-session state behind synchronized accessors: identifiers copied from
 * QuryConfig at construction, plus the current query, ad tiles and organic result that callers set
 * later. The string getters turn null into an empty string, while the ad-tile and organic getters
 * can return null. onDestroy nulls every field, so after shutdown the string getters read as
 * empty.
 */
package core.services.cache;

import android.util.Log;
import android.content.Context;

import core.services.Service;
import core.services.ServiceManager;
import util.log.Logger;

import com.nordabex.sdk.core.QuryConfig;
import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AdTilesInfo;

public class CacheService  implements Service {
    public Context context;
    public String apiKey;
    public String apiChannel;
    public String androidId;
    public String googleAdId;
    public AdTilesInfo currentAdTiles;
    public String currentQuery;
    public OnlineAppSearchInfo currentOrganic;

    public CacheService(QuryConfig config) {
        context = config.getApplicationContext();
        apiKey = config.getApiKey();
        apiChannel = config.getApiChannel();
        androidId = config.getAndroidId();
        googleAdId = config.getGoogleAdId();
    }

    /**
     * Returns null when nothing is registered as "cache", for example before initServices or after
     * ServiceManager.shutdown.
     */
    public static CacheService getInstance() {
        ServiceManager manager = ServiceManager.getInstance();
        return (CacheService)manager.getService("cache");
    }

    /**
     * Returns null once onDestroy has run.
     */
    public synchronized Context getContext() {
            return context;
    }

    public synchronized String getApiKey() {
        return apiKey == null ? "" : apiKey;
    }

    public synchronized String getApiChannel() {
        return apiChannel == null ? "" : apiChannel;
    }

    public synchronized String getAndroidId() {
        return androidId == null ? "" : androidId;
    }

    public synchronized String getGoogleAdId() {
        return googleAdId == null ? "" : googleAdId;
    }

    public synchronized void setCurrentQuery(String query) {
        currentQuery = query;
    }

    public synchronized String getCurrentQuery() {
        return currentQuery == null ? "" : currentQuery;
    }

    public synchronized void setCurrentAdTiles(AdTilesInfo info) {
        currentAdTiles = info;
    }

    public synchronized AdTilesInfo getCurrentAdTiles() {
        return currentAdTiles;
    }

    public synchronized void setCurrentOrganic(OnlineAppSearchInfo info) {
        currentOrganic = info;
    }

    public synchronized OnlineAppSearchInfo getCurrentOrganic() {
        return currentOrganic;
    }

    /**
     * Reads the id from the stored organic result and returns an empty string when no organic
     * result is stored or it carries no session id.
     */
    public synchronized String getCurrentQuerySessionId() {
        if(currentOrganic == null) {
            Logger.post(Log.DEBUG,"CacheService","mCurrentOrganic is null in getCurrentQuerySessionId.");
            return "";
        }


        if (currentOrganic.getQuerySessionId() == null) {
            Logger.post(Log.DEBUG,"CacheService","querySessionId is null in getCurrentQuerySessionId.");
            return "";
        }

        return  currentOrganic.getQuerySessionId();
    }

    @Override
    public synchronized void onCreate() {

    }

    @Override
    public synchronized void onDestroy() {
        // The identifiers are set only in the constructor, so after this they stay empty unless a
        // new instance is built from the config.
        context = null;
        apiKey = null;
        apiChannel = null;
        androidId = null;
        googleAdId = null;
        currentAdTiles = null;
        currentQuery = null;
        currentOrganic = null;
    }
}
