/*
 * Runs a single browser page: a web view whose load events drive a load state, a progress bar, a
 * scanning animation and a status icon, framed by a toolbar with back, forward, refresh, bookmark,
 * clean and home controls. Web view callbacks set loadState, where 0 is loading, 1 is done, 2 is a
 * certificate error and 3 is a load error, and report the start or end of each load to the
 * presenter. Later clicks and icon updates read that state. The presenter BrowserTab holds search,
 * bookmark and timing logic. Helper listener classes reach back into this fragment through the
 * static accessors at the end.
 */
package app.browser.search;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.module.browsermodule.R;
import com.module.browsermodule.ui.main.BrowserSafeActivity;
import com.module.browsermodule.ui.main.widget.SearchLayout;
import com.module.browsermodule.ui.search.BrowseSearchActivity;
import com.module.browsermodule.util.X5WebView;
import com.security.comm.widget.HorizontalProgress;

import app.browser.core.util.AnimationHelper;
import app.browser.core.util.SearchPopupMenu;
import app.browser.model.SearchItem;
import app.browser.model.UnusedModel;
import app.browser.core.ui.search.contract.BrowserTab;
import app.browser.core.ui.search.contract.BrowserTabView;
import browser.search.SearchManager;
import app.base.mvp.BaseMvpFragment;
import app.common.lib.util.TimeUtils;
import app.scan.core.callback.ScanCallback;

import org.greenrobot.eventbus.Subscribe;

/**
 * 浏览器
 **/
