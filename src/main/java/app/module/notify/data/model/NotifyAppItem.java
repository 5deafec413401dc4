/*
 * A plain record of an app's package, label and switch state. It is built through its nested
 * builder, which fills one instance and returns that same instance from build. Only enabled can
 * change after building.
 */
package app.module.notify.data.model;

/**
 * An installed app in the switch lists; enabled means its notifications are left in the bar.
 */
public class NotifyAppItem {
    private String packageName;
    private String appName;
    private boolean enabled;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Calling build twice returns the same object, so later setter calls change an item already
     * handed out.
     */
    public static class NotifyAppItemBuilder {
        private final NotifyAppItem item = new NotifyAppItem();

        public NotifyAppItemBuilder setPackageName(String packageName) {
            item.packageName = packageName;
            return this;
        }

        public NotifyAppItemBuilder setAppName(String appName) {
            item.appName = appName;
            return this;
        }

        public NotifyAppItemBuilder setChecked(boolean checked) {
            item.enabled = checked;
            return this;
        }

        public NotifyAppItem build() {
            return item;
        }
    }
}
