/*
 * Shows search results as cards in a vertical list and, when the query is empty, a tiles ad
 * instead. startQuery stores the query in CacheService and in the adapter's data manager. An empty
 * or blank query goes to the tiles path. A query shorter than the configured minimum clears the
 * list. Any other query is sent to SearchDataService with mDataCallback, which receives the data.
 * The optional AsyncQueryListener is told whether anything was shown, and it is dropped, with the
 * custom-tab manager released, when the view leaves its window.
 */
package search.result.view;

import android.util.Log;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.SearchUtils;
import util.log.Logger;
import core.services.cache.CacheService;
import core.services.config.ConfigService;
import app.report.DataCallback;
import app.report.SearchDataService;
import app.json.DelegateService;
import ui.adapter.CardListAdapter;
import app.viewpool.CardFactory;
import app.chrometab.ChromeTabManager;
import app.search.view.KeyboardHideScrollListener;
import app.search.view.SearchResultBinder;

import com.nordabex.sdk.core.QuryClickListener;
import com.nordabex.sdk.core.bean.search.AdTilesInfo;
import com.nordabex.sdk.ui.view.AsyncQueryListener;

import java.util.Arrays;

/**
 * recycle view of search result
 * rich search
 */
public class BaseSearchResultView extends RecyclerView {
    public final String TAG = "BaseQurySearchResultView";
    public AsyncQueryListener mAsyncQueryListener;
    public CardListAdapter mAdapter;
    public CardFactory mViewCache;
    public LinearLayoutManager mLayoutManager;

    /**
     * Field initializers run after super() and before any constructor body, so this listener and
     * mDataCallback already exist when initializeView uses them.
     */
    public RecyclerView.OnScrollListener mScrollLisenter = new KeyboardHideScrollListener(this);

    public BaseSearchResultView(Context context) {
        super(context);
        initializeView(context);
    }

