/*
 * Enum naming two key events, home and recent apps; it carries no data.
 */
package device.event;

public enum HomeKeyEvent {
    HOME,
    RECENT_APP;

}
