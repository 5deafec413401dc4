/*
 * Wraps the package list so it can be stored as one object.
 */
package app.module.notify.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages whose notifications are left alone (stored as JSON under NOTIFY_APP).
 */
public class NotifyAppList {
    private List<String> packages = new ArrayList<>();

    public List<String> getPackages() {
        return packages;
    }

    public void setPackages(List<String> packages) {
        // The given list is copied, so later changes to the caller's list do not reach this one;
        // passing null throws.
        this.packages = new ArrayList<>(packages);
    }
}
