/*
 * Callback that reports the adapter position of an item that was deleted.
 */
package app.browser.qury;

public interface OnItemDeletedListener {
    void onItemDeleted(int position);
}
