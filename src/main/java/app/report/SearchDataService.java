/*
 * Turns a search query into backend requests for organic results, autocomplete suggestions and a
 * delayed ad lookup, merges the organic and ad responses through DataMerger, and posts the
 * filtered list to a SearchResultBinder on the UI thread. The public Async methods post work to
 * BackThread, where the synchronized request methods run under this object's monitor. The
 * callbacks lock the same monitor when they touch the merger. Each UI-bound callback drops its
 * DataCallback reference after delivering or when the UI post fails. onCreate starts a config
 * fetch, and onDestroy nulls the repository, delay task and merger, after which request methods
 * mostly just log.
 */
package app.report;

import android.util.Log;
import app.action.ActionRepository;
import app.action.SearchUtils;
import app.action.callback.ResultCallback;
import app.action.json.ConfigListener;
import app.config.AppConfig;
import app.search.merge.DataMerger;
import app.search.merge.MergeCallback;
import app.search.view.SearchResultBinder;
import core.services.Service;
import core.services.ServiceManager;
import core.services.cache.CacheService;
import core.services.concurrent.BackThread;
import core.services.config.ConfigService;
import net.melsatia.TextCallback;
import util.log.Logger;

import com.nordabex.sdk.core.bean.online.OnlineAdInfo;
import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AdTilesInfo;
import com.nordabex.sdk.core.bean.search.ConfigResponse;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 数据层/涉及数据处理
 */
public class SearchDataService implements Service {
    /**
     * Callbacks read this under the service monitor. onDestroy clears its three cached fields and
     * then nulls it.
     */
    public DataMerger merger = new DataMerger();
    /**
     * One instance is reused: each scheduleAdRequest overwrites its query and callback fields
     * before posting the same object again.
     */
    public AdDelayedTask delayTask = new AdDelayedTask();
    /**
     * Performs every network call in this class. It is null after onDestroy, and every request
     * method checks it first.
     */
    public ActionRepository repository = new ActionRepository();

    /**
     * 延迟获取ad数据
     *
     * @param query 搜索字符串
     */
    public final synchronized void scheduleAdRequest(String query, DataCallback callback) {
        AdDelayedTask delayTask = this.delayTask;
        // Null only after onDestroy. In that case no ad lookup is scheduled.
        if (delayTask == null) {
            Logger.post(Log.DEBUG, "DataService", "doRequestOrganic:ad delay task is null.");
            return;
        }
        delayTask.query = query;
        delayTask.callback = callback;
        // The delay comes from ConfigService and falls back to 300 ms when that service is not
        // registered. For example, typing "ab" with no config service schedules the ad task 300 ms
        // later.
        ConfigService service = ConfigService.getInstance();
        int delay;
        if (service == null) {
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in getAdTriggerDelayedTimeMillis.");
            delay = 300;
        } else {
            delay = service.getAdTriggerDelayMillis();
        }
        BackThread.postDelayed(delayTask, delay);
    }

    /**
     * 请求ad数据
     *
     * @param query 搜索字符串
     */
    public final synchronized void requestAd(String query, DataCallback callback) {
        final ActionRepository repository = this.repository;
        if (repository == null) {
            Logger.post(Log.DEBUG, "DataService", "requestAd:repository is null.");
            return;
        }
        // The query is reported before the network call, so a request counts even if the call
        // later fails.
        SearchUtils.reportAdQueryRequest(query);
        repository.requestAd(query, new AdCallback(callback));
    }

    /**
     * 请求ad数据回调
     */
    private class AdCallback extends ResultCallback<OnlineAdInfo> implements MergeCallback {

        /**
         * Set when requestAd builds this callback, so the reported duration spans the whole
         * network round trip.
         */
        public long startTime = System.currentTimeMillis();

        public AdCallback(DataCallback callback) {
            this.callback = callback;
        }

        public DataCallback callback;

        /**
         * DataMerger calls back here with the merged list. The list is trimmed by
         * SearchUtils.filterByScreenHeight before it reaches the UI.
         */
        @Override
        public void onMerged(boolean successful, String query, List<? extends SearchAppInfo> results) {
            doDataCallback(successful, query, SearchUtils.filterByScreenHeight(results));
        }

        /**
         * Failure is only logged: this callback sends nothing to the binder on error.
         */
        @Override
        public void onError(String message) {
            Logger.post(Log.DEBUG, "AdCallback", "onFailure:" + message);
        }

