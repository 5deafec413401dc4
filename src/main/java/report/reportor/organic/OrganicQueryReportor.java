/*
 * Reports the valid organic-search event once per reporter. The nested task, created in the
 * constructor, compares the query field with the current organic result from SearchUtils. When
 * that result is valid and matches, it sends ACTION_SEARCH_QUERY_VALID with the ad ID, query,
 * query session ID, card count and the shared env JSON through Reportor.reportEvent. Each failed
 * check logs and returns without setting the flag, so a later run can still report.
 */
package report.reportor.organic;

import android.util.Log;
import android.text.TextUtils;

import app.action.SearchUtils;
import app.factory.RequestFactory;

import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;

import event.params.EventParams;

import report.platform.Platform;
import report.reportor.Reportor;

import util.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class OrganicQueryReportor extends Reportor implements OrganicListener {

    public String query = "";
    public AtomicBoolean reported = new AtomicBoolean(false);
    public AtomicBoolean loaded = new AtomicBoolean(false);
    public AtomicBoolean clickReported = new AtomicBoolean(false);

    public OrganicValidTask reportTask;

    public OrganicQueryReportor(Platform p) {
        super(p);
        reportTask = new OrganicValidTask(null);
    }



    public class OrganicValidTask implements Runnable {

        public OrganicValidTask(OrganicKey mOrganicKey) {

        }

        @Override
        public void run() {

            if (reported.get()) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "never report load event or already report valid event when reportOrganicQueryValidEvent.");
                return;
            }

            if (TextUtils.isEmpty(query)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "query is empty when reportOrganicQueryValidEvent.");
                return;
            }

            // 当前有机结果必须有效，且查询词必须相同
            OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();


            if (!SearchUtils.isOrganicSessionValid(info)) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "current organic result is invalid when reportOrganicQueryValidEvent.");
                return;
            }

            // query is the receiver and is non-empty here, so a null query from the result simply
            // fails the match instead of throwing.
            if (!query.equals(info.getQuery())) {
                Logger.post(Log.DEBUG, "OrganicQueryReportorImpl",
                        "the query is diffrent when reportOrganicQueryValidEvent.");
                return;
            }

            // The checks above are not atomic with this flip, but compareAndSet still lets only
            // one run send, even if two runs passed the checks together.
            if (reported.compareAndSet(false, true)) {

                // A null response list counts as zero cards; for example, three responses give
                // num_cards "3".
                int count = info.getAppResponseList() == null ? 0 : info.getAppResponseList().size();
                String numCards = String.valueOf(count);
                String adId = SearchUtils.getGoogleAdId();
                // This local shadows the field, but after the equality check above both hold the
                // same text.
                String query = info.getQuery();
                String querySessionId = info.getQuerySessionId();
                String env = buildCommonParams();
                EventParams event = RequestFactory.build("ACTION_SEARCH_QUERY_VALID",
                        "user_id", adId,
                        "query", query);
                event.put("query_session_id", querySessionId);
                event.put("num_cards", numCards);
                event.put("env", env);
                reportEvent(event);
            }
        }
    }
}
