/*
 * The safe-browsing home screen: a banner, hot words, a search box and a grid of bookmark tiles.
 * The bookmarks list starts with the SearchItem.items defaults, then presenter.loadData fills in
 * saved entries through appendBookmarks. A trailing type-2 item acts as the "add" tile while the
 * list is under 12 entries. Only entries after the first six are saved to SpUtils as JSON. A long
 * press toggles the adapter's edit mode, in which child clicks delete tiles, and the search panel
 * opens from the search text view or on start. startClearAnimation shrinks the header views toward
 * a rising bottom image and calls back when done.
 */
package browser.safe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.browsermodule.R;
import com.module.browsermodule.ui.main.widget.SearchLayout;
import com.module.browsermodule.ui.main.widget.StickyLayout;
import com.module.browsermodule.ui.search.BrowseSearchActivity;
import com.module.browsermodule.widget.bgabanner.BGABanner;
import com.briveto.hotword.HotWordView;

import com.google.gson.Gson;
import app.browser.qury.OnItemDeletedListener;
import browser.safe.adapter.SafeBookmarkAdapter;
import browser.safe.presenter.BrowserSafePresenter;
import browser.safe.presenter.BrowserSafeView;
import browser.search.SearchManager;
import app.base.mvp.BaseMvpFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.common.event.ReportEvent;
import app.util.AnalyticsTracker;
import app.common.util.VibrateHelper;
import d.t.c.store.EventBusManager;
import lib.app.hotword.SuggestCallback;
import app.browser.model.SearchItem;
import app.browser.model.SearchResult;
import app.browser.model.SpeedDialItem;
import app.hotword.model.HotWord;
import app.image.ScreenUtil;
import app.ui.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.Subscribe;