        @Override
        public void onResult(OnlineAdInfo adInfo) {
            // Invalid payloads stop here, before any reporting or merging, so the merger never
            // receives them.
            if (!SearchUtils.isAdInfoValid(adInfo)) {
                Logger.post(Log.DEBUG, "AdCallback", "onSuccess:data is invalid.");
                return;
            }
            // Validity and count reports fire only for HTTP 200. For example, a 200 reply carrying
            // 4 ads reports the string "4".
            if (adInfo.getCode() == HttpURLConnection.HTTP_OK) {
                SearchUtils.reportAdQueryRequestValid(adInfo.getQuery());
                if (SearchUtils.hasAdItems(adInfo)) {
                    String adResponse = String.valueOf(adInfo.getAdResponseList().size());
                    SearchUtils.reportAdQueryResponse(adInfo.getQuery(), adResponse);
                }
            }
            // Duration is reported whenever ads are present, whatever the status code.
            if (SearchUtils.hasAdItems(adInfo)) {
                long current = System.currentTimeMillis();
                SearchUtils.reportAdQueryDurationLow(adInfo.getQuery(), current - startTime);
            }
            mergeAdResult(adInfo);
        }

        public final void mergeAdResult(OnlineAdInfo adInfo) {
            // Locks the same monitor as the synchronized methods, so onDestroy cannot null the
            // merger between the check and setAdInfo.
            synchronized (SearchDataService.this) {
                DataMerger merger = SearchDataService.this.merger;
                if (merger == null) {
                    Logger.post(Log.DEBUG, "AdCallback", "mergeAdResult:merger is null.");
                    return;
                }
                merger.setAdInfo(adInfo, this);
            }
        }

        /**
         * The result is handed to the UI thread. If that post fails, the callback is dropped, so
         * later merges only log instead of posting.
         */
        public final void doDataCallback(boolean successful, String query, List<? extends SearchAppInfo> results) {
            if (callback == null) {
                Logger.post(Log.DEBUG, "AdCallback", "doDataCallback:data call back is null.");
                return;
            }
            boolean success = SearchUtils.postOnUiThread(() -> callbackData(successful, query, results));
            if (!success) {
                this.callback = null;
            }
        }

        /**
         * Runs on the UI thread and casts the DataCallback to SearchResultBinder. Clearing the
         * field afterwards makes any later doDataCallback log and return.
         */
        private void callbackData(boolean successful, String query, List<? extends SearchAppInfo> results) {
            SearchResultBinder presenter = (SearchResultBinder) callback;
            presenter.onDataResult(successful, query, results);
            callback = null;
        }
    }

    /**
     * 请求自然搜索数据
     *
     * @param query 搜索字符串
     */
    public final synchronized void requestOrganic(String query, DataCallback callback) {
        final ActionRepository repository = this.repository;
        // Even without a repository, the UI still gets a failure with an empty list, so the binder
        // is answered rather than left waiting.
        if (repository == null) {
            Logger.post(Log.DEBUG, "DataService", "doRequestOrganic:repository is null.");
            SearchUtils.postOnUiThread(() -> {
                List<SearchAppInfo> results = new ArrayList<>();
                ((SearchResultBinder) callback).onDataResult(false, query, results);
            });
            return;
        }
        SearchUtils.reportOrganicQueryRequest(query);
        // Order: the organic search first, then the autocomplete request whose raw text feeds the
        // suggestion upload, then the delayed ad request. scheduleAdRequest reenters this object's
        // lock.
        repository.requestSearch(query, new OrganicCallback(query, callback));
        repository.requestSuggestQuery(query, new SuggestCallback(query));
        scheduleAdRequest(query, callback);
    }

    /**
     * 请求自然搜索数据回调
     */
    private class OrganicCallback extends ResultCallback<OnlineAppSearchInfo> implements MergeCallback {
        /**
         * The query as typed at request time. Failure replies use it, while onResult trusts the
         * query echoed in the response.
         */
        public String query;
        public long startTime = System.currentTimeMillis();
        public DataCallback callback;

        public OrganicCallback(String query, DataCallback callback) {
            this.query = query;
            this.callback = callback;
        }

        @Override
        public void onError(String message) {
            // Network failure is delivered as unsuccessful with an empty list, bypassing the
            // merger.
            List<SearchAppInfo> results = new ArrayList<>();
            doDataCallback(false, query, results);
        }

