/*
 * Reports that an organic query completed. reportComplete sends ACTION_ORGANIC_QUERY_COMPLETE with
 * the ad ID, the query and the shared env JSON. CompleteTask, built in the constructor, calls
 * reportComplete from run once its query field is set.
 */
package report.reportor.organic;

import android.util.Log;
import android.content.Context;
import android.text.TextUtils;

import app.action.SearchUtils;
import app.factory.RequestFactory;

import com.nordabex.sdk.core.QuryConfig;

import event.params.EventParams;

import report.platform.Platform;
import report.reportor.Reportor;

import util.log.Logger;

public class OrganicSessionReportor extends Reportor implements SessionListener {

    public long startTime = 0;
    public Context context;

    public CompleteTask task;

    public OrganicSessionReportor(Platform p, QuryConfig config) {

        super(p);

        this.context = config.getApplicationContext();
        this.task = new CompleteTask(null);
    }


    public class CompleteTask implements Runnable {

        /**
         * Has to be set before run; if it is null or empty, run logs and returns.
         */
        public String query;

        public CompleteTask(SessionTaskKey key) {

        }

        @Override
        public void run() {

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicSessionReportorImpl",
                        "query is empty when report organic query complete.");
                return;
            }

            reportComplete(query);
        }
    }

    /**
     * Checks nothing about query itself and sends a new event on every call, since no flag records
     * an earlier report.
     */
    public final void reportComplete(String query) {

        String adId = SearchUtils.getGoogleAdId();
        String env = buildCommonParams();
        EventParams event = RequestFactory.build("ACTION_ORGANIC_QUERY_COMPLETE",
                "user_id", adId,
                "query", query);
        event.put("env", env);
        reportEvent(event);
    }
}
