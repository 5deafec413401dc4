/*
 * A search panel view that finds its children and wires its listeners once inflation from XML
 * finishes. Typing toggles the clear icon and sends every text change as a query to the search
 * result view. Pressing the keyboard's Done key with non-empty text runs Linkify on it and passes
 * the URL result and the text to the enter listener. The panel is shown directly, or faded in and
 * out with a 200 ms transition whose listeners receive a y value. The close and enter callbacks
 * are installed through setters and stay null until then.
 */
package com.module.browsermodule.ui.main.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.module.browsermodule.R;
import com.nordabex.sdk.ui.view.QurySearchResultView;
import com.briveto.hotword.HotWordView;

import app.browser.search.listeners.QueryResultListener;
import app.browser.search.listeners.SearchCollapseTransitionListener;
import app.browser.search.listeners.SearchExpandTransitionListener;
import app.browser.search.listeners.SearchSuggestListener;
import app.browser.search.listeners.SearchTouchListener;
import app.browser.module.util.KeyboardUtils;

public class SearchLayout extends RelativeLayout implements TextView.OnEditorActionListener,
        TextWatcher, View.OnClickListener {

    public EditText searchEditText;
    public FrameLayout touchLayout;
    public ImageView searchIcon;
    public ImageView clearIcon;
    public RelativeLayout iconLayout;
    public RelativeLayout clearLayout;
    public LinearLayout searchBarLayout;
    public LinearLayout contentLayout;
    public LinearLayout hotWordLayout;
    public HotWordView hotWordView;

    /**
     * Changed only through setShow; show() and the fade methods change visibility but leave this
     * flag as it is.
     */
    public boolean show;

    public OnCloseClickListener closeListener;
    public OnEnterClickListener enterListener;
    public OnEnableClickListener enableListener;

    public QurySearchResultView searchResultView;

    /**
     * None of the constructors look up child views; that happens in onFinishInflate. The framework
     * calls it only after inflating from XML, so until then every view field is null.
     */
    public SearchLayout(Context context) {
        super(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always returns true, whether or not a close listener is set.
     */
    public static boolean performCloseClick(SearchLayout layout) {
        return layout.handleCloseClick();
    }

    public static LinearLayout getSearchBarLayout(SearchLayout layout) {
        return layout.searchBarLayout;
    }

    public final void initListeners() {
        // The Done action set here is the one onEditorAction checks for; changing one without the
        // other stops submissions from being handled.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEditText.setOnEditorActionListener(this);
        searchEditText.addTextChangedListener(this);

        hotWordView.setListener(new SearchSuggestListener(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        searchEditText = findViewById(R.id.browser_safe_search_etv);
        touchLayout = findViewById(R.id.browser_safe_search_touch_layout);
        hotWordLayout = findViewById(R.id.browser_safe_hot_word_layout);
        hotWordView = findViewById(R.id.hot_words_search);
        searchIcon = findViewById(R.id.browser_safe_search_icon_img);
        clearIcon = findViewById(R.id.browser_safe_search_clear_img);
        searchBarLayout = findViewById(R.id.browser_safe_search_bar_layout);
        contentLayout = findViewById(R.id.browser_safe_search_content_layout);
        iconLayout = findViewById(R.id.browser_safe_search_icon_layout);
        clearLayout = findViewById(R.id.browser_safe_search_clear_layout);
        searchResultView = findViewById(R.id.SearchResultView);

        searchBarLayout.setOnClickListener(this);
        iconLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);

        // Touches on the overlay are handled by SearchTouchListener, which gets this layout.
        touchLayout.setOnTouchListener(new SearchTouchListener(this));
    }

    public void hideKeyboard() {
        KeyboardUtils.hide(searchEditText);
    }

    public boolean isShow() {
        return show;
    }

    public void showKeyboard() {
        // Focus is requested first so the keyboard opens for the search field.
        searchEditText.requestFocus();
        KeyboardUtils.show(searchEditText);
    }

    /**
     * Restores full opacity, scale 1 and a Y of 0 on the bar, undoing any earlier change to these,
     * before making the panel visible and opening the keyboard.
     */
    public void show() {
        setAlpha(1.0f);
        searchBarLayout.setScaleX(1.0f);
        searchBarLayout.setScaleY(1.0f);
        searchBarLayout.setY(0.0f);

        setVisibility(View.VISIBLE);
        showKeyboard();
    }

    /**
     * Calls the close listener if one is set and always reports the click as handled.
     */
    public final boolean handleCloseClick() {
        if (closeListener != null) {
            closeListener.onCloseClick();
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // The three ids match the views registered with this listener in initView; clicks on other
        // views do nothing.
        int id = v.getId();

        if (id == R.id.browser_safe_search_bar_layout) {
            onSearchBarClick();
        } else if (id == R.id.browser_safe_search_icon_layout) {
            onIconClick();
        } else if (id == R.id.browser_safe_search_clear_layout) {
            clearSearchText();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is consumed even when the field is empty, so nothing is submitted; any other action
        // returns false and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                String str = searchEditText.getText().toString();
                boolean ret = Linkify.addLinks(searchEditText.getText(), Linkify.WEB_URLS);
                if (enterListener != null)
                    enterListener.onEnterClick(ret, str);
                hideKeyboard();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // initView must run first, because initListeners attaches to the views it finds.
        initView();
        initListeners();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }
        // Hides the clear icon when the text becomes empty, for example after clearSearchText or
        // setSearchText("").
        setClearIconVisible(!TextUtils.isEmpty(s.toString()));
        // Runs a query on every change, including the change to an empty string, with a new
        // QueryResultListener each time.
        searchResultView.query(s.toString(), new QueryResultListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
    }

    public void setClearIconVisible(boolean visible) {
        clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeListener = listener;
    }

    public void setOnEnableClickListener(OnEnableClickListener listener) {
        enableListener = listener;
    }

    public void setOnEnterClickListener(OnEnterClickListener listener) {
        enterListener = listener;
    }

    public void setSearchText(String text) {
        searchEditText.setText(text);
    }

    public void setShow(boolean isShow) {
        show = isShow;
    }

    public void setShowContentLayout(boolean isEnable) {
        contentLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * id is a colour resource, resolved against the current context.
     */
    public void setTouchLayoutBg(int id) {
        touchLayout.setBackgroundColor(ContextCompat.getColor(getContext(), id));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * beginDelayedTransition records the current state, so the visibility change made right after
     * it is animated as a 200 ms fade. y is handed to the expand listener.
     */
    public void showWithFade(ViewGroup rootView, float y) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade()).setDuration(200)
                .addListener(new SearchExpandTransitionListener(this, y));
        TransitionManager.beginDelayedTransition(rootView, transitionSet);
        setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showWithFade, but the fade hides the panel and y goes to the collapse listener.
     */
    public void hideWithFade(ViewGroup rootView, float y) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade()).setDuration(200)
                .addListener(new SearchCollapseTransitionListener(this, y));
        TransitionManager.beginDelayedTransition(rootView, transitionSet);
        setVisibility(View.GONE);
    }

    public void clearSearchText() {
        // setText fires onTextChanged, which already hides the icon for empty text and sends an
        // empty query; the explicit call below repeats the hide.
        searchEditText.setText("");
        setClearIconVisible(false);
    }

    /**
     * Empty hooks that onClick calls for the search bar and the icon layout.
     */
    public void onSearchBarClick(){
    }

    public void onIconClick(){
    }

    public void onEnableChanged(boolean enable){
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public interface OnEnableClickListener {
        void onEnableClick(boolean enabled);
    }

    public interface OnEnterClickListener {
        /**
         * type carries the Linkify result, which is true when the submitted text contained a web
         * URL.
         */
        void onEnterClick(boolean type, String content);
    }

    /**
     * Replaces the drawable of the search icon image.
     */
    public void setIconResource(int resId){
        searchIcon.setImageResource(resId);
    }
}
