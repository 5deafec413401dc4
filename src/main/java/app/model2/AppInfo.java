/*
 * Serializable record of an app name and a package name, plus a checked flag that starts true and
 * is changed through setChecked.
 */
package app.model2;

import java.io.Serializable;

public class AppInfo implements Serializable {

    public String appName;

    public String packageName;

    public boolean isChecked = true;

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


}
