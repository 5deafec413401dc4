package app.scan.core.callback;

/**
 * Marks a page that shows a safety scan.
 */
public interface ScanCallback {
}
