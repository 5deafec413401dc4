package app.module.notify.data.model;

/**
 * An event between the screens and NotificationService: 17 redraw a bar, 18 switch a bar on or
 * off, 19 open a message. Target 1 is the normal bar, 2 the safe one.
 */
public class NotifyEvent {
    private final int type;
    private final int target;
    private final boolean enabled;
    private int id;
    private String packageName;

    public NotifyEvent(int type, int target, boolean enabled) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public int getTarget() {
        return target;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
