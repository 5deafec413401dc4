/*
 * Mutable holder of an AppInfo and its check flag, read by the adapter through getChecked; Java
 * serialization of it also needs AppInfo to be Serializable.
 */
package battery.apps;

import java.io.Serializable;

import app.model2.AppInfo;

/**
 * One app of the battery list with its check mark; travels in a Bundle, so it is Serializable.
 */
public class CheckedApp implements Serializable {
    public boolean checked;
    public AppInfo appInfo;

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
