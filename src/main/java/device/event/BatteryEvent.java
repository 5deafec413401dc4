/*
 * Enum of three battery event kinds: a change, a connect and a disconnect.
 */
package device.event;

public enum BatteryEvent {
    BATTERY_CHANGE,
    BATTERY_CONNECTED,
    BATTERY_DISCONNECTED;


}
