/*
 * Static accessors over the shared PreferenceStore singleton hold ad timing and config state
 * between sessions: a splash flag, the list of days a dialog ad was shown, last-ad timestamps and
 * cached server config models. The stored organic flag decides which of two sets of ConfigModel
 * switches each is...Enabled check reads. Probability checks turn a configured percentage into a
 * random yes or no. No instance state exists; every call goes straight to the store.
 */
package app.prefs;

import android.os.BatteryManager;
import android.text.TextUtils;

import com.briveto.baselibrary.BaseApplication;

import app.sdk.remote.RemoteConfigLoader;
import app.sdk.remote.response.ConfigModel;
import app.sdk.remote.response.SdkModel;
import app.sdk.remote.response.UpdateModel;
import d.t.c.store.PreferenceStore;
import app.ui.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import launcer.cross.promotion.LauncherPromotion;

public class AdConfigStore {

    public static void markSplashNotFirst(){
        PreferenceStore.getInstance().putBoolean("key_splash_first", false);
    }

    /**
     * Stays true until markSplashNotFirst stores false, so only the first run sees true.
     */
    public static boolean isSplashFirst() {
        return PreferenceStore.getInstance().getBoolean("key_splash_first", true);
    }

    /**
     * Every day string stored under dialog_ad_days comes from this yyyy-MM-dd pattern, so lookups
     * are exact string matches against today's formatted date.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Keeps a comma-separated list of distinct days. For example, with stored "A,B" and today C
     * the result is "A,B,C", and if today is B the same string is written back. Nothing here ever
     * trims the list.
     */
    public static void recordDialogAdDay() {
        String dialog_ad_days = PreferenceStore.getInstance().getString("dialog_ad_days", "");
        StringBuilder stringBuilder = new StringBuilder(dialog_ad_days);
        String currentDay = dateFormat.format(new Date());
        if (TextUtils.isEmpty(dialog_ad_days)) {
            stringBuilder.append(currentDay);
        } else {
            // Splitting on commas and checking whole entries stops one day from matching part of
            // another entry.
            List<String> dialogAddDays = Arrays.asList(dialog_ad_days.split(","));
            if (!dialogAddDays.contains(currentDay)) {
                stringBuilder.append(",").append(currentDay);
            }
        }
        PreferenceStore.getInstance().putString("dialog_ad_days", stringBuilder.toString());
        LogUtils.debug("sp---add", stringBuilder.toString());
    }

    /**
     * True only if today's formatted date is one of the stored entries. A missing or empty value
     * returns false without splitting.
     */
    public static boolean isDialogAdShownToday() {
        String dialog_ad_days = PreferenceStore.getInstance().getString("dialog_ad_days", "");
        String currentDay = dateFormat.format(new Date());
        LogUtils.debug("sp---res", dialog_ad_days);
        LogUtils.debug("sp---day", currentDay);
        if (!TextUtils.isEmpty(dialog_ad_days)) {
            List<String> dialogAddDays = Arrays.asList(dialog_ad_days.split(","));
            return dialogAddDays.contains(currentDay);
        }
        return false;
    }

    public static void setLanguageName(String languageName) {
        PreferenceStore.getInstance().putString("key_language_name", languageName);
    }

    public static String getLanguageName() {
        return PreferenceStore.getInstance().getString("key_language_name", "");
    }

    public static void setLanguageCode(String languageCode) {
        PreferenceStore.getInstance().putString("key_language_code", languageCode);
    }

    public static void setCleanLastAd() {
        // Last-ad times here and below are epoch milliseconds. Each getter returns 0 when the
        // value was never set, so time elapsed since then comes out very large.
        PreferenceStore.getInstance().putLong("clean_last_ad", System.currentTimeMillis());
    }

    public static long getCleanLastAd() {
        return PreferenceStore.getInstance().getLong("clean_last_ad", 0);
    }

    public static void setCommSdkConfig(SdkModel commConfig) {
        PreferenceStore.getInstance().putObject("key_comm_sdk_config", commConfig);
    }

