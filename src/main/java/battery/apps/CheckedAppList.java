/*
 * Appends apps to one list that is never replaced and hands it out live, so edits through
 * getCheckedApps change the row; nothing here caps it at three.
 */
package battery.apps;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the battery list: up to three apps.
 */
public class CheckedAppList {
    public final List<CheckedApp> checkedApps = new ArrayList<>();

    public void addAll(List<CheckedApp> apps) {
        checkedApps.addAll(apps);
    }

    public List<CheckedApp> getCheckedApps() {
        return checkedApps;
    }
}
