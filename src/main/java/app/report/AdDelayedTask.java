/*
 * Runs one deferred ad lookup: when query and callback are set and the data service is registered,
 * it hands both to SearchDataService.requestAdAsync and then clears them.
 */
package app.report;

import android.util.Log;
import android.text.TextUtils;

import util.log.Logger;

public class AdDelayedTask implements Runnable {
    public String query;
    public DataCallback callback;

    @Override
    public void run() {
        if (TextUtils.isEmpty(query)) {
            Logger.post(Log.DEBUG, "AdDelayedTask", "query is empty or null");
            return;
        }

        if (callback == null) {
            Logger.post(Log.DEBUG, "AdDelayedTask", "data callback is null");
            return;
        }

        SearchDataService service = SearchDataService.getInstance();

        if (service == null) {
            Logger.post(Log.DEBUG, "AdDelayedTask", "data service is null");
            return;
        }

        service.requestAdAsync(query, callback);

        // Because both fields are cleared, a second run without new values stops at the
        // empty-query check.
        callback = null;
        query = null;
    }
}
