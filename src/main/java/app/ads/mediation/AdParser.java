/*
 * Turns remote ad settings into ordered lists of AdConfig2 entries for the ad factories.
 * uploadAdIds writes one AdResponse as JSON into PreferenceStore under each model's id, and
 * parseAds reads that JSON back by the same key and maps it to configs for the requested slot kind
 * (0 interstitial, 1 native, 2 banner). Mediation strings of the form platform_kind_id are split
 * by buildAdConfig, and isMediationId decides which strings take that route. parseAds only finds
 * what was stored under its key, as uploadAdIds does.
 */
package app.ads.mediation;

import android.text.TextUtils;

import app.sdk.remote.response.AdModel;

import d.t.c.store.PreferenceStore;
import util.log2.DebugLog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.AdType;

public class AdParser {

    public static final String TAG = "c";

    // adEnum: 39312 admob, 39313 facebook, 39314 mediation ids
    public static void uploadAdIds(List<AdModel> adConfigs) {
        // Models without an id are skipped, since the id is the preference key. One source is
        // chosen per model by priority: a non-empty mediation string wins over an AdMob id, which
        // wins over a Facebook id.
        for (AdModel config : adConfigs) {
            if (TextUtils.isEmpty(config.getId())) {
                continue;
            }
            AdResponse response = new AdResponse();
            if (!TextUtils.isEmpty(config.getMediationIds())) {
                response.setAdEnum(39314);
                response.setAdId(config.getMediationIds());
            } else if (!TextUtils.isEmpty(config.getAdmobId())) {
                response.setAdEnum(39312);
                response.setAdId(config.getAdmobId());
            } else if (!TextUtils.isEmpty(config.getFbId())) {
                response.setAdEnum(39313);
                response.setAdId(config.getFbId());
            }
            // When all three ids are empty the JSON is still written, with adEnum 0 and no adId,
            // which parseAds later turns into an empty list because no branch matches. A later
            // upload with the same id overwrites the entry.
            PreferenceStore.getInstance().putString(config.getId(), new Gson().toJson(response));
        }
    }

