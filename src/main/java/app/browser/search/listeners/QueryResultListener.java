/*
 * Receives the outcome of an asynchronous query and only writes the success flag to the debug log
 * under the tag "query". The pre-query callback does nothing.
 */
package app.browser.search.listeners;

import android.util.Log;

import com.module.browsermodule.ui.main.widget.SearchLayout;
import com.nordabex.sdk.ui.view.AsyncQueryListener;

public class QueryResultListener implements AsyncQueryListener {
    public final SearchLayout searchLayout;

    public QueryResultListener(SearchLayout host) {
        this.searchLayout = host;
    }

    @Override
    public void onPreQuery() {

    }

    @Override
    public void onDealResult(boolean success) {
        Log.d("query", "" + success);
    }
}