    public BaseSearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public BaseSearchResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context){
        // The layout manager comes first: the card factory starts inflating cards into this view
        // on another thread at once, and that needs it.
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        setLayoutManager(mLayoutManager);
        mViewCache = new CardFactory(context, this);
        mAdapter = new CardListAdapter(getContext(), mViewCache);
        addOnScrollListener(mScrollLisenter);
        setItemAnimator(new DefaultItemAnimator());
        setAdapter(mAdapter);
        // This runs after the adapter is assigned, so both the cache and the adapter's data
        // manager start with an empty query rather than keeping a previous one.
        storeMatchQuery("");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isShown is false until the view is attached to a visible window, so calling
        // showTilesAdInfo here, rather than in the constructor, is what lets tiles appear on first
        // display.
        showTilesAdInfo();
    }

    // release resource before view is destroyed
    @Override
    public void onDetachedFromWindow() {
        // With the listener cleared, any callDealResult that arrives after detach does nothing
        // instead of reaching a stale listener.
        mAsyncQueryListener = null;
        ChromeTabManager.getInstance().release();
        super.onDetachedFromWindow();
    }

    /**
     * set listener
     *
     * @param listener 回调接口类
     */
    public void setAsyncQueryListener(AsyncQueryListener listener) {
        mAsyncQueryListener = listener;
    }

    /**
     * get count of data
     *
     * @return int
     */
    public int quryItemCount(){
        if (mAdapter == null){
            return  0;
        }
        return mAdapter.getCardCount();
    }

    /**
     * clear search result and tiles ads
     */
    public void clearQueryViews() {
        // The stored query is reset before the tiles path runs, because showTilesAdInfo gives up
        // whenever SearchUtils reports a non-empty current query. Neither branch here notifies the
        // listener.
        storeMatchQuery("");
        if (SearchUtils.isTilesAdEnable()) {
            showTilesAdInfo();
            return;
        }
        clearMiddleItem("");
    }

    /**
     * update theme
     *
     * @param isNightMode 是否夜间模式
     */
    public void configNightMode(boolean isNightMode){
        if (mAdapter == null){
            return;
        }
        // The flag alone changes nothing on screen; refreshAdapter is what makes existing cards
        // pick up the new mode.
        mAdapter.dataManager.nightMode = isNightMode;
        mAdapter.dataManager.refreshAdapter();
    }

    /**
     * set orientation of device
     *
     * @param isLandscape is screen switched to landscape
     */
    public void configLandscape(boolean isLandscape){
        if (mAdapter == null){
            return;
        }
        mAdapter.dataManager.agentMode = isLandscape;
        mAdapter.dataManager.refreshAdapter();
    }

    /**
     * config event listener
     *
     * @param listener 回调接口类
     */
    public void configQuryClickListener(QuryClickListener listener){
        // The listener is stored on the shared delegate rather than on this view, so it replaces
        // whatever listener any other caller set. If the delegate is missing, the call is dropped.
        DelegateService instance = DelegateService.getDelegate();
        if (instance == null) {
            Logger.post(Log.DEBUG, TAG, "delegate service is null, please initialize again.");
            return;
        }
        instance.clickListener = listener;
    }

    /**
     * do search
     *
     * @param clearView 未使用
     * @param query 搜索内容
     */
    public void startQuery(boolean clearView, @NonNull String query) {
        // The raw, untrimmed query is stored and later sent on; trimming only decides which path
        // is taken, so a query of spaces counts as empty.
        storeMatchQuery(query);

        String trimQuery = query != null ? query.trim() : "";
        boolean successed = false;
        if (TextUtils.isEmpty(trimQuery)) {
            if (SearchUtils.isTilesAdEnable()){
                successed = showTilesAdInfo();
            } else {
                clearMiddleItem("");
            }
            // Here successed is true when tiles were displayed or a tiles request was sent. It is
            // false when the tiles switch is off or the view is hidden.
            callDealResult(successed);
            return;
        }

        int length = trimQuery.length();
        ConfigService instance = ConfigService.getInstance();
        int minQueryLength;
        if (instance == null){
            Logger.post(Log.DEBUG, "ConfigHelper", "service is null in getMinQueryLength.");
            // Without config, the minimum is 1, so any query that is non-blank after trimming goes
            // on to the request.
            minQueryLength = 1;
        } else {
            minQueryLength = instance.getMinQueryLength();
        }
        // For example, with a minimum of 2, the query " a " trims to length 1, so the list is
        // cleared using " a " and the listener receives false.
        if (length < minQueryLength) {
            clearMiddleItem(query);
            callDealResult(false);
            return;
        }
        // No result is reported here on success; the data arrives asynchronously through
        // mDataCallback.
        requestOrganic(query);
    }

    /**
     * call when request data is completed
     *
     * @param hasResult 是否有结果展示
     */
    public void callDealResult(boolean hasResult){
        if (mAsyncQueryListener != null) {
            mAsyncQueryListener.onDealResult(hasResult);
        }
    }

    /**
     * call before request data
     *
     */
    private void callPreQuery(){
        if (mAsyncQueryListener != null) {
            mAsyncQueryListener.onPreQuery();
        }
    }

    /**
     * request search result
     *
     * @param query 待搜索字符串
     */
    private void requestOrganic(String query){
        // While hidden, no request is made: the adapter gets the query with a null list, and the
        // listener is told nothing was shown.
        if (!isShown()) {
            Logger.post(Log.DEBUG, TAG, "recycler view is invisiable when request organic.");
            query = query == null ? "" : query;
            if (mAdapter != null) {
                mAdapter.updateData(query, null);
            }
            callDealResult(false);
            return;
        }

        SearchDataService dataService = SearchDataService.getInstance();
        if (dataService == null) {
            Logger.post(Log.DEBUG, TAG, "service is null when request organic.");
            query = query == null ? "" : query;
            if (mAdapter != null) {
                mAdapter.updateData(query, null);
            }
            callDealResult(false);
            return;
        }
        dataService.requestOrganic(query, mDataCallback);
    }

    /**
     * request tiles ads data
     *
     * @return true 已发起请求 false 未发起请求
     */
    private boolean requestTiles() {
        // Returning true means only that a request was sent; the tiles themselves arrive later
        // through mDataCallback.
        if (!SearchUtils.isTilesAdEnable()) {
            Logger.post(Log.DEBUG, TAG, "tiles switch is off.");
            return false;
        }
        SearchDataService dataService = SearchDataService.getInstance();
        if (dataService == null) {
            Logger.post(Log.DEBUG, TAG, "service is null when request tiles.");
            return false;
        }
        dataService.requestTiles(mDataCallback);
        return true;
    }

    /**
     * display tiles ads info if necessary
     *
     * @return true 展示广告或已请求广告 false 不展示广告
     */
    private boolean showTilesAdInfo(){
        // The checks go from cheapest to data: visibility, then the switch, then an empty query.
        // Only then does it choose between cached tiles and a fresh request.
        if (!isShown()) {
            Logger.post(Log.DEBUG, TAG, "recycler view is invisiable when load tiles.");
            return false;
        }
        if (!SearchUtils.isTilesAdEnable()){
            Logger.post(Log.DEBUG, TAG, "tiles switch is off.");
            return false;
        }
        String currentQuery = SearchUtils.getCurrentQuery();
        if (!TextUtils.isEmpty(currentQuery)){
            Logger.post(Log.DEBUG, TAG, "query is not null or empty.");
            return false;
        }
        AdTilesInfo adTilesInfo = SearchUtils.getCurrentTiles();
        // Tiles info without a tiles list is treated the same as no tiles info at all, so both
        // cases fall back to a network request.
        if (adTilesInfo == null || adTilesInfo.getTilesList() == null) {
            Logger.post(Log.DEBUG, TAG, "tiles info is null");
            return requestTiles();
        }
        return displayTilesAdInfo();
    }

    /**
     * 展示广告
     *
     * @return true 展示成功 false 展示失败
     */
    public final boolean displayTilesAdInfo() {
        // Because this method is public, it repeats the switch and query checks on its own. Unlike
        // showTilesAdInfo, it does not require the view to be shown.
        if (!SearchUtils.isTilesAdEnable()){
            Logger.post(Log.DEBUG, TAG, "tiles switch is off.");
            return false;
        }
        if (!TextUtils.isEmpty(SearchUtils.getCurrentQuery())){
            Logger.post(Log.DEBUG, TAG, "query is not null or empty.");
            return false;
        }
        AdTilesInfo tilesInfo = SearchUtils.getCurrentTiles();
        if (tilesInfo == null || tilesInfo.getTilesList() == null) {
            Logger.post(Log.DEBUG, TAG, "tiles info is null");
            return false;
        }
        if (mAdapter == null){
            return false;
        }
        // The single tiles object is wrapped as a one-element list under an empty query, and the
        // adapter's own success flag is returned.
        return mAdapter.updateData("", Arrays.asList(tilesInfo));
    }

    /**
     * 保存搜索字符串
     *
     * @param query 待搜索字符串
     */
    private void storeMatchQuery(String query){
        // Null becomes "", so the cache and the adapter's data manager always hold the same
        // non-null string.
        query = query == null ? "" : query;
        CacheService instance = CacheService.getInstance();
        if (instance != null) {
            instance.setCurrentQuery(query);
        } else {
            Logger.post(Log.DEBUG, "CacheHelper", "service is null in setCurrentQuery.");
        }

        // During construction this is called only after mAdapter is assigned, so this guard
        // matters only if the adapter is later null.
        if (mAdapter != null){
            mAdapter.dataManager.query = query;
        }
    }

    /**
     * remove middle item
     *
     * @param query 待搜索字符串
     */
    private void clearMiddleItem(String query){
        query = query == null ? "" : query;
        if (mAdapter != null) {
            // A null list clears the displayed cards while keeping the adapter's idea of the
            // current query.
            mAdapter.updateData(query, null);
        }
    }

    // 回调实现
    public DataCallback mDataCallback = new SearchResultBinder(this);
}
