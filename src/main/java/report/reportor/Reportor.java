/*
 * Base class for event reporters. Subclasses build an EventParams, attach the JSON string from
 * buildCommonParams under an env key, and pass it to reportEvent. reportEvent drops null or
 * unnamed events and forwards the rest to the platform given at construction. The common JSON is
 * built on first use and then reused for every later event.
 */
package report.reportor;

import android.util.Log;
import android.text.TextUtils;

import app.action.SearchUtils;
import app.config.AppConfig;
import core.services.cache.CacheService;

import com.google.gson.JsonObject;

import event.params.EventParams;

import report.platform.Platform;
import report.platform.impl.SdkPlatform;

import util.log.Logger;

public class Reportor {

    /**
     * JSON text of the shared device and locale fields; null until buildCommonParams first runs,
     * and returned unchanged after that.
     */
    public String cachedInfo;
    public Platform platform;

    public Reportor(Platform p) {

        this.platform = p;
    }

    public String buildCommonParams() {

        // The cache is rebuilt only while it is empty, so changes to the ad ID, channel, country
        // or locale after the first call are not picked up.
        if (TextUtils.isEmpty(cachedInfo)) {

            JsonObject params = new JsonObject();
            params.addProperty("googleAdId", SearchUtils.getGoogleAdId());

            CacheService channelService = CacheService.getInstance();
            String apiChannel;
            if (channelService == null) {
                Logger.post(Log.DEBUG, "CacheHelper", "service is null in getApiChannel.");
                apiChannel = "";
            } else {
                apiChannel = channelService.getApiChannel();
            }
            params.addProperty("api_channel", apiChannel);

            CacheService idService = CacheService.getInstance();
            String androidId = "";
            if (idService == null) {
                Logger.post(Log.DEBUG, "CacheHelper", "service is null in getAndroidId.");
            } else {
                androidId = idService.getAndroidId();
            }
            params.addProperty("android_id", androidId);

            params.addProperty("country", AppConfig.getCountry());
            params.addProperty("locale", AppConfig.getLanguage());
            cachedInfo = params.toString();
        }

        return cachedInfo;
    }


    public void reportEvent(EventParams event) {


        if (event == null) {
            Logger.post(Log.DEBUG, "Reportor", "event is null in reportEvent.");
            return;
        }

        if (TextUtils.isEmpty(event.name)) {
            Logger.post(Log.DEBUG, "Reportor", "event name is empty or null in reportEvent.");
            return;
        }

        if (platform == null) {
            Logger.post(Log.DEBUG, "Reportor", "platform is null in reportEvent.");
            return;
        }

        ((SdkPlatform) platform).report(event);
    }
}
