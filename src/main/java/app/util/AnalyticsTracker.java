/*
 * Holds event names as public static strings and sends a named event to AppsFlyer through one
 * static method; callers pass one of these fields, or any other string, to trackEvent, which needs
 * no setup in this class.
 */
package app.util;

import com.appsflyer.AppsFlyerLib;
import com.briveto.baselibrary.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

    public static String applockSetSuccessEvent = "Home_start_applock_set_successful_page_show";
    public static String applockBackClickEvent = "Home_start_applock_page_click_back";
    public static String applockProtectClickEvent = "Home_start_applock_protect_button_click";
    public static String safeBrowserSearchClickEvent = "Tool_start_safe_browser_search_bar_click ";
    public static String notificationSetSuccessEvent = "Tool_start_notification_manager_set_successful_page_show";
    public static String notificationButtonClickEvent = "Tool_start_notification_manager_use_notification_manager_button_click";

    public static String wifiDialogButtonClickEvent = "wifi_dialog_btn_click";
    public static String homeVirusClickEvent = "home_virus_click";

    public static void trackEvent(String event) {
        // A new, empty attribute map is built on every call, so each event carries only its name
        // and no extra values.
        Map<String, Object> eventMap = new HashMap<>();
        AppsFlyerLib.getInstance().trackEvent(BaseApplication.getInstance(), event, eventMap);
    }
}
