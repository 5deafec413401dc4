/*
 * Builds the interstitial ad loader for a string-array resource. Element 0 is the preference key
 * AdParser.parseAds reads with slot kind 0; if that gives no configs, parseInterstitialConfig
 * takes one fallback from elements 1, 2 or 3. The sources go into a MediationAdLoader, while an
 * empty array or any thrown exception, such as a missing resource, yields an EmptyAdLoader.
 */
package app.ads.mediation;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.briveto.baselibrary.BaseApplication;

import ads.mediation.AdType;
import ads.mediation.ad.Ad;

import java.util.ArrayList;

public class InterstitialAdFactory {

    public static Ad createAdLoader(Context context, int resId) {
        try {
            Resources res = BaseApplication.getInstance().getResources();
            String[] ids = res.getStringArray(resId);
            if (ids.length == 0) {
                return new EmptyAdLoader();
            } else {
                ArrayList<AdConfig2> configs = AdParser.parseAds(ids[0], 0);
                if (configs == null) {
                    configs = new ArrayList<>();
                }
                if (configs.isEmpty()) {
                    AdConfig2 config = parseInterstitialConfig(ids);
                    if (config != null) {
                        configs.add(config);
                    }
                }
                return new MediationAdLoader(context, configs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new EmptyAdLoader();
    }

    public static AdConfig2 parseInterstitialConfig(String[] adIds) {
        try {
            // Element 1 wins over element 2, which wins over element 3. Plain ids in elements 1
            // and 2 are taken as AdMob and Facebook interstitials; for example {key, "", "fb_i_9"}
            // gives FB_INTERSTITIAL with id 9.
            if (!TextUtils.isEmpty(adIds[1])) {
                if (AdParser.isMediationId(adIds[1])) {
                    return AdParser.buildAdConfig(0, adIds[1]);
                } else {
                    return new AdConfig2(AdType.ADMOB_INTERSTITIAL, adIds[1]);
                }
            } else if (!TextUtils.isEmpty(adIds[2])) {
                if (AdParser.isMediationId(adIds[2])) {
                    return AdParser.buildAdConfig(0, adIds[2]);
                } else {
                    return new AdConfig2(AdType.FB_INTERSTITIAL, adIds[2]);
                }
            } else if (adIds.length > 3 && !TextUtils.isEmpty(adIds[3])) {
                if (AdParser.isMediationId(adIds[3])) {
                    return AdParser.buildAdConfig(0, adIds[3]);
                }
            }
        } catch (Exception e) {
            // Short arrays end here too: a one-element array, or a two-element one whose element 1
            // is empty, throws on the missing index and returns null.
            e.printStackTrace();
        }
        return null;
    }
}
