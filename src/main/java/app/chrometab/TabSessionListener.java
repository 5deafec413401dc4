/*
 * Marker type through which TabServiceConnection refers to its TabSessionHolder.
 */
package app.chrometab;

public interface TabSessionListener {
}