public class BrowseSearchFragment extends BaseMvpFragment<BrowserTab> implements BrowserTabView,
        X5WebView.X5WebViewListener, SearchLayout.OnCloseClickListener, SearchLayout.OnEnterClickListener,
        ScanCallback, View.OnClickListener {

    /**
     * View references are filled by initView. Methods that touch them before initView has run
     * would see null, which is why several setters below check for null first.
     */
    public ViewGroup rootLayout;
    public Toolbar toolbar;
    public ImageView iconImage;
    public ImageView scanLineImage;
    public TextView urlEditView;

    public X5WebView webView;

    public LinearLayout backLayout;
    public LinearLayout forwardLayout;
    public LinearLayout cleanLayout;
    public LinearLayout addBookmarksLayout;
    public LinearLayout homeLayout;
    public ImageView closeImage;
    public ImageView refreshImage;
    public LinearLayout settingLayout;
    public ImageView bookmarkImage;
    public ImageView backImage;
    public ImageView forwardImage;
    public SearchLayout safeSearchLayout;
    public HorizontalProgress progressBar;

    /**
     * Animators are kept in fields so onDestroy can stop every one that was started.
     */
    public ObjectAnimator scanAnimator;
    public AnimatorSet backwardAnimatorSet;
    public AnimatorSet forwardAnimatorSet;
    public ObjectAnimator toolbarAnimator;
    public ObjectAnimator searchLayoutAnimator;
    public ObjectAnimator extraAnimator;
    public AnimatorSet toolbarSlideSet;
    public AnimatorSet extraAnimatorSet;

    /**
     * url and title describe the page now shown: bindSearchContent, loadSearch and
     * onPageProgressUpdate write them, and bookmark and reload actions read them.
     */
    public String title = "";
    public String url = "";
    public SearchItem searchContent;
    /**
     * searchVisible and sslErrorShown are also written by helper listeners through
     * setSearchVisible and setSslErrorPending.
     */
    public boolean searchVisible = true;
    public boolean verifyPassword;
    public boolean bookmarked;
    public boolean ignoreTitle;
    public boolean sslErrorShown;
    public boolean forwardScanDone;
    public boolean backwardScanDone;
    /**
     * progress caps at 100 until the next page start resets it to 0, and loadState follows the
     * codes in updateScanIcon.
     */
    public int animDuration = 150;
    public int progress = 0;
    public boolean loading = false;
    public int loadState = 0;
    public float lastAlpha = 0;

    @Override
    public int getLayoutId() {
        return R.layout.browse_search_layout;
    }

    @Override
    public BrowserTab createPresenter() {
        // The presenter gets a SearchManager built on the fragment context, plus this fragment as
        // its view.
        return new BrowserTab(new SearchManager(context), this);
    }

    @Override
    public void setSearchProgress(int progress) {
        safeSearchLayout.setIconResource(progress);
    }

    @Override
    public void showScanResult() {
        // All old listeners are removed before new ones are attached, so repeated scan results do
        // not stack listeners on the same animator sets. The forward sweep is then started with
        // the scan line's Y rotation reset to 0.
        updateScanIcon();
        scanLineImage.setRotationY(0);
        forwardAnimatorSet.removeAllListeners();
        backwardAnimatorSet.removeAllListeners();
        forwardAnimatorSet.addListener(new PrimaryAnimatorListener(this));
        backwardAnimatorSet.addListener(new SecondaryAnimatorListener(this));
        forwardAnimatorSet.start();
    }

    @Override
    public void onShortcutCreated() {
        // getString needs the fragment to be attached. Any exception from the toast is caught, so
        // the bookmark icon change still stands.
        setBookmarkIcon(true);
        try {
            Toast.makeText(context, getString(R.string.browse_create_shortcut_successed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateScanIcon() {
        // 0: 加载中, 1: 加载完成, 2: 证书错误, 3: 加载错误
        switch (loadState) {
            // A page that is still loading or that failed keeps the plain unknown icon. A finished
            // page or a certificate error cross-fades from unknown to the safe or danger icon
            // through showScanIcons.
            case 0:
            case 3:
                setIconResource(R.mipmap.browser_scan_unkown_icon);
                break;
            case 1:
                showScanIcons(R.mipmap.browser_scan_unkown_icon, R.mipmap.browser_scan_safe_small_icon);
                break;
            case 2:
                showScanIcons(R.mipmap.browser_scan_unkown_icon, R.mipmap.browser_scan_danger_small_icon);
                break;
            default:
                break;
        }
    }

    /**
     * end() jumps each set to its final values. Any listeners still attached to the sets are not
     * removed here.
     */
    public void endAnimations() {
        if (null != forwardAnimatorSet)
            forwardAnimatorSet.end();
        if (null != backwardAnimatorSet)
            backwardAnimatorSet.end();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Each clickable view registered in initView maps to one action here, and a click on any
        // other view id does nothing.
        int id = v.getId();
        if (id == R.id.browser_icon_img) {
            openSearchPage();
        } else if (id == R.id.browser_url_editView) {
            showSearchBar();
        } else if (id == R.id.browse_back_llyt) {
            goBack();
        } else if (id == R.id.browse_forward_llyt) {
            goForward();
        } else if (id == R.id.browse_clean_llyt) {
            cleanBrowser();
        } else if (id == R.id.browse_add_bookmarks_llyt) {
            toggleBookmark();
        } else if (id == R.id.browse_home_llyt) {
            goHome();
        } else if (id == R.id.browser_search_close_img) {
            stopLoading();
        } else if (id == R.id.browser_search_setting_llyt) {
            openSearchSettings();
        } else if (id == R.id.browser_search_refresh_img) {
            reloadPage();
        }
    }

    /**
     * 网络监听回掉
     */
    @Override
    public void onSslError(WebView webView, final SslErrorHandler handler, SslError error) {
        // Only one certificate dialog is shown per fragment until a helper listener clears the
        // flag through setSslErrorPending. Later SSL errors return at once and are not passed to
        // any handler here.
        if (sslErrorShown) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        int errorCode = error.getPrimaryError();
        // An error code other than the four below leaves the text empty, so the message is built
        // with a blank reason.
        String errorText = "";

        switch (errorCode) {
            case SslError.SSL_NOTYETVALID:  //证书尚未生效
                errorText = getString(R.string.browser_ssl_error_notyetvalid);
                break;
            case SslError.SSL_EXPIRED:    //证书已过期
                errorText = getString(R.string.browser_ssl_error_expired);
                break;
            case SslError.SSL_IDMISMATCH:  //主机名不匹配
                errorText = getString(R.string.browser_ssl_error_idmismatch);
                break;
            case SslError.SSL_UNTRUSTED:   //证书颁发机构不受信任
                errorText = getString(R.string.browser_ssl_error_untrusted);
                break;
            default:
                break;
        }
        builder.setTitle(getString(R.string.browser_scan_danger_title));
        builder.setMessage(getString(R.string.browser_ssl_message, errorText));

        // Each dialog listener gets the SslErrorHandler, so the proceed, cancel and key paths each
        // settle the pending request in their own class.
        builder.setPositiveButton(getString(R.string.common_dialog_continue), new SslProceedClickListener(this, handler));

        builder.setNegativeButton(getString(R.string.common_dialog_cancel), new SslCancelClickListener(this, handler, webView));

        builder.setOnKeyListener(new SslErrorDialogKeyListener(this, handler, webView));

        AlertDialog dialog = builder.create();
        dialog.show();
        // Setting state 2 before finishLoading means the scan result for this page shows the
        // danger icon.
        loadState = 2;
        presenter.finishLoading();
        sslErrorShown = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Web storage is cleared each time the page is destroyed, not only when the user asks to
        // clean.
        presenter.pauseBrowser();

        WebStorage.getInstance().deleteAllData();

        endAnimations();
        // cancelAnimator strips listeners before cancel and end, so no end callback runs against a
        // fragment being torn down.
        if (null != scanAnimator)
            cancelAnimator(scanAnimator);
        if (null != toolbarAnimator)
            cancelAnimator(toolbarAnimator);
        if (null != searchLayoutAnimator)
            cancelAnimator(searchLayoutAnimator);
        if (null != extraAnimator)
            cancelAnimator(extraAnimator);
        if (null != extraAnimatorSet) {
            extraAnimatorSet.removeAllListeners();
            extraAnimatorSet.cancel();
            extraAnimatorSet.end();
        }
        if (null != toolbarSlideSet) {
            toolbarSlideSet.removeAllListeners();
            toolbarSlideSet.cancel();
            toolbarSlideSet.end();
        }
        if (null != progressAnimator)
            cancelAnimator(progressAnimator);
        if (null != webView) {
            // The listener is detached before destroy, so the web view holds no reference back to
            // this fragment.
            webView.setX5WebviewListener(null);
            webView.destroy();
        }
    }

     @Subscribe
    public void onEvent(UnusedModel unused) {
        unused.handle();
    }

    @Override
    public void onCloseClick() {
        // The isShow flag is cleared before the fade starts, so a second close during the
        // animation is a no-op.
        if (safeSearchLayout.isShow()) {
            safeSearchLayout.setShow(false);
            safeSearchLayout.hideWithFade(rootLayout, toolbar.getY());
        }
    }

    @Override
    public void onPageStartedNoop(WebView view, String url) {
    }

    public final void goForward() {
        // Both methods check history first, so a tap with nothing to go to does nothing.
        if (null != webView && webView.canGoForward()) {
            webView.goForward();
        }
    }

    public final void goBack() {
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        }
    }

    public final void goHome() {
        // Starts the home screen and finishes the hosting activity, so this page is not left on
        // the back stack.
        BrowserSafeActivity.start(context, false, false);
        getActivity().finish();
    }

    public final void cleanBrowser() {
        // Cookies, web storage, cache and history are all cleared before the activity finishes, so
        // nothing from the session survives the exit.
        clearCookies();

        WebStorage.getInstance().deleteAllData();

        webView.clearCache(true);
        webView.clearHistory();

        ((BrowseSearchActivity)getActivity()).finishWithEvent();
    }

    public final void reloadPage() {
        if (null != webView) {
            // Reloads by loading the stored url again rather than calling reload, so the page
            // refreshes whatever url was last recorded.
            webView.loadUrl(url);
        }
    }

    public final void showToolbarAnimation() {
        // The toolbar slides in while the web view moves on the Y axis from 0 to 56, both in one
        // set. The set's listener is an AnimatorStateListener that holds this fragment.
        toolbarAnimator = AnimationHelper.createToolbarAnimator(context, toolbar);
        searchLayoutAnimator = AnimationHelper.createTranslationYAnimator(webView, 0, 56);
        toolbarSlideSet = new AnimatorSet();
        toolbarSlideSet.playTogether(searchLayoutAnimator, toolbarAnimator);
        toolbarSlideSet.addListener(new AnimatorStateListener(this));
        toolbarSlideSet.start();
    }

    public final void stopLoading() {
        webView.stopLoading();
    }

    public final void showSearchBar() {
        // The search box is pre-filled with the text shown in the toolbar, which is the page title
        // set by refreshTitle or the typed query.
        if (!safeSearchLayout.isShow()){
            safeSearchLayout.setShow(true);
            safeSearchLayout.setSearchText(urlEditView.getText().toString());
            safeSearchLayout.showWithFade(rootLayout, toolbar.getY());
        }
    }

    public void toggleBookmark() {
        // Adding passes the bookmarked flag taken from the search item, and the icon is not
        // changed here. Removing flips the icon to normal at once, before the presenter removes
        // the bookmark.
        if (!presenter.isBookmarked(url)) {
            // An untitled page is saved with a placeholder title, and that placeholder is also
            // written back into the title field.
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.browse_bookmarks_blank_title);
            }
            presenter.addBookmark(title, url, bookmarked);
        } else {
            setBookmarkIcon(false);
            presenter.removeBookmark(url);
        }
    }

    public final void openSearchPage() {
        // The popup opens only after a load has ended in state 1 or 2, or in any other value set
        // through setLoadState. While loading or after a load error, a tap on the icon does
        // nothing.
        if (loadState != 0 && loadState != 3) {
            SearchPopupMenu.navigate((AppCompatActivity) getActivity(),
                    R.layout.browse_search_activity,loadState);
        }
    }

    public final void openSearchSettings() {
        // The three listeners each hold this fragment, so choices made in the settings popup can
        // act on the page through the static accessors.
        SearchPopupMenu.navigateWithListeners((AppCompatActivity) getActivity(), R.layout.browse_search_activity,
                presenter.getSearchEngines(), presenter.getHomeBookmarks(), new BookmarksClickListener(this),
                new ActivateClickListener(this), new ToggleClickListener(this));
    }

    /**
     * 初始化扫描动画和搜索内容
     */
    @Override
    public void initData() {

        getView();
        // The scan line's travel depends on screen width. On a 1080-pixel screen with a 40-pixel
        // line, it sweeps from x = -40 to x = 1034 over 1000 ms, at constant speed because of the
        // linear interpolator.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int scanLineWidth = ContextCompat.getDrawable(context, R.mipmap.browser_scan_line).getMinimumWidth();

        ObjectAnimator translationY0 = AnimationHelper.createRotationYAnimator(scanLineImage, -180, 0, 0, 100);
        ObjectAnimator translationY1 = AnimationHelper.createRotationYAnimator(scanLineImage, 0, 180, 0, 100);
        ObjectAnimator translationX0 = AnimationHelper.createTranslationXAnimator(scanLineImage, -scanLineWidth, screenWidth - 46,1000);
        translationX0.setInterpolator(new LinearInterpolator());
        ObjectAnimator translationX1 = AnimationHelper.createTranslationXAnimator(scanLineImage, screenWidth - 46, -scanLineWidth,1000);
        translationX1.setInterpolator(new LinearInterpolator());

        // The forward set slides the line right and then turns it on the Y axis. The backward set
        // slides it back and turns it the other way, so each sweep ends facing the next direction.
        forwardAnimatorSet = new AnimatorSet();
        forwardAnimatorSet.playSequentially(translationX0, translationY1);

        backwardAnimatorSet = new AnimatorSet();
        backwardAnimatorSet.playSequentially(translationX1, translationY0);

        // The line is parked just off the left edge, which is the start value of the forward
        // sweep.
        scanLineImage.setX(-scanLineWidth);

        safeSearchLayout.setOnCloseClickListener(this);
        safeSearchLayout.setOnEnterClickListener(this);
        safeSearchLayout.setShowContentLayout(false);
        safeSearchLayout.setTouchLayoutBg(R.color.common_sixty_black);
        safeSearchLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        // The web view reports its events to this fragment only from here on, so load callbacks
        // cannot arrive before the animators above exist.
        webView.setX5WebviewListener(BrowseSearchFragment.this);

        // The argument keys match the ones written by newInstance. With no arguments,
        // searchContent stays null and verifyPassword stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchContent = (SearchItem) bundle.getSerializable("SEARCH_CONTENT");
            verifyPassword = bundle.getBoolean("EXTRA_IS_VERIFY_PASSWORD");
        }
        bindSearchContent(searchContent);
    }

    public void bindSearchContent(SearchItem searchContent) {
        // A null item clears url and title to empty strings, and the empty url is still passed to
        // loadUrl.
        if (searchContent != null) {
            url = searchContent.getUrl();
            bookmarked = searchContent.isHotWord();
            title = searchContent.getTitle();
        } else {
            title = url = "";
            bookmarked = false;
        }
        refreshTitle();
        webView.loadUrl(url);
        webView.requestFocus();
        // createInstance must come before getInstance, because CookieSyncManager throws if
        // getInstance is called first.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter pauses the browser here and again in onDestroy.
        presenter.pauseBrowser();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumeBrowser();
        // The bookmark icon is read again from the presenter each time the page returns to the
        // foreground.
        setBookmarkIcon(presenter.isBookmarked(url));
    }

    /**
     * 创建一个新的实例 BrowseSearchFragment
     */
    public static BrowseSearchFragment newInstance(SearchItem searchItem, boolean verifyPassword) {

        // The keys written here are the ones initData reads back.
        BrowseSearchFragment fragment = new BrowseSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("SEARCH_CONTENT", searchItem);
        args.putBoolean("EXTRA_IS_VERIFY_PASSWORD", verifyPassword);
        fragment.setArguments(args);
        return fragment;

    }

    public final void setIconResource(int resource) {
        iconImage.setImageResource(resource);
    }

    public final void showScanIcons(int icon1, int icon2) {
        // A detached fragment has no context to load drawables from, so the icon is left as it is.
        if (context == null) {
            return;
        }
        Drawable[] backgroundDrawable = new Drawable[2];
        backgroundDrawable[0] = ContextCompat.getDrawable(context, icon1);
        backgroundDrawable[1] = ContextCompat.getDrawable(context, icon2);
        // The transition starts on the first drawable and fades to the second over 600 ms.
        TransitionDrawable transitionDrawable = new TransitionDrawable(backgroundDrawable);
        iconImage.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(600);
    }

    public final void loadSearch(boolean bookmarked, String content) {
        // The search overlay is closed first, and the refresh button replaces the stop button for
        // the new query.
        onCloseClick();
        refreshImage.setVisibility(View.VISIBLE);
        closeImage.setVisibility(View.GONE);

        // The presenter turns the typed text into the url to load. The bookmarked flag is passed
        // on with it.
        String realUrl = presenter.buildSearchUrl(bookmarked,content);
        url = realUrl;

        // The raw query, not the url, becomes the title shown in the toolbar.
        title = content;
        webView.loadUrl(url);

        if (urlEditView != null) {
            urlEditView.setText(content);
        }
        // History is read right after loadUrl, so these icons show the state before the new page
        // commits. onPageProgressUpdate sets them again once loading ends.
        setBackIcon(webView.canGoBack());
        setForwardIcon(webView.canGoForward());
        setBookmarkIcon(presenter.isBookmarked(url));
    }


    public final void setBackIcon(boolean isEnabled) {
        if (backImage != null) {
            int backResourceId;
            if (isEnabled) {
                backResourceId = R.mipmap.browse_search_back_click;

            } else {
                backResourceId = R.mipmap.browse_search_back_no_click;

            }

            backImage.setImageResource(backResourceId);
        }
    }

    public final void setForwardIcon(boolean isEnabled) {
        if (forwardImage != null) {
            int forwardResourceId;
            if (isEnabled) {
                forwardResourceId = R.mipmap.browse_search_enter_click;
            } else {
                forwardResourceId = R.mipmap.browse_search_enter_no_click;

            }
            forwardImage.setImageResource(forwardResourceId);
        }
    }

    public final void setBookmarkIcon(boolean bookmarked) {
        // This is the only place the bookmark icon is set. bookmarkImage is used without a null
        // check, so calls must come after initView.
        bookmarkImage.setImageResource(bookmarked ? R.mipmap.browse_search_bookmarks_press : R.mipmap.browse_search_bookmarks_normal);
    }

    @Override
    public void initView(View view) {
        // Every lookup id belongs to the browse_search_layout returned by getLayoutId. Click
        // listeners go only on the ten views that onClick handles.
        super.initView(view);
        rootLayout = (ViewGroup) view.findViewById(R.id.browser_search_layout);
        toolbar = (Toolbar) view.findViewById(R.id.common_toolbar);
        iconImage = (ImageView) view.findViewById(R.id.browser_icon_img);
        scanLineImage = (ImageView) view.findViewById(R.id.browser_scan_line_img);
        urlEditView = (TextView) view.findViewById(R.id.browser_url_editView);
        webView = (X5WebView) view.findViewById(R.id.browse_webview);
        backLayout = (LinearLayout) view.findViewById(R.id.browse_back_llyt);
        forwardLayout = (LinearLayout) view.findViewById(R.id.browse_forward_llyt);
        cleanLayout = (LinearLayout) view.findViewById(R.id.browse_clean_llyt);
        addBookmarksLayout = (LinearLayout) view.findViewById(R.id.browse_add_bookmarks_llyt);
        homeLayout = (LinearLayout) view.findViewById(R.id.browse_home_llyt);
        closeImage = (ImageView) view.findViewById(R.id.browser_search_close_img);
        refreshImage = (ImageView) view.findViewById(R.id.browser_search_refresh_img);
        settingLayout = (LinearLayout) view.findViewById(R.id.browser_search_setting_llyt);
        bookmarkImage = (ImageView) view.findViewById(R.id.browse_add_bookmarks_img);
        backImage = (ImageView) view.findViewById(R.id.browse_back_img);
        forwardImage = (ImageView) view.findViewById(R.id.browse_forward_img);
        progressBar = (HorizontalProgress) view.findViewById(R.id.browser_progress_bar);
        safeSearchLayout = (SearchLayout) view.findViewById(R.id.browser_safe_search_layout);
        iconImage.setOnClickListener(this);
        urlEditView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        forwardLayout.setOnClickListener(this);
        cleanLayout.setOnClickListener(this);
        addBookmarksLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
    }

    /**
     * 网页开始加载：重置进度并显示停止按钮
     */
    @Override
    public void onPageFinishedStart(WebView webView, String url, Bitmap favicon) {
        // Resets to loading and drops progress to 0 with a 1 ms animation, so the bar restarts at
        // once instead of gliding back from the last page's 100.
        loadState = 0;
        presenter.beginLoading();

        progress = 0;
        animateProgress(progress, 1);
        // The toolbar slides back in only if a helper listener has marked it hidden through
        // setSearchVisible.
        if (!searchVisible) {
            showToolbarAnimation();
        }
        setBookmarkIcon(presenter.isBookmarked(url));

        refreshImage.setVisibility(View.GONE);
        closeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageProgressUpdate(WebView webView, String url) {
        // A load still in state 0 becomes done here. States 2 and 3 are left alone, so a
        // certificate or load error still counts after the page ends.
        if (loadState == 0) {
            loadState = 1;
            presenter.finishLoading();
        }
        // Forces the bar to 100 even if progress events stopped short. If progress already reached
        // 100, onProgressChanged returns at once.
        onProgressChanged(webView, 100);
        this.url = url;
        // ignoreTitle skips exactly one title refresh and then clears itself, so a title set
        // elsewhere survives one page end.
        if (!ignoreTitle) {
            refreshTitle();
        } else {
            ignoreTitle = false;
        }
        if (null != refreshImage) {
            refreshImage.setVisibility(View.VISIBLE);
        }
        if (null != closeImage) {
            closeImage.setVisibility(View.GONE);
        }
        if (webView != null) {
            setBackIcon(webView.canGoBack());
            setForwardIcon(webView.canGoForward());
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
        // Marks the load as failed, so updateScanIcon keeps the unknown icon and openSearchPage
        // stays disabled.
        loadState = 3;
        presenter.finishLoading();
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // After 100, later progress events are ignored until onPageFinishedStart sets progress
        // back to 0.
        if (progress >= 100) {
            return;
        }
        progress = i;
        updateProgress(progress);
        // Reaching 100 while still loading ends the load here too. Example: events 30, 70 and 100
        // animate the bar three times, and only the last one sets loadState to 1.
        if (progress == 100 && loadState == 0) {
            loadState = 1;
            presenter.finishLoading();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable in touch mode to receive key events, which then go to
        // ViewKeyListener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ViewKeyListener(this));
    }

    public final void animateProgress(int p, int duration) {
        animateProgressBar(progressBar, p, duration);
    }

    public ObjectAnimator progressAnimator;

    public final void animateProgressBar(final HorizontalProgress progressBar, int p, int duration) {
        // A hidden bar is shown again before animating.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Any running animation is cancelled first, so two animators never drive the same bar at
        // once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Only an end value is given, so the animation starts from the bar's current progress.
        // Each animator also gets a ProgressAnimatorListener that holds the target value and the
        // bar.
        progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", p);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addListener(new ProgressAnimatorListener(this, p, progressBar));
        progressAnimator.start();
    }

    public final void updateProgress(int progress) {
        // Progress updates animate over 1000 ms with deceleration.
        animateProgressBar(progressBar, progress, 1000);
    }

    public final void refreshTitle() {
        if (urlEditView != null) {
            urlEditView.setText(title);
        }
    }

    public final void cancelAnimator(Animator animator) {
        // Listeners are removed first, so neither cancel nor end fires callbacks. end() then snaps
        // the target to its final value.
        animator.removeAllListeners();
        animator.cancel();
        animator.end();
    }

    public void clearAllAndExit() {
        Long lastTime = presenter.getLastCleanTime();
        // The clean runs only when a clean time is stored and lies within the last day. A stored
        // time of 0 does nothing. If it runs, the new time is recorded first, then storage is
        // cleared and the app returns home.
        if (lastTime != 0 && TimeUtils.isWithinDays(lastTime, 1)) {
            presenter.recordCleanTime();
            clearCookies();
            WebStorage.getInstance().deleteAllData();
            ((Activity) context).finish();
            BrowserSafeActivity.start(context, false, false);
        }
    }

    public final void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Before Lollipop the blocking removal calls are used. From Lollipop on, the asynchronous
        // ones are used, with no completion callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieManager.removeExpiredCookie();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.removeExpiredCookie();
        }
    }

    @Override
    public void onEnterClick(boolean bookmarked, String content) {
        // The search box hands over its flag and typed text, and the page loads them the same way
        // as any other search.
        loadSearch(bookmarked, content);
    }

    // Accessors for the page's listeners; every "tab" is the page's presenter.
    public static BrowserTab searchTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab stateTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab browseTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab forwardTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab toggleTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab sharedTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab sslProceedTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab sslProceedResetTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab sslCancelTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab sslCancelResetTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab keyTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    public static BrowserTab keyResetTabOf(BrowseSearchFragment f) {
        return f.presenter;
    }

    /**
     * The setters write the fields directly. setForwardAnimating and setBackwardAnimating write
     * forwardScanDone and backwardScanDone.
     */
    public static void setLoading(BrowseSearchFragment f, boolean value) {
        f.loading = value;
    }

    public static void setSearchVisible(BrowseSearchFragment f, boolean value) {
        f.searchVisible = value;
    }

    public static void setSslErrorPending(BrowseSearchFragment f, boolean value) {
        f.sslErrorShown = value;
    }

    public static void setLoadState(BrowseSearchFragment f, int value) {
        f.loadState = value;
    }

    public static void setIgnoreTitle(BrowseSearchFragment f, boolean value) {
        f.ignoreTitle = value;
    }

    public static void setUrl(BrowseSearchFragment f, String value) {
        f.url = value;
    }

    public static void setForwardAnimating(BrowseSearchFragment f, boolean value) {
        f.forwardScanDone = value;
    }

    public static void setBackwardAnimating(BrowseSearchFragment f, boolean value) {
        f.backwardScanDone = value;
    }

    public static boolean isBackwardAnimating(BrowseSearchFragment f) {
        return f.backwardScanDone;
    }

    public static boolean isVerifyOf(BrowseSearchFragment f) {
        return f.verifyPassword;
    }

    /**
     * These return the animator sets created in initData, and they return null before initData has
     * run.
     */
    public static AnimatorSet forwardSetOf(BrowseSearchFragment f) {
        return f.forwardAnimatorSet;
    }

    public static AnimatorSet backwardSetOf(BrowseSearchFragment f) {
        return f.backwardAnimatorSet;
    }

    public static void refreshTitleOf(BrowseSearchFragment f) {
        f.refreshTitle();
    }

    /**
     * Gives helper listeners the web view and context, so they can act on the page without holding
     * the views themselves.
     */
    public static X5WebView webViewOf(BrowseSearchFragment f) {
        return f.webView;
    }

    public static android.content.Context contextOf(BrowseSearchFragment f) {
        return f.context;
    }
}