public class BrowserSafeFragment extends BaseMvpFragment<BrowserSafePresenter> implements BrowserSafeView,
        StickyLayout.OnStickyListener, SearchLayout.OnCloseClickListener, SearchLayout.OnEnableClickListener, SearchLayout.OnEnterClickListener, SuggestCallback, OnItemDeletedListener {

    /**
     * This Bundle key carries the newInstance flag to onCreate, which uses it to open the search
     * panel as soon as data is initialised.
     */
    private static final String EXTRA_START_NOTIFY = "EXTRA_START_NOTIFY";
    /**
     * Set to true when the clear animation begins and reported by isAnimationStarted.
     */
    public boolean animationStarted = false;

    public ViewGroup layoutContainer;
    public BGABanner banner;
    public HotWordView hotWordView;
    public StickyLayout stickyLayout;
    public SearchLayout searchLayout;
    public TextView searchTextView;
    public Group clearGroup;
    public ImageView bottomImage1;
    public ImageView bottomImage2;
    public ImageView logoImage;
    public ImageView backgroundImage;
    /**
     * Layout: fixed entries first, then user bookmarks (type 1), then an optional add tile of type
     * 2. With the tile present, the list never holds more than 12 items.
     */
    public List<SearchItem> bookmarks = new ArrayList<>();
    public SafeBookmarkAdapter adapter;
    public boolean startNotify;
    public boolean openInNewWindow;
    /**
     * Built on first use and reused afterwards, so its input fields are cleared after each save.
     */
    public AlertDialog addBookmarkDialog = null;
    public Gson jsonHelper = new Gson();

    /**
     * A static entry point that SearchClickListener uses to open the search panel.
     */
    public static void openSearchPanel(BrowserSafeFragment fragment) {
        fragment.showSearch();
    }

    public static BrowserSafeFragment newInstance(boolean notify) {

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_START_NOTIFY, notify);
        BrowserSafeFragment fragment = new BrowserSafeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 清理动画，底图上移后依次缩小隐藏热词、搜索框和图标
     */
    public void startClearAnimation(Animator.AnimatorListener listener) {
        animationStarted = true;
        clearGroup.setVisibility(View.VISIBLE);
        bottomImage2.setVisibility(View.INVISIBLE);
        // The image is pushed down by its own height and then animated back to 0. For example, a
        // height of 300 animates translationY from 300 to 0 over 1000 ms.
        bottomImage1.setTranslationY(bottomImage1.getHeight());
        bottomImage1.setVisibility(View.VISIBLE);
        ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(bottomImage1, "translationY", bottomImage1.getTranslationY(), 0.0f);
        riseAnimator.setDuration(1000L);
        backgroundImage.setVisibility(View.GONE);
        riseAnimator.start();
        // The 1000 ms delay matches the rise animation, so the shrinking starts once the bottom
        // image is in place.
        handler.postDelayed(() -> {
            bottomImage2.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();

            // The pivot sits at the bottom centre, so the view collapses toward its lower edge.
            hotWordView.setPivotX(hotWordView.getWidth() / 2.0f);
            hotWordView.setPivotY(hotWordView.getHeight());
            // This is the distance from the view's bottom to the top of the risen image. For
            // example, 900 - 600 moves the view 300 px down as it shrinks. A negative result is
            // clamped to 0, so the view never moves upward.
            float hotWordOffset = bottomImage1.getTop() - hotWordView.getBottom();
            if (hotWordOffset < 0.0f) {
                hotWordOffset = 0.0f;
            }
            ObjectAnimator[] hotWordAnimators = {
                    ObjectAnimator.ofFloat(hotWordView, "ScaleX", 1.0f, 0.1f),
                    ObjectAnimator.ofFloat(hotWordView, "ScaleY", 1.0f, 0.1f),
                    ObjectAnimator.ofFloat(hotWordView, "translationY", 0.0f, hotWordOffset),
                    ObjectAnimator.ofFloat(hotWordView, "alpha", 1.0f, 0.0f)};

            searchTextView.setPivotX(searchTextView.getWidth() / 2.0f);
            searchTextView.setPivotY(searchTextView.getHeight());
            float searchOffset = bottomImage1.getTop() - searchTextView.getBottom();
            if (searchOffset < 0.0f) {
                searchOffset = 0.0f;
            }
            ObjectAnimator[] searchAnimators = {
                    ObjectAnimator.ofFloat(searchTextView, "ScaleX", 1.0f, 0.1f),
                    ObjectAnimator.ofFloat(searchTextView, "ScaleY", 1.0f, 0.1f),
                    ObjectAnimator.ofFloat(searchTextView, "translationY", 0.0f, searchOffset),
                    ObjectAnimator.ofFloat(searchTextView, "alpha", 1.0f, 0.0f)};
            for (ObjectAnimator animator : searchAnimators) {
                // The search box starts 200 ms after the hot words.
                animator.setStartDelay(200L);
            }

            logoImage.setPivotX(logoImage.getWidth() / 2.0f);
            logoImage.setPivotY(logoImage.getHeight());
            float logoOffset = bottomImage1.getTop() - logoImage.getBottom();
            if (logoOffset < 0.0f) {
                logoOffset = 0.0f;
            }
            ObjectAnimator[] logoAnimators = {
                    ObjectAnimator.ofFloat(logoImage, "ScaleX", 1.0f, 0.1f),
                    ObjectAnimator.ofFloat(logoImage, "ScaleY", 1.0f, 0.1f),
                    ObjectAnimator.ofFloat(logoImage, "translationY", 0.0f, logoOffset),
                    ObjectAnimator.ofFloat(logoImage, "alpha", 1.0f, 0.0f)};
            for (ObjectAnimator animator : logoAnimators) {
                // The logo starts 400 ms after the hot words, giving the order hot words, search
                // box, logo.
                animator.setStartDelay(400L);
            }

            // The set's duration applies to each child, so the logo finishes 400 + 1200 = 1600 ms
            // after the set starts. The listener's end callback fires after that.
            animatorSet.setDuration(1200L);
            animatorSet.playTogether(hotWordAnimators);
            animatorSet.playTogether(searchAnimators);
            animatorSet.playTogether(logoAnimators);
            animatorSet.addListener(listener);
            animatorSet.start();
            animators.add(animatorSet);
        }, 1000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            startNotify = args.getBoolean(EXTRA_START_NOTIFY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_safe_fragment;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // A tap on the background leaves edit mode.
        layoutContainer.setOnClickListener(v -> {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        });
        getView();
        searchLayout.setOnCloseClickListener(this);
        searchLayout.setOnEnableClickListener(this);
        searchLayout.setOnEnterClickListener(this);
        searchLayout.setShowContentLayout(true);
        hotWordView.setListener(this);

        // The defaults go in first so the saved entries that loadData appends follow them.
        // saveBookmarks relies on this order.
        bookmarks.addAll(SearchItem.items);
        adapter = new SafeBookmarkAdapter(bookmarks, false, this);
        RecyclerView grid = getView().findViewById(R.id.browser_safe_header_recycle);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(adapter);
        //点击处理
        adapter.setOnItemClickListener((helper, view, position) -> {
            // Taps are ignored in edit mode, so a tile can be deleted without opening it.
            if (adapter.isEditMode()) return;
            int type = bookmarks.get(position).getType();
            // Types 0 and 1 open the entry in the search activity, and type 2 (the add tile) opens
            // the add dialog.
            if (type == 0 || type == 1) {
                BrowseSearchActivity.startSearch(context, bookmarks.get(position), false);
            }
            if (type == 2) {
                showAddBookmarkDialog();
            }
        });
        //变成管理模式
        adapter.setOnItemLongClickListener((helper, view, position) -> {
            // More than 7 items means there is at least one user bookmark beyond the six entries
            // saveBookmarks skips and the add tile. Otherwise the long press is not consumed.
            if (bookmarks.size() > 7) {
                if (adapter.isEditMode()) {
                    VibrateHelper.instance.vibrate(100L);
                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                } else {
                    VibrateHelper.instance.vibrate(100L);
                    adapter.setEditMode(true);
                    adapter.notifyDataSetChanged();
                }
                return true;
            } else {
                return false;
            }
        });
        //管理模式下删除书签
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (adapter.isEditMode()) {
                // After a removal the list is saved. If the last entry is not the add tile, which
                // happens when a full 12-item list loses one, a new tile is appended; for example,
                // 12 becomes 11 and then 12 again with the tile last.
                bookmarks.remove(position);
                adapter.notifyItemRemoved(position);
                saveBookmarks();
                if (bookmarks.get(bookmarks.size() - 1).getType() != 2) {
                    SearchItem item = new SearchItem();
                    item.setType(2);
                    bookmarks.add(item);
                    adapter.notifyDataSetChanged();
                }
                // A size of 7 means only the first six entries and the tile remain, so edit mode
                // is switched off.
                if (bookmarks.size() == 7) {
                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        presenter.loadData();
        if (startNotify) {
            // With the start flag set, the panel appears without the fade used by showSearch.
            showSearchOnStart();
        }
    }

    @Override
    public boolean isAtTop(MotionEvent event) {
        // Reports the top position when the hot word view's top edge is at or below the parent's
        // top.
        return hotWordView != null
                && hotWordView.getTop() >= 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        searchLayout.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public BrowserSafePresenter createPresenter() {
        return new BrowserSafePresenter(new SearchManager(context), this);
    }

    public final void showSearch() {
        //底部搜索跟踪
        AnalyticsTracker.trackEvent(AnalyticsTracker.safeBrowserSearchClickEvent);
        if (!searchLayout.isShow()) {
            searchLayout.setShow(true);
            searchLayout.setSearchText("");
            // The enabled state is re-read from the presenter each time the panel opens.
            setSearchEnabled(presenter.isSearchEnabled());
            // The fade is anchored at the search text view's current Y position. onCloseClick uses
            // the same anchor for hiding.
            searchLayout.showWithFade(layoutContainer, searchTextView.getY());
        }
    }

    public void showSearchOnStart() {
        if (!searchLayout.isShow()) {
            searchLayout.setShow(true);
            searchLayout.setSearchText("");
            setSearchEnabled(presenter.isSearchEnabled());
            searchLayout.show();
        }
    }

    public boolean isAnimationStarted() {
        return animationStarted;
    }


    /**
     * 添加书签记录
     */
    public final void showAddBookmarkDialog() {
        if (addBookmarkDialog == null) {
            addBookmarkDialog = new AlertDialog.Builder(context, R.style.Dialog).setCancelable(false).create();
            View view = createAddBookmarkView(addBookmarkDialog);
            addBookmarkDialog.setView(view);
            addBookmarkDialog.show();
            WindowManager.LayoutParams params = addBookmarkDialog.getWindow().getAttributes();
            // The dialog is 88% of the screen width, so a 1080 px screen gives (int) 950.4 = 950
            // px. The attributes are applied after show.
            params.width = (int) (ScreenUtil.getScreenWidth((Activity) context) * 0.88);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            addBookmarkDialog.getWindow().setAttributes(params);
        } else {
            addBookmarkDialog.show();
        }
    }

    /**
     * 创建添加书签对话框的视图
     */
    public final View createAddBookmarkView(AlertDialog alertDialog) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_bm, null);
        EditText titleEditText = view.findViewById(R.id.edit_title);
        EditText urlEditText = view.findViewById(R.id.edit_url);
        View cancel = view.findViewById(R.id.btn_cancel);
        View confirm = view.findViewById(R.id.btn_confirm);
        titleEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The title field's editor action moves focus to the URL field. Returning false leaves
            // the default action handling in place.
            urlEditText.requestFocusFromTouch();
            return false;
        });
        urlEditText.setOnEditorActionListener((v, actionId, event) -> {
            ScreenUtil.hideKeyboard((Activity) context);
            return false;
        });
        cancel.setOnClickListener(v -> {
            alertDialog.cancel();
        });
        // Nothing is saved unless both trimmed fields are non-empty, though the dialog closes
        // either way. Below 12 items the new bookmark goes in just before the add tile; at 12, the
        // last entry is dropped and the new one appended. For example, 11 becomes 12 with the tile
        // last, and the next add gives 12 with no tile.
        confirm.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String title = StringUtils.trim(titleEditText.getText().toString());
            String url = StringUtils.trim(urlEditText.getText().toString());
            if (!title.isEmpty() && !url.isEmpty()) {
                if (bookmarks.size() < 12) {
                    bookmarks.add(bookmarks.size() - 1, new SearchItem(title, url, "", false, 1));
                } else {
                    bookmarks.remove(bookmarks.size() - 1);
                    bookmarks.add(new SearchItem(title, url, "", false, 1));
                }
                adapter.notifyDataSetChanged();
                saveBookmarks();
                // The fields are cleared because the same dialog view is shown again next time.
                titleEditText.setText("");
                urlEditText.setText("");
            }
            alertDialog.cancel();
        });
        titleEditText.requestFocus();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        layoutContainer = view.findViewById(R.id.browser_safe_layout);
        banner = view.findViewById(R.id.browser_safe_header_banner);
        hotWordView = view.findViewById(R.id.hot_words);
        stickyLayout = view.findViewById(R.id.browser_safe_sticky_layout);
        searchTextView = view.findViewById(R.id.browser_safe_search_tv);
        searchLayout = view.findViewById(R.id.browser_safe_search_layout);
        clearGroup = view.findViewById(R.id.group_clear);
        bottomImage1 = view.findViewById(R.id.img_bottom1);
        bottomImage2 = view.findViewById(R.id.img_bottom2);
        logoImage = view.findViewById(R.id.img_logo);
        backgroundImage = view.findViewById(R.id.img_bg);
        searchTextView.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchLayout.onEnableChanged(enabled);
    }

    @Override
    public void setSearchIcon(int resId) {
        searchLayout.setIconResource(resId);
    }

    @Override
    public void showBanner(List<List<SpeedDialItem>> pages) {
        banner.setAutoPlayAble(false);
        // Each time banner pages are set, a ReportEvent is posted through EventBusManager.
        banner.setData(R.layout.browser_safe_url_banner_item,
                pages,
                null
        );
        EventBusManager eventBus = EventBusManager.getInstance();
        ReportEvent event = new ReportEvent();
        event.withValue(9);
        eventBus.post(event);
    }

    @Override
    public void onScrollProgress(float process) {
        // The banner can be swiped only when the sticky layout reports a progress of exactly 1.0.
        banner.setAllowUserScrollable(process == 1.0f);
    }

    public final void saveBookmarks() {
        // Only entries from index 6 onward are saved, and a trailing add tile is left out. For
        // example, size 9 with a tile gives count 8, which saves subList(6, 8), two items. A size
        // of exactly 6 saves an empty JSON array.
        if (bookmarks.size() == 6) {
            SpUtils.getInstance(context).putString("BROWSE_BOOK_MARKES_HOME", "[]");
        } else {
            int count = bookmarks.size();
            if (bookmarks.get(bookmarks.size() - 1).getType() == 2) {
                count -= 1;
            }
            SpUtils.getInstance(context).putString("BROWSE_BOOK_MARKES_HOME", jsonHelper.toJson(bookmarks.subList(6, count)));
        }
    }

    @Override
    public void appendBookmarks(List<SearchItem> data) {
        bookmarks.addAll(data);
        // The add tile is appended only while there is room, keeping the list at 12 or fewer.
        if (bookmarks.size() < 12) {
            SearchItem item = new SearchItem();
            item.setType(2);
            bookmarks.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCloseClick() {
        // Hiding runs only if the panel is showing, so repeated close calls do nothing.
        if (searchLayout.isShow()) {
            searchLayout.setShow(false);
            searchLayout.hideWithFade(layoutContainer, searchTextView.getY());
        }
    }

    @Override
    public void onEnableClick(boolean enabled) {
    }

    @Override
    public void onEnterClick(boolean inNewWindow, String queryKeywords) {
        // The query becomes a search URL and is posted as a SearchResult. inNewWindow is carried
        // as the verify-password flag, and then the panel closes.
        String searchQuery = presenter.buildSearchUrl(inNewWindow, queryKeywords);
        EventBusManager.getInstance().post(new SearchResult()
                .setTitle(queryKeywords)
                .setKeyword(queryKeywords)
                .setCoverImageUrl("")
                .setSearchUrl(searchQuery)
                .setHotWord(false)
                .setVerifyPassword(inNewWindow)
                .setSource("source_browser_search"));
        onCloseClick();
    }

    @Subscribe
    public void onHotWordEvent(SearchResult searchResult) {
        SearchItem searchItem = new SearchItem();
        searchItem.setUrl(searchResult.getSearchUrl());
        searchItem.setTitle(searchResult.getTitle());
        searchItem.setHotWord(searchResult.isHotWord());
        BrowseSearchActivity.start(context, searchItem, false, searchResult.isVerifyPassword());
    }

    /**
     * 点击跳转处理
     */
    @Override
    public void onSuggestClick(HotWord hotWord, String url) {
        System.out.println("---examplecorp" + url);
        SearchItem searchItem = new SearchItem();
        searchItem.setTitle(hotWord.getTitle());
        searchItem.setUrl(url);
        // Suggestions open as type 0 entries marked as hot words, using the URL supplied with the
        // click.
        searchItem.setType(0);
        searchItem.setHotWord(true);

        BrowseSearchActivity.startSearch(context, searchItem, false);

    }

    @Override
    public void onItemDeleted(int item) {
        if (adapter.isEditMode()) {
            bookmarks.remove(item);
            adapter.notifyItemRemoved(item);
            saveBookmarks();
            if (bookmarks.get(bookmarks.size() - 1).getType() != 2) {
                SearchItem searchItem = new SearchItem();
                searchItem.setType(2);
                bookmarks.add(searchItem);
                adapter.notifyDataSetChanged();
            }
            if (bookmarks.size() == 7) {
                adapter.setEditMode(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
