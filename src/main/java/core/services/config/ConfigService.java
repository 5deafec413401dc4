/*
 * Holds search settings with built-in defaults. parseConfig overwrites every field from a JSON
 * object and falls back to the default for each absent key. The numeric getters substitute the
 * default again for negative stored values. The field initializers, onDestroy, parseConfig and the
 * getters each repeat the defaults, so changing a default means changing it in all of them.
 */
package core.services.config;

import core.services.Service;
import core.services.ServiceManager;

import org.json.JSONObject;

public class ConfigService implements Service {
    public String autoCompleteUrlTemplate = "";
    public boolean tilesAdEnabled = false;
    public int minQueryLength = 1;
    public float maxResultOfScreen = 2.0f;
    public int maxAdsWithEmptyOrganic = 2;
    public int adTriggerDelayMillis = 300;
    public int validDisplayTriggerDelayMillis = 1000;

    /**
     * The defaults are 900000 ms (15 minutes) and 20000 ms; both products fit in an int before
     * being widened to long.
     */
    public long searchReportPvSessionIntervalMillis = 15 * 60 * 1000;
    public long searchReportQueryCompleteIntervalMillis = 20 * 1000;

    public static ConfigService getInstance() {
        ServiceManager manager = ServiceManager.getInstance();
        return (ConfigService) manager.getService("config");
    }

    @Override
    public synchronized void onCreate() {

    }

    @Override
    public synchronized void onDestroy() {
        autoCompleteUrlTemplate = "";
        tilesAdEnabled = false;
        minQueryLength = 1;
        maxResultOfScreen = 2.0f;
        maxAdsWithEmptyOrganic = 2;
        adTriggerDelayMillis = 300;
        validDisplayTriggerDelayMillis = 1000;

        searchReportPvSessionIntervalMillis = 15 * 60 * 1000;
        searchReportQueryCompleteIntervalMillis = 20 * 1000;
    }

    public synchronized void parseConfig(JSONObject obj) {
        // A null object leaves the current values untouched, whereas a non-null one resets every
        // setting whose key is missing.
        if (obj == null) return;

        // Some JSON keys differ from the field names, such as isTilesAdEnable and
        // adTriggerDelayedTimeMillis, and they are matched exactly as written here.
        autoCompleteUrlTemplate = obj.has("autoCompleteUrlTemplate") ? obj.optString("autoCompleteUrlTemplate") : "";
        tilesAdEnabled = obj.has("isTilesAdEnable") ? obj.optBoolean("isTilesAdEnable", false) : false;
        // A key that is present with a non-numeric value yields 0 from optInt instead of the
        // default, and 0 passes the getters' negative check unchanged.
        minQueryLength = obj.has("minQueryLength") ? obj.optInt("minQueryLength") : 1;
        maxResultOfScreen = obj.has("maxResultOfScreen") ? (float) obj.optDouble("maxResultOfScreen", 2.0f) : 2.0f;
        maxAdsWithEmptyOrganic = obj.has("maxAdsWithEmptyOrganic") ? obj.optInt("maxAdsWithEmptyOrganic") : 2;
        adTriggerDelayMillis = obj.has("adTriggerDelayedTimeMillis") ? obj.optInt("adTriggerDelayedTimeMillis") : 300;
        validDisplayTriggerDelayMillis = obj.has("validDisplayTiggerDelayedTimeMillis") ? obj.optInt("validDisplayTiggerDelayedTimeMillis") : 1000;


        searchReportPvSessionIntervalMillis = obj.has("searchReportPvSessionIntervalMillis") ? obj.optLong("searchReportPvSessionIntervalMillis") : 15 * 60 * 1000;
        searchReportQueryCompleteIntervalMillis = obj.has("searchReportQueryCompleteIntervalMillis") ? obj.optLong("searchReportQueryCompleteIntervalMillis") : 20 * 1000;
    }

    public synchronized String getAutoCompleteUrlTemplate() {
        // Returns the stored template as is, with no fallback, so it stays empty until a config
        // supplies one.
        return autoCompleteUrlTemplate;
    }

    public synchronized boolean isTilesAdEnabled() {
        return tilesAdEnabled;
    }

    public synchronized int getMinQueryLength() {
        // Only negative values are replaced: -5 reads as 1, while 0 stays 0.
        return minQueryLength < 0 ? 1 : minQueryLength;
    }

    public synchronized float getMaxResultOfScreen() {
        return maxResultOfScreen < 0 ? 2.0f : maxResultOfScreen;
    }

    public synchronized int getMaxAdsWithEmptyOrganic() {
        return maxAdsWithEmptyOrganic < 0 ? 2 : maxAdsWithEmptyOrganic;
    }

    public synchronized int getAdTriggerDelayMillis() {
        return adTriggerDelayMillis < 0 ? 300 : adTriggerDelayMillis;
    }

    public synchronized int getValidDisplayTriggerDelayMillis() {
        return validDisplayTriggerDelayMillis < 0 ? 1000 : validDisplayTriggerDelayMillis;
    }

    public synchronized long getSearchReportPvSessionIntervalMillis() {
        return searchReportPvSessionIntervalMillis < 0 ? 15 * 60 * 1000 : searchReportPvSessionIntervalMillis;
    }

    public synchronized long getSearchReportQueryCompleteIntervalMillis() {
        return searchReportQueryCompleteIntervalMillis < 0 ? 20 * 1000 : searchReportQueryCompleteIntervalMillis;
    }
}
