package app.notify.core;

/**
 * Owner type of NotifyOrderComparator; the code keeps no other data in it.
 */
public class NotifyDataHolder {
}
