/*
 * Builds the native ad loader for a string-array resource. Element 0 is the preference key
 * AdParser.parseAds reads with slot kind 1; when that gives no configs, parseNativeConfig falls
 * back to elements 1 and 2. The sources go into a MediationAdLoader, and an empty array or any
 * thrown exception, such as a missing resource, yields an EmptyAdLoader.
 */
package app.ads.mediation;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.briveto.baselibrary.BaseApplication;

import ads.mediation.AdType;
import ads.mediation.ad.Ad;

import java.util.ArrayList;

public class NativeAdFactory {

    public static Ad createAdLoader(Context context, int resId) {
        try {
            Resources res = BaseApplication.getInstance().getResources();
            String[] keys = res.getStringArray(resId);
            if (keys.length == 0) {
                return new EmptyAdLoader();
            } else {
                ArrayList<AdConfig2> configs = AdParser.parseAds(keys[0], 1);
                if (configs == null) {
                    configs = new ArrayList<>();
                }
                if (configs.isEmpty()) {
                    AdConfig2 config = parseNativeConfig(keys);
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

    public static AdConfig2 parseNativeConfig(String[] adKeys) {
        try {
            // Element 1 wins over element 2; a plain id counts as an AdMob native id in element 1
            // and a Facebook one in element 2, while a mediation string such as "solo_n_7" goes
            // through buildAdConfig and gives SOLO_NATIVE. A one-element array throws here and
            // returns null.
            if (!TextUtils.isEmpty(adKeys[1])) {
                if (AdParser.isMediationId(adKeys[1])) {
                    return AdParser.buildAdConfig(1, adKeys[1]);
                } else {
                    return new AdConfig2(AdType.ADMOB_NATIVE, adKeys[1]);
                }
            } else if (!TextUtils.isEmpty(adKeys[2])) {
                if (AdParser.isMediationId(adKeys[2])) {
                    return AdParser.buildAdConfig(1, adKeys[2]);
                } else {
                    return new AdConfig2(AdType.FB_NATIVE, adKeys[2]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