    //type 0插屏 1 native 2 banner
    public static ArrayList<AdConfig2> parseAds(String adConfigKey, int type) {
        // Returns null when the key is empty, nothing is stored under it, or Gson yields null; the
        // factories treat null like an empty list.
        ArrayList<AdConfig2> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(adConfigKey)) {
                return null;
            }
            String adConfig = PreferenceStore.getInstance().getString(adConfigKey, "");
            if (TextUtils.isEmpty(adConfig)) {
                return null;
            }
            DebugLog.debug(TAG, "获取数据==>" + adConfigKey + "===>" + adConfig);
            AdResponse response = new Gson().fromJson(adConfig, AdResponse.class);
            if (response == null) {
                return null;
            }
            // A plain AdMob or Facebook id gives one config whose type follows the slot kind, with
            // the id used unchanged.
            if (response.getAdEnum() == 39312) {
                AdConfig2 config = null;
                if (type == 0) {
                    config = new AdConfig2(AdType.ADMOB_INTERSTITIAL, response.getAdId());
                } else if (type == 1) {
                    config = new AdConfig2(AdType.ADMOB_NATIVE, response.getAdId());
                } else if (type == 2) {
                    config = new AdConfig2(AdType.ADMOB_BANNER, response.getAdId());
                }
                list.add(config);
            } else if (response.getAdEnum() == 39313) {
                AdConfig2 config = null;
                if (type == 0) {
                    config = new AdConfig2(AdType.FB_INTERSTITIAL, response.getAdId());
                } else if (type == 1) {
                    config = new AdConfig2(AdType.FB_NATIVE, response.getAdId());
                } else if (type == 2) {
                    config = new AdConfig2(AdType.FB_BANNER, response.getAdId());
                }
                list.add(config);
            } else if (response.getAdEnum() == 39314) {
                AdConfig2 config;
                // Mediation strings may list several sources separated by commas, kept in order so
                // MediationAdLoader tries them first to last; for example "admob_i_a1,fb_n_b2"
                // with type 0 yields ADMOB_INTERSTITIAL a1, then FB_NATIVE_INTERSTITIAL b2.
                // Entries that fail isMediationId are dropped.
                String adIds = response.getAdId();
                if (adIds.contains(",")) {
                    String[] ids = adIds.split(",");
                    for (String id : ids) {
                        if (isMediationId(id)) {
                            config = buildAdConfig(type, id);
                            if (config.getType() != null) {
                                list.add(config);
                            }
                        }
                    }
                } else {
                    if (isMediationId(adIds)) {
                        config = buildAdConfig(type, adIds);
                        if (config.getType() != null) {
                            list.add(config);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as malformed JSON, is printed and the configs gathered so far
            // are returned.
            e.printStackTrace();
        }
        return list;
    }

    //type0 插屏 1 nativead 2 banner
    public static AdConfig2 buildAdConfig(int adType, String mediationId) {
        AdConfig2 config = new AdConfig2();
        // Starting from ADMOB_INTERSTITIAL means any platform and kind pair with no branch below,
        // such as admob_i_x asked for a banner slot or applovin_n_x, still returns a config of
        // this type with the parsed id.
        config.setType(AdType.ADMOB_INTERSTITIAL);
        // Each replaceAll swaps the match for one capture group, so "fb_xb_123" gives plat "fb",
        // type "xb" and id "123". The pattern is not anchored, so text before a match survives
        // into each part, and a string with no match comes back whole in all three.
        String mediation_plat = mediationId.replaceAll("(admob|fb|applovin|display|mopub|vungle|unity|tcash|solo)_(i|n|xb|db)_(.+)", "$1");
        String mediation_type = mediationId.replaceAll("(admob|fb|applovin|display|mopub|vungle|unity|tcash|solo)_(i|n|xb|db)_(.+)", "$2");
        String mediation_id = mediationId.replaceAll("(admob|fb|applovin|display|mopub|vungle|unity|tcash|solo)_(i|n|xb|db)_(.+)", "$3");
        DebugLog.debug(TAG, "mediation_plat=" + mediation_plat);
        DebugLog.debug(TAG, "mediation_type=" + mediation_type);
        DebugLog.debug(TAG, "mediation_id=" + mediation_id);
        config.setAdId(mediation_id);
        // AdMob and Facebook follow the slot kind: "i" only counts in interstitial slots, "n"
        // becomes a native-interstitial type in slot 0 and a plain native type otherwise, "xb" is
        // always a banner, and "db" is a big-banner interstitial in slot 0 and a big banner
        // elsewhere.
        if (mediation_plat.equals("admob")) {
            if (mediation_type.equals("i") && adType == 0) {
                config.setType(AdType.ADMOB_INTERSTITIAL);
            } else if (mediation_type.equals("n")) {
                if (adType == 0) {
                    config.setType(AdType.ADMOB_NATIVE_INTER);
                } else {
                    config.setType(AdType.ADMOB_NATIVE);
                }
                // A native source in a banner slot keeps the plain native type but is flagged as
                // banner, which makes MediationAdLoader build its own native layout for it.
                if (adType == 2) {
                    //横幅原生banner
                    config.setBanner(true);
                }
            } else if (mediation_type.equals("xb")) {
                config.setType(AdType.ADMOB_BANNER);
            } else if (mediation_type.equals("db")) {
                if (adType == 0) {
                    config.setType(AdType.ADMOB_BIG_BANNER_INTERSTITIAL);
                } else {
                    config.setType(AdType.ADMOB_BANNER_BIG);
                }
            }
        } else if (mediation_plat.equals("fb")) {
            if (mediation_type.equals("i") && adType == 0) {
                config.setType(AdType.FB_INTERSTITIAL);
            } else if (mediation_type.equals("n")) {
                if (adType == 0) {
                    config.setType(AdType.FB_NATIVE_INTERSTITIAL);
                } else {
                    config.setType(AdType.FB_NATIVE);
                }
                if (adType == 2) {
                    //横幅原生banner
                    config.setBanner(true);
                }
            } else if (mediation_type.equals("xb")) {
                config.setType(AdType.FB_BANNER);
            } else if (mediation_type.equals("db")) {
                if (adType == 0) {
                    config.setType(AdType.FB_BIG_BANNER_INTERSTITIAL);
                } else {
                    config.setType(AdType.FB_BANNER_BIG);
                }
            }
        } else if (mediation_plat.equals("applovin")) {
            if (mediation_type.equals("i") && adType == 0) {
                config.setType(AdType.APPLOVIN_INTERSTITIAL);
            }
        } else if (mediation_plat.equals("display")) {
            if (mediation_type.equals("i") && adType == 0) {
                config.setType(AdType.DISPLAY_INTERSTITIAL);
            } else if (mediation_type.equals("db")) {
                config.setType(AdType.DISPLAY_BANNER);
            }
        } else if (mediation_plat.equals("mopub")) {
            if (mediation_type.equals("i")) {
                config.setType(AdType.MOPUB_INTERSTITIAL);
            } else if (mediation_type.equals("n")) {
                config.setType(AdType.MOPUB_NATIVE);
            } else {
                config.setType(AdType.MOPUB_BANNER);
            }
        } else if (mediation_plat.equals("vungle")) {
            if (mediation_type.equals("i")) {
                config.setType(AdType.VUNGLE_INTERSTITIAL);
            } else if (mediation_type.equals("n")) {
                config.setType(AdType.VUNGLE_NATIVE);
            }
        } else if (mediation_plat.equals("tcash")) {
            if (mediation_type.equals("i")) {
                config.setType(AdType.TCASH_INTERSTITIAL);
            }
        } else if (mediation_plat.equals("unity")) {
            if (mediation_type.equals("i")) {
                config.setType(AdType.UNITY_INTERSTITAL);
            }
        } else if (mediation_plat.equals("solo")) {
            // Solo only accepts native sources, choosing the interstitial variant for slot 0 and
            // plain native otherwise.
            if (mediation_type.equals("n")) {
                if (adType == 0) {
                    config.setType(AdType.SOLO_NATIVE_INTER);
                } else {
                    config.setType(AdType.SOLO_NATIVE);
                }
            }
        }
        return config;
    }

    /**
     * True when the pattern occurs anywhere in the string, because only then does the replacement
     * change it; "admob_i_x" becomes "admob" and passes, while a bare id like "abc" comes back
     * unchanged and fails. A null argument throws.
     */
    public static boolean isMediationId(String medaitionId) {
        return !medaitionId.equals(medaitionId.replaceAll("(admob|fb|applovin|display|mopub|vungle|unity|tcash|solo)_(i|n|xb|db)_(.+)",
                "$1"));
    }
}
