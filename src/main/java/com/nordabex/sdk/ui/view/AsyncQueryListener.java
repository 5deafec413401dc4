/*
 * Callbacks around an asynchronous query: before it runs, then with a validity flag.
 */
package com.nordabex.sdk.ui.view;

public interface AsyncQueryListener {
    void onPreQuery();
    void onDealResult(boolean isValid);
}