        @Override
        public void onResult(OnlineAppSearchInfo organicInfo) {
            // Unlike the ad path, an invalid organic payload is reported to the UI as a failure
            // with an empty list.
            if (!SearchUtils.isOrganicInfoValid(organicInfo)) {
                Logger.post(Log.DEBUG, "OrganicCallback", "onSuccess:data is invalid.");
                List<SearchAppInfo> results = new ArrayList<>();
                doDataCallback(false, query, results);
                return;
            }
            if (organicInfo.getCode() == HttpURLConnection.HTTP_OK) {
                SearchUtils.reportOrganicQueryRequestValid(organicInfo.getQuery());
                if (SearchUtils.hasOrganicResults(organicInfo)) {
                    String appResponse = String.valueOf(organicInfo.getAppResponseList().size());
                    SearchUtils.reportOrganicQueryResponse(organicInfo.getQuery(), appResponse);
                }
            }
            if (SearchUtils.hasOrganicResults(organicInfo)) {
                long current = System.currentTimeMillis();
                SearchUtils.reportOrganicQueryDuration(organicInfo.getQuery(), current - startTime);
            }
            // Global state changes only when the response belongs to
            // SearchUtils.getCurrentQuery(). In that case AppConfig.useTestServer takes the
            // config's isUseHttpsEndPoint value, or false with no config, and the response is
            // cached as the current organic info. Stale responses skip this step but still go to
            // the merger.
            String infoQuery = organicInfo.getQuery();
            String query = SearchUtils.getCurrentQuery();
            if (infoQuery.equals(query)) {
                ConfigResponse config = organicInfo.getConfigResponse();
                if (config == null) {
                    AppConfig.useTestServer = false;
                } else {
                    AppConfig.useTestServer = config.isUseHttpsEndPoint();
                }
                CacheService service = CacheService.getInstance();
                if (service == null) {
                    Logger.post(Log.DEBUG, "CacheHelper", "service is null in setCurrentOrganic.");
                } else {
                    service.setCurrentOrganic(organicInfo);
                }
            }
            mergeOrganicResult(organicInfo);
        }

        @Override
        public void onMerged(boolean successful, String query, List<? extends SearchAppInfo> results) {
            doDataCallback(successful, query, SearchUtils.filterByScreenHeight(results));
        }

        public final void mergeOrganicResult(OnlineAppSearchInfo organicInfo) {
            synchronized (SearchDataService.this) {
                DataMerger merger = SearchDataService.this.merger;
                // Without a merger, the raw organic list is filtered and delivered directly as a
                // success, so the UI still gets results after onDestroy.
                if (merger == null) {
                    Logger.post(Log.DEBUG, "OrganicCallback", "mergeOrganicResult:merger is null.");
                    List<? extends SearchAppInfo> results = organicInfo.getAppResponseList();
                    results = SearchUtils.filterByScreenHeight(results);
                    doDataCallback(true, organicInfo.getQuery(), results);
                    return;
                }
                merger.setOrganicInfo(organicInfo, this);
            }
        }

        /**
         * Same delivery rule as the ad callback: a failed UI post drops the callback, and later
         * calls only log.
         */
        public final void doDataCallback(boolean successful, String query, List<? extends SearchAppInfo> results) {
            if (callback == null) {
                Logger.post(Log.DEBUG, "OrganicCallback", "doDataCallback:data call back is null.");
                return;
            }
            boolean success = SearchUtils.postOnUiThread(() -> callbackData(successful, query, results));
            if (!success) {
                this.callback = null;
            }
        }

        /**
         * Same cast and one-shot clearing as in the ad callback.
         */
        private void callbackData(boolean successful, String query, List<? extends SearchAppInfo> results) {
            SearchResultBinder presenter = (SearchResultBinder) callback;
            presenter.onDataResult(successful, query, results);
            callback = null;
        }
    }

    /**
     * 请求建议关键字数据回调
     */
    private class SuggestCallback implements TextCallback {
        public String query;

        public SuggestCallback(String query) {
            this.query = query;
        }

        @Override
        public void onSuccess(String message) {
            uploadSuggestAsync(query, message);
        }

        @Override
        public void onFailure(String message) {
            Logger.post(Log.DEBUG, "SuggestCallback", "onFailure:" + message);
        }
    }

