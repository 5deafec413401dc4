/*
 * Builds the banner ad loader for a string-array resource. Element 0 names the preference key that
 * AdParser.parseAds reads with slot kind 2; only when that yields no configs does
 * parseBannerConfig fall back to elements 1 and 2. The sources go into a MediationAdLoader, while
 * an empty array or any thrown exception, such as a missing resource, gives an EmptyAdLoader.
 */
package app.ads.mediation;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.briveto.baselibrary.BaseApplication;

import ads.mediation.AdType;
import ads.mediation.ad.Ad;

import java.util.ArrayList;

public class BannerAdFactory {

    public static Ad createAdLoader(Context context, int resId) {
        try {
            Resources res = BaseApplication.getInstance().getResources();
            String[] adKeys = res.getStringArray(resId);
            if (adKeys.length == 0) {
                return new EmptyAdLoader();
            } else {
                ArrayList<AdConfig2> configs = AdParser.parseAds(adKeys[0], 2);
                if (configs == null) {
                    configs = new ArrayList<>();
                }
                if (configs.isEmpty()) {
                    AdConfig2 config = parseBannerConfig(adKeys);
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

    public static AdConfig2 parseBannerConfig(String[] adIds) {
        try {
            // Element 1 wins over element 2; a plain id counts as an AdMob banner in element 1 and
            // a Facebook banner in element 2, and a mediation string such as "admob_n_5" becomes
            // ADMOB_NATIVE flagged as banner. A one-element array throws here and returns null, so
            // the loader has no sources and reports onAdFailed when loadAd is called.
            if (!TextUtils.isEmpty(adIds[1])) {
                if (AdParser.isMediationId(adIds[1])) {
                    return AdParser.buildAdConfig(2, adIds[1]);
                } else {
                    return new AdConfig2(AdType.ADMOB_BANNER, adIds[1]);
                }
            } else if (!TextUtils.isEmpty(adIds[2])) {
                if (AdParser.isMediationId(adIds[2])) {
                    return AdParser.buildAdConfig(2, adIds[2]);
                } else {
                    return new AdConfig2(AdType.FB_BANNER, adIds[2]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