    /**
     * A freshly constructed SdkModel is returned when nothing is stored, so callers never get
     * null. The two config getters below follow the same rule.
     */
    public static SdkModel getCommSdkConfig() {
        SdkModel commSdkConfig = PreferenceStore.getInstance().getObject("key_comm_sdk_config", SdkModel.class);
        if (commSdkConfig == null) {
            return new SdkModel();
        }
        return commSdkConfig;
    }

    public static void setCommConfig(ConfigModel commConfig) {
        // Each model type has its own key, so saving one config never overwrites another.
        PreferenceStore.getInstance().putObject("key_comm_config_config", commConfig);
    }

    public static ConfigModel getCommConfig() {
        ConfigModel commSdkConfig = PreferenceStore.getInstance().getObject("key_comm_config_config", ConfigModel.class);
        if (commSdkConfig == null) {
            return new ConfigModel();
        }
        return commSdkConfig;
    }

    public static void setCommUpdateConfig(UpdateModel updateConfig) {
        PreferenceStore.getInstance().putObject("key_comm_update_config", updateConfig);
    }

    public static UpdateModel getCommUpdateConfig() {
        UpdateModel updateConfig = PreferenceStore.getInstance().getObject("key_comm_update_config", UpdateModel.class);
        if (updateConfig == null)
            return new UpdateModel();
        return updateConfig;
    }


    public static void setBatteryState(int state) {
        PreferenceStore.getInstance().putInt("battery_state", state);
    }

    public static void setBatteryPlugged(int plugged) {
        PreferenceStore.getInstance().putInt("battery_plugged", plugged);
    }

    public static int getBatteryState() {
        // When no state was saved, BatteryManager.BATTERY_HEALTH_UNKNOWN is returned.
        return PreferenceStore.getInstance().getInt("battery_state", BatteryManager.BATTERY_HEALTH_UNKNOWN);
    }

    public static int getBatteryPlugged() {
        // Returns -1 until a plugged value has been stored; battery percent below falls back to
        // 100.
        return PreferenceStore.getInstance().getInt("battery_plugged", -1);
    }

    public static void setBatteryPercent(int percent) {
        PreferenceStore.getInstance().putInt("battery_percent", percent);
    }

    public static int getBatteryPercent() {
        return PreferenceStore.getInstance().getInt("battery_percent", 100);
    }


    public static void setVirusLastAd() {
        PreferenceStore.getInstance().putLong("virus_last_ad", System.currentTimeMillis());
    }

    public static long getVirusLastAd() {
        return PreferenceStore.getInstance().getLong("virus_last_ad", 0);
    }

    public static void setBluetoothLastAd() {
        PreferenceStore.getInstance().putLong("bluetooth_last_ad", System.currentTimeMillis());
    }

    public static long getBluetoothLastAd() {
        return PreferenceStore.getInstance().getLong("bluetooth_last_ad", 0);
    }

    public static void setLastShowLauncherAd() {
        PreferenceStore.getInstance().putLong("last_show_launcher_ad", System.currentTimeMillis());
    }

    public static long getLastShowLauncherAd() {
        return PreferenceStore.getInstance().getLong("last_show_launcher_ad", 0);
    }

    public static void setGameLastAd() {
        PreferenceStore.getInstance().putLong("game_last_ad", System.currentTimeMillis());
    }

    public static long getGameLastAd() {
        return PreferenceStore.getInstance().getLong("game_last_ad", 0);
    }

    public static void setTempLastAd() {
        PreferenceStore.getInstance().putLong("temp_last_ad", System.currentTimeMillis());
    }

    public static long getTempLastAd() {
        return PreferenceStore.getInstance().getLong("temp_last_ad", 0);
    }


    public static void setLocalChargeOpen(boolean open) {
        PreferenceStore.getInstance().putBoolean("key_local_charge_open", open);
    }

