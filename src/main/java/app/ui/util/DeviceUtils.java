/*
 * Reads device identity hints: the secure-settings Android ID and a two-letter country code taken
 * from the SIM or the mobile network, each returning an empty string when nothing usable is found.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceUtils {
    public static final boolean IS_OREO_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;//26
    public static final boolean IS_NOUGAT_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;//24

    @SuppressLint("DefaultLocale")
    public static String getAndroidId(Context context) {
        try {
            // A null setting throws on toLowerCase and falls through to the empty string.
            String str = Settings.Secure.getString(context.getContentResolver(), "android_id").toLowerCase();
            return str;
        } catch (Exception ignore) {}
        return "";
    }

    public static String getSimCountryCode(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            String str = telephonyManager.getSimCountryIso();
            // Only a two-letter ISO code is accepted, lowercased with Locale.US, so "US" becomes
            // "us".
            if ((str != null) && (str.length() == 2)) {
                str = str.toLowerCase(Locale.US);
                return str;
            }
            // Type 2 is TelephonyManager.PHONE_TYPE_CDMA; on those phones the network country is
            // not consulted.
            if (telephonyManager.getPhoneType() != 2)
            {
                str = telephonyManager.getNetworkCountryIso();
                if ((str != null) && (str.length() == 2)) {
                    str = str.toLowerCase(Locale.US);
                    return str;
                }
            }
        }
        catch (Exception e) {}
        return "";
    }
}
