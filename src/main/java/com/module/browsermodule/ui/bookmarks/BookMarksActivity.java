/*
 * Hosts the bookmarks screen. On create, it looks up the toolbar views and gives each one a click
 * listener built around this activity. It then styles the status bar and toolbar, and reuses or
 * adds a BookmarksFragment in the fm_bookmarks container. Finally it binds that fragment to a new
 * BookmarkPresenter that wraps a SearchManager. setEditMode and the static fragment accessor give
 * the listeners a way back into the activity's state.
 */
package com.module.browsermodule.ui.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.module.browsermodule.R;
import com.briveto.baselibrary.base.BaseActivity;

import app.util.FragmentUtils;
import browser.search.SearchManager;
import app.browser.bookmarks.BookMarkBackClickListener;
import app.browser.bookmarks.BookMarkEditClickListener;
import app.browser.bookmarks.BookMarkToggleClickListener;
import app.browser.bookmarks.BookmarksFragment;
import browser.bookmark.presenter.BookmarkPresenter;
import app.ui.util.StatusBarUtils;

public class BookMarksActivity extends BaseActivity {

    public Toolbar toolbar;
    public ImageView editImage;
    public TextView editText;
    public FrameLayout backLayout;

    public BookmarksFragment bookmarksFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_bookmarks_activity;
    }

    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.browser_safe_status_bar_color));

        // findViewById returns null when the layout has no view with this id; in that case the
        // transparent style and setSupportActionBar are both skipped.
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setTitle(R.string.common_bookmarks);
            setSupportActionBar(toolbar);
        }
    }

    public void initView() {
        toolbar = findViewById(R.id.common_toolbar);
        editImage = findViewById(R.id.bookmarks_edit_img);
        editText = findViewById(R.id.bookmarks_edit_text);
        backLayout = findViewById(R.id.browse_toolbar_back_flyt);

        // Each listener receives the activity itself, so it can call back into setEditMode or
        // reach the fragment through getBookmarksFragment.
        editText.setOnClickListener(new BookMarkToggleClickListener(this));
        editImage.setOnClickListener(new BookMarkEditClickListener(this));
        backLayout.setOnClickListener(new BookMarkBackClickListener(this));

        initToolbar();

        SearchManager searchManager = new SearchManager(this);

        // After the activity is recreated, the fragment manager restores the fragment on its own;
        // looking it up first keeps a second copy from being added to the same container.
        bookmarksFragment = (BookmarksFragment) getSupportFragmentManager().findFragmentById(R.id.fm_bookmarks);
        if (null == bookmarksFragment) {
            bookmarksFragment = BookmarksFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(),bookmarksFragment,R.id.fm_bookmarks);
        }
        // The presenter is not kept in a field; the presenter object is not referenced again in
        // this activity.
        new BookmarkPresenter(searchManager,bookmarksFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BookMarksActivity.class);
        // A non-Activity context, such as an Application or Service, has no task to launch into,
        // and startActivity from one requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Exactly one of the two controls is visible at a time: true shows the edit image and hides
     * the edit text, and false does the reverse.
     */
    public void setEditMode(boolean isEdit){
        editImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        editText.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    public static BookmarksFragment getBookmarksFragment(BookMarksActivity bookmarkActivity) {
        return bookmarkActivity.bookmarksFragment;
    }
}
