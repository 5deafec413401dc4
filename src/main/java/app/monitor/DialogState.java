/*
 * Records why the system dialogs were last closed, as two flags: the home key or the recent-apps
 * action. HomeKeyMonitor rewrites both flags on each event.
 */
package app.monitor;

public class DialogState {

    public boolean recentAppsPressed;

    public boolean homeKeyPressed;

    public boolean getHomeKeyPressed() {
        return homeKeyPressed;
    }

    public void setRecentAppsPressed(boolean recentAppsPressed) {
        this.recentAppsPressed = recentAppsPressed;
    }

    public void setHomeKeyPressed(boolean homeKeyPressed) {
        this.homeKeyPressed = homeKeyPressed;
    }


}
