/*
 * Reports the valid ad-query event at most once per reporter. The nested task, created in the
 * constructor, reads the query field and sends ACTION_AD_QUERY_VALID with the ad ID, query, query
 * session ID and the shared env JSON through Reportor.reportEvent.
 */
package report.reportor.ad;

import android.util.Log;
import app.action.SearchUtils;
import app.factory.RequestFactory;

import event.params.EventParams;

import report.platform.Platform;
import report.reportor.Reportor;

import util.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdQueryReportor extends Reportor implements AdQueryListener {

    public String query = "";

    public AtomicBoolean reported = new AtomicBoolean(false);
    public AtomicBoolean loaded = new AtomicBoolean(false);
    public AtomicBoolean clickReported = new AtomicBoolean(false);

    public ValidEventTask reportTask;

    public AdQueryReportor(Platform p) {

        super(p);
        reportTask = new ValidEventTask(null);
    }



    public class ValidEventTask implements Runnable {

        public ValidEventTask(SessionKey key) {

        }


        @Override
        public void run() {

            if (reported.get()) {
                Logger.post(Log.DEBUG, "AdQueryReportorImpl",
                        "already report valid event when reportAdQueryValidEvent.");
                return;
            }

            // The atomic flip from false to true admits exactly one run, even if two threads
            // passed the check above together; the flag is never reset here, so later runs do
            // nothing.
            if (reported.compareAndSet(false, true)) {

                // Reads the outer field once, so the session ID and the event use the same query.
                String query = AdQueryReportor.this.query;
                String querySessionId = SearchUtils.getOrganicSessionId(query);

                String adId = SearchUtils.getGoogleAdId();
                String env = buildCommonParams();
                EventParams event = RequestFactory.build("ACTION_AD_QUERY_VALID",
                        "user_id", adId,
                        "query", query);
                event.put("query_session_id", querySessionId);
                event.put("env", env);
                reportEvent(event);
            }
        }
    }
}
