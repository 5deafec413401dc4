/*
 * Holds the common config that Gson fills from each SerializedName key; RemoteConfigLoader stores
 * the whole object through AdConfigStore.setCommConfig. Most values are ints, many of them in
 * pairs with a plain key and a nat_ or no_nat_ key, while a few are booleans. A key missing from
 * the response leaves an int at 0, a boolean false and a reference null. Getters exist for only
 * some of the fields.
 */
package app.sdk.remote.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigModel implements Serializable {

    /**
     * The only field the loader reads itself: a non-empty value is copied to AppConfig as the
     * hot-word URL.
     */
    @SerializedName("hot_word_url_rule")
    public String hotWordUrlRule;
    @SerializedName("landing_page_inter")
    public boolean landingPageInter;
    // 清理完成插屏
    @SerializedName("clean_complete_inner")
    public boolean cleanCompleteInner;
    // 扫描完成插屏
    @SerializedName("scan_complete_inner")
    public boolean scanCompleteInner;
    /**
     * Filled from a JSON array; null when lock_screen is missing.
     */
    @SerializedName("lock_screen")
    public int[] lockScreen;
    @SerializedName("launcher_ad_switch")
    public int launcherAdSwitch;
    @SerializedName("launcher_dialog_ad_switch")
    public int launcherDialogAdSwitch;
    // 五星评分
    @SerializedName("five_star_dialog")
    public boolean fiveStars;
    @SerializedName("smart_lock_prompt")
    public boolean smartLockPrompt;
    @SerializedName("scan_mod")
    public int scanMod;
    @SerializedName("wrap_ad_switch")
    public int wrapAdSwitch;
    @SerializedName("nat_wrap_ad_switch")
    public int natWrapAdSwitch;
    @SerializedName("quit_ad_frequency")
    public int quitAdFrequency;
    @SerializedName("nat_quit_ad_frequency")
    public int natQuitAdFrequency;
    //充电弹窗设置
    @SerializedName("charge_dialog_switch")
    public int chargeDialogSwitch;
    @SerializedName("nat_charge_dialog_switch")
    public int natChargeDialogSwitch;
    @SerializedName("nat_charge_low_prompt")
    public int natChargeLowPrompt;

    @SerializedName("charge_low_prompt")
    public int chargeLowPrompt;

    /**
     * The Java name differs from the JSON key; Gson maps by the annotation, so renaming this field
     * leaves the wire format unchanged.
     */
    @SerializedName("dialog_click")
    public int dialogTopClick;

    @SerializedName("dialog_close_click")
    public int dialogCloseClick;
    @SerializedName("nat_dialog_click")
    public int natDialogTopClick;

    @SerializedName("nat_dialog_close_click")
    public int natDialogCloseClick;

    /**
     * Declared int, not boolean, and filled from charging_switch.
     */
    @SerializedName("charging_switch")
    public int isCharging;
    @SerializedName("nat_charging_switch")
    public int isNatCharging;

    /**
     * Maps charging_ad_frequency; the nat_ counterpart follows.
     */
    @SerializedName("charging_ad_frequency")
    public int chargingNativeAd;
    @SerializedName("nat_charging_ad_frequency")
    public int NatChargingNativeAd;

    @SerializedName("charging_xpad_frequency")
    public int chargingInterAD;
    @SerializedName("nat_charging_xpad_frequency")
    public int NatChargingInterAD;

    @SerializedName("install_inter_ad")
    public int installInterAd;
    @SerializedName("nat_install_inter_ad")
    public int natInstallInterAd;

    @SerializedName("no_nat_installation_ad")
    public int noNatInstallationAd;
    @SerializedName("nat_installation_ad")
    public int natInstallationAd;
    @SerializedName("no_nat_uninstall_ad")
    public int noNatUninstallAd;
    @SerializedName("nat_uninstall_ad")
    public int natUninstallAd;

    @SerializedName("no_nat_dialog_mainswitch")
    public int noNatDialogMainSwitch;
    @SerializedName("nat_dialog_mainswitch")
    public int natDialogMainSwitch;
    @SerializedName("no_nat_dialog_mainswitch_ad")
    public int noNatDialogMainSwitchAd;
    @SerializedName("nat_dialog_mainswitch_ad")
    public int natDialogMainSwitchAd;

    @SerializedName("no_nat_dialog_inter_ad")
    public int noNatInterAd;
    @SerializedName("nat_dialog_inter_ad")
    public int natInterAd;
    @SerializedName("no_nat_wifi_change_ad")
    public int noNatWifiChangeAd;
    @SerializedName("nat_wifi_change_ad")
    public int natWifiChangeAd;

    public int getQuitAdFrequency() {
        return quitAdFrequency;
    }

    public int getNatQuitAdFrequency() {
        return natQuitAdFrequency;
    }

    public int getWrapAdSwitch() {
        return wrapAdSwitch;
    }

    public int getNatWrapAdSwitch() {
        return natWrapAdSwitch;
    }

    public String getHotWordUrlRule() {
        return hotWordUrlRule;
    }

    public int getLauncherDialogAdSwitch() {
        return launcherDialogAdSwitch;
    }

    /**
     * Reads a field declared further down; declaration order does not matter to Gson, which maps
     * by the annotation.
     */
    public int getNatLauncherDialogAdSwitch() {
        return natLauncherDialogAdSwitch;
    }

    public int getNatLauncherAdSwitch() {
        return natLauncherAdSwitch;
    }

    /**
     * Pairs with launcher_ad_switch above.
     */
    @SerializedName("nat_launcher_ad_switch")
    public int natLauncherAdSwitch;

    @SerializedName("nat_launcher_dialog_ad_switch")
    public int natLauncherDialogAdSwitch;

    public int getNatDialogCloseClick() {
        return natDialogCloseClick;
    }

    public int getDialogCloseClick() {
        return dialogCloseClick;
    }

    public int getLauncherAdSwitch() {
        return launcherAdSwitch;
    }

    public int getChargeLowPrompt() {
        return chargeLowPrompt;
    }

    public int getNatChargeLowPrompt() {
        return natChargeLowPrompt;
    }

    public int getNatDialogMainSwitch() {
        return natDialogMainSwitch;
    }

    public int getNatDialogMainSwitchAd() {
        return natDialogMainSwitchAd;
    }

    public int getNatInterAd() {
        return natInterAd;
    }

    public int getNoNatDialogMainSwitch() {
        return noNatDialogMainSwitch;
    }

    public int getNoNatDialogMainSwitchAd() {
        return noNatDialogMainSwitchAd;
    }

    public int getNoNatInterAd() {
        return noNatInterAd;
    }

    /**
     * Returns false both when the server sends false and when five_star_dialog is missing.
     */
    public boolean isFiveStars() {
        return fiveStars;
    }

    /**
     * Lists only the booleans, scanMod and lockScreen; the int fields and hotWordUrlRule are left
     * out, whereas the loader's debug log uses Gson and shows every non-null field.
     */
    @Override
    public String toString() {
        return "ConfigModel{" +
                "landingPageInter=" + landingPageInter +
                ", scanCompleteInner=" + scanCompleteInner +
                ", cleanCompleteInner=" + cleanCompleteInner +
                ", fiveStars=" + fiveStars +
                ", smartLockPrompt=" + smartLockPrompt +
                ", scanMod=" + scanMod +
                ", lockScreen=" + lockScreen +
                '}';
    }
}