    /**
     * 上传建议关键字
     *
     * @param query   搜索字符串
     * @param message 搜索返回的结果
     */
    public final synchronized void uploadSuggestQuery(String query, String message) {
        // Sends the query together with the raw suggestion response. The outcome is only logged by
        // UploadCallback.
        ActionRepository repository = this.repository;
        if (repository == null) {
            Logger.post(Log.DEBUG, "DataService", "uploadSuggestQuery:repository is null.");
            return;
        }
        // A fresh UploadCallback per upload. It holds no state, so concurrent uploads do not
        // interfere.
        repository.requestSuggestion(query, message, new UploadCallback());
    }

    /**
     * 上传建议关键字数据回调
     */
    private class UploadCallback implements TextCallback {
        @Override
        public void onSuccess(String message) {
            Logger.post(Log.DEBUG, "UploadCallback", "onSuccess:" + message);
        }

        @Override
        public void onFailure(String message) {
            Logger.post(Log.DEBUG, "UploadCallback", "onFailure:" + message);
        }
    }

    /**
     * 上报点击ad事件
     *
     * @param query 搜索字符串
     */
    public final synchronized void reportClick(String query) {
        // Click reports carry only the query, and their result is only logged by
        // ReportClickCallback.
        ActionRepository repository = this.repository;
        if (repository == null) {
            Logger.post(Log.DEBUG, "DataService", "doReportClick:repository is null.");
            return;
        }
        repository.requestClickReport(query, new ReportClickCallback());
    }

    /**
     * 点击ad回调
     */
    private class ReportClickCallback implements TextCallback {
        @Override
        public void onSuccess(String message) {
            Logger.post(Log.DEBUG, "ReportClickCallback", "onSuccess:" + message);
        }

        @Override
        public void onFailure(String message) {
            Logger.post(Log.DEBUG, "ReportClickCallback", "onFailure:" + message);
        }
    }

    /**
     * 请求ad tiles
     *
     * @param callback 回调
     */
    public final synchronized void requestTiles(DataCallback callback) {
        ActionRepository repository = this.repository;
        // Without a repository, the view's displayTilesAdInfo is still called on the UI thread,
        // the same call made after a successful tiles load.
        if (repository == null) {
            Logger.post(Log.DEBUG, "DataService", "doRequestTiles:repository is null.");
            SearchUtils.postOnUiThread(() -> {
                SearchResultBinder presenter = (SearchResultBinder) callback;
                presenter.view.displayTilesAdInfo();// 显示content content 数据
            });
            return;
        }
        // The request is reported before the call, and tile data comes back from
        // requestQuerySession as an OnlineAdInfo.
        SearchUtils.reportAdTilesRequest();
        repository.requestQuerySession(new TilesCallback(callback));
    }

    /**
     * 请求ad tiles回调
     */
    private class TilesCallback extends ResultCallback<OnlineAdInfo> {
        public DataCallback callback;

        public TilesCallback(DataCallback callback) {
            this.callback = callback;
        }