    public static boolean isLocalChargeOpen() {
        // Defaults to true, so the local charge option counts as open until set to false.
        return PreferenceStore.getInstance().getBoolean("key_local_charge_open", true);
    }

    public static void setCommOrganic(boolean organic) {
        // The flag is written before the SDK config load and the launcher promotion update run.
        PreferenceStore.getInstance().putBoolean("key_comm_organic", organic);
        new RemoteConfigLoader().loadSdk();

        LauncherPromotion.putLocal(BaseApplication.getInstance(), organic);
    }

    public static boolean isCommOrganic() {
        // Defaults to true, so until setCommOrganic runs every check below reads the Nat-prefixed
        // fields.
        return PreferenceStore.getInstance().getBoolean("key_comm_organic", true);

    }

    public static boolean isBluetoothAdEnabled() {
        // Organic users read the Nat field and others the NoNat one. Here any nonzero value
        // enables the ad, so 2 counts as on.
        if (isCommOrganic()) {
            return getCommConfig().getNatDialogMainSwitch() != 0;
        } else {
            return getCommConfig().getNoNatDialogMainSwitch() != 0;
        }
    }

    public static boolean isCleanAdEnabled() {
        if (isCommOrganic()) {
            return getCommConfig().getNatDialogMainSwitchAd() != 0;
        } else {
            return getCommConfig().getNoNatDialogMainSwitchAd() != 0;
        }
    }

    public static boolean isGameAdEnabled() {
        if (isCommOrganic()) {
            return getCommConfig().getNatInterAd() != 0;
        } else {
            return getCommConfig().getNoNatInterAd() != 0;
        }
    }

    public static boolean isLauncherAdEnabled() {
        // Unlike the != 0 checks above, this one and those below accept only exactly 1, so a value
        // of 2 means off.
        if (isCommOrganic()) {
            return getCommConfig().getNatLauncherAdSwitch() == 1;
        } else {
            return getCommConfig().getLauncherAdSwitch() == 1;
        }
    }

    public static boolean isTempAdEnabled() {
        if (isCommOrganic()) {
            return getCommConfig().getNatWrapAdSwitch() == 1;
        } else {
            return getCommConfig().getWrapAdSwitch() == 1;
        }
    }

    public static boolean isVirusAdEnabled() {
        if (isCommOrganic()) {
            return getCommConfig().getNatChargeLowPrompt() == 1;
        } else {
            return getCommConfig().getChargeLowPrompt() == 1;
        }
    }

    public static boolean isBatteryAdEnabled() {
        if (isCommOrganic()) {
            return getCommConfig().getNatLauncherDialogAdSwitch() == 1;
        } else {
            return getCommConfig().getLauncherDialogAdSwitch() == 1;
        }
    }

    /**
     * 插屏ad  是否随机展示
     *
     * @return 百分之check%概率
     */
    public static boolean shouldRandomlyShowAd() {
        // The percentage comes from the organic or non-organic field, chosen the same way as in
        // the switch checks.
        int check = isCommOrganic() ? getCommConfig().getNatDialogCloseClick() : getCommConfig().getDialogCloseClick();
        return rollPercent(check);
    }

    /**
     * nextInt(100) gives 0 to 99, so the result is true in percent of 100 cases. For example, 30
     * is true for draws 0 to 29. A value of 0 or less is never true and 100 or more is always
     * true. A new Random is created on each call.
     */
    public static boolean rollPercent(int percent) {
        Random random = new Random();
        int i = random.nextInt(100);
        LogUtils.debug("random--->", i + "");
        return i < percent;
    }

    /**
     * sdki是否展示广告
     *
     * @return 百分之check%概率
     */
    public static boolean shouldShowSdkAd() {
        // Works like shouldRandomlyShowAd, but with the quit-ad frequency as the percentage.
        int check = isCommOrganic() ? getCommConfig().getNatQuitAdFrequency() : getCommConfig().getQuitAdFrequency();
        return rollPercent(check);
    }
}
