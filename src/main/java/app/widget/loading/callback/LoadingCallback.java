/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package app.widget.loading.callback;

/**
 * Told when a load has finished.
 */
public interface LoadingCallback {
    void onLoadFinished();
}
