/*
 * Holds one installed app as stored in the database: its id, package name, label, a selected flag
 * and the path of its saved icon file. The all-fields constructor rebuilds an object in one call,
 * and the empty one is used before the setters fill it in.
 */
package app.model;

public class AppInfo {

    /**
     * Boxed Long, so a new object has no id (null) until one is given.
     */
    public Long id;
    /**
     * Package name and label start as empty strings rather than null.
     */
    public String packageName = "";
    public String appName = "";
    public boolean selected = false;
    /**
     * Has no default, so it stays null until setIconPath is called.
     */
    public String iconPath;

    public AppInfo() {
    }
    public AppInfo(Long id, String packageName, String appName, boolean selected,String iconPath) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.selected = selected;
        this.iconPath = iconPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