        /**
         * The ad list is wrapped in AdTilesInfo and stored in CacheService before notifying the
         * UI, so the cache is updated by the time displayTilesAdInfo runs. No validity check is
         * made on adInfo here.
         */
        @Override
        public void onResult(OnlineAdInfo adInfo) {
            AdTilesInfo tilesInfo = new AdTilesInfo(adInfo.getAdResponseList());
            CacheService service = CacheService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "CacheHelper", "service is null in setCurrentTiles.");
            } else {
                service.setCurrentAdTiles(tilesInfo);
            }
            doDataCallback(true, tilesInfo);
        }

        @Override
        public void onError(String message) {
            // Failure passes null tiles and leaves the cache unchanged.
            doDataCallback(false, null);
        }

        public final void doDataCallback(boolean successful, AdTilesInfo tilesInfo) {
            if (callback == null) {
                Logger.post(Log.DEBUG, "TilesCallback", "doDataCallback:data callback is null.");
                return;
            }
            boolean success = SearchUtils.postOnUiThread(() -> callbackData(successful, tilesInfo));
            if (!success) {
                this.callback = null;
            }
        }

        /**
         * Ignores both arguments: success and failure both end in the same displayTilesAdInfo
         * call, after which the callback is cleared.
         */
        private void callbackData(boolean successful, AdTilesInfo tilesInfo) {
            SearchResultBinder presenter = (SearchResultBinder) callback;
            presenter.view.displayTilesAdInfo();// 显示content content 数据
            callback = null;
        }
    }

    /**
     * 请求配置数据
     */
    public final synchronized void requestConfig() {
        // After onDestroy nothing is requested, so the configuration keeps whatever was parsed
        // before.
        ActionRepository repository = this.repository;
        if (repository == null) {
            Logger.post(Log.DEBUG, "DataService", "requestConfig:repository is null.");
            return;
        }
        // Configuration comes from the suggestion config request, read through a JSON listener.
        repository.requestSuggestConfig(new ConfigCallback());
    }

    /**
     * 请求配置数据回调
     */
    public class ConfigCallback implements ConfigListener {
        @Override
        public void onSuccess(JSONObject object) {
            // If ConfigService is not registered, the fetched configuration is discarded with a
            // log entry.
            ConfigService service = ConfigService.getInstance();
            if (service == null) {
                Logger.post(Log.DEBUG, "ConfigCallback", "onSuccess:config service is null.");
                return;
            }
            service.parseConfig(object);
        }

        @Override
        public void onFailure(String message) {
            Logger.post(Log.DEBUG, "ConfigCallback", "onFailure:" + message);
        }
    }

    /**
     * Looks up the service registered under "data" and casts it. The cast throws if another type
     * holds that key.
     */
    public static SearchDataService getInstance() {
        return (SearchDataService) ServiceManager.getInstance().getService("data");
    }

    @Override
    public synchronized void onCreate() {
        requestConfigAsync();
    }

    @Override
    public synchronized void onDestroy() {
        delayTask = null;
        repository = null;
        // The merger's organic, ad and merged fields are cleared before the reference is dropped,
        // so a callback holding the same merger sees empty state.
        DataMerger merger = this.merger;
        if (merger != null) {
            merger.organicInfo = null;
            merger.adInfo = null;
            merger.mergedResult = null;
            this.merger = null;
        }
    }

    /**
     * Each private Task method forwards to its synchronized counterpart. The Async methods post
     * these to BackThread, so the lock is taken on the background thread rather than the caller's.
     */
    private void reportClickTask(String query) {
        reportClick(query);
    }

    private void uploadSuggestTask(String query, String message) {
        uploadSuggestQuery(query, message);
    }

    private void requestAdTask(String query, DataCallback callback) {
        requestAd(query, callback);
    }

    private void requestOrganicTask(String query, DataCallback callback) {
        requestOrganic(query, callback);
    }

    private void requestTilesTask(DataCallback callback) {
        requestTiles(callback);
    }

    private void requestConfigTask() {
        requestConfig();
    }

    public void requestAdAsync(String query, DataCallback callback) {
        // The post result is ignored: if BackThread refuses the task, no ad request is made and
        // the caller is not told.
        BackThread.post(() -> requestAdTask(query, callback));
    }

    public void requestOrganicAsync(String query, DataCallback callback) {
        // If posting fails, the failure reaches the binder synchronously on the caller's thread,
        // not through postOnUiThread.
        boolean success = BackThread.post(() -> requestOrganicTask(query, callback));
        if (!success) {
            Logger.post(Log.DEBUG, "DataService", "requestOrganic:post task failure.");
            List<SearchAppInfo> results = new ArrayList<>();
            ((SearchResultBinder) callback).onDataResult(false, query, results);
        }
    }

    public final void uploadSuggestAsync(String query, String message) {
        // Called from SuggestCallback, so the upload leaves the network callback thread before
        // taking the service lock.
        BackThread.post(() -> uploadSuggestTask(query, message));
    }

    public void reportClickAsync(String query) {
        // Fire-and-forget: a refused post drops the click report without notice.
        BackThread.post(() -> reportClickTask(query));
    }

    public void requestTilesAsync(DataCallback callback) {
        // On a refused post, displayTilesAdInfo is called directly on the caller's thread.
        boolean success = BackThread.post(() -> requestTilesTask(callback));
        if (!success) {
            Logger.post(Log.DEBUG, "DataService", "requestTiles:post task failure.");
            ((SearchResultBinder) callback).view.displayTilesAdInfo();// 显示content content 数据
        }
    }

    public final void requestConfigAsync() {
        // Used by onCreate. A refused post means no config fetch happens at all.
        BackThread.post(this::requestConfigTask);
    }
}
