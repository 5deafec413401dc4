/*
 * Enum naming three screen events, on, off and present; it carries no data.
 */
package device.event;

public enum ScreenEvent {
    SCREEN_ON,
    SCREEN_OFF,
    SCREEN_PRESENT;

}
