/*
 * MVP fragment that lists saved bookmarks in a vertical RecyclerView and lets the user select and
 * delete them. createPresenter wires a BookmarkPresenter to this view. onResume asks it to load
 * bookmarks, and onPause disposes its work, so the list is reloaded each time the fragment returns
 * to the foreground. The presenter answers through showBookmarks, which copies the list into items
 * and attaches the adapter. enterEdit, cancelEdit and deleteSelected switch the adapter and a
 * bottom action bar between browsing and selecting, and a tapped bookmark is opened in the search
 * activity. initData uses views bound in initView, so it must run after it.
 */
package app.browser.bookmarks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.browsermodule.R;
import com.module.browsermodule.ui.bookmarks.BookMarksActivity;
import com.module.browsermodule.ui.search.BrowseSearchActivity;

import app.base.mvp.BaseMvpFragment;
import app.browser.model.SearchItem;
import browser.search.SearchManager;
import browser.bookmark.adapter.BookmarkAdapter;
import browser.bookmark.presenter.BookmarkListView;
import browser.bookmark.presenter.BookmarkPresenter;
import app.widget.loading.callback.LoadingCallback;

import java.util.ArrayList;
import java.util.List;

public class BookmarksFragment extends BaseMvpFragment<BookmarkPresenter> implements BookmarkListView, BookmarkAdapter.OnBookmarkSelectedListener, LoadingCallback, View.OnClickListener {
    public RecyclerView recyclerView;
    public BookmarkAdapter adapter;
    public LinearLayout cancelLayout;
    public LinearLayout deleteLayout;
    public boolean editMode;
    public LinearLayout containerLayout;
    public TextView emptyText;
    public RelativeLayout rootLayout;
    /**
     * Holds a copy of the last non-null list the presenter delivered. The adapter is handed this
     * same list object, and enterEdit checks its size to decide whether the delete bar is shown.
     */
    public List<SearchItem> items = new ArrayList<>();


   public static BookmarksFragment newInstance() {
        return new BookmarksFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.browser_bookmarks_recyview);
        cancelLayout = view.findViewById(R.id.bookmarks_cancle_llyt);
        deleteLayout = view.findViewById(R.id.bookmarks_delete_llyt);
        containerLayout = view.findViewById(R.id.bookmarks_container_llyt);
        emptyText = view.findViewById(R.id.browser_bookmarks_no_item_textview);
        rootLayout = (RelativeLayout) view.findViewById(R.id.browser_bookmarks_rlyt);
        cancelLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    /**
     * Writes the value straight into bottomMargin with no dp-to-pixel conversion, so enterEdit's
     * 72 means 72 pixels. The cast succeeds only if rootLayout sits inside a RelativeLayout;
     * otherwise it throws ClassCastException.
     */
    public void setBottomMargin(int dp) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.bottomMargin = dp;
        rootLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void showBookmarks(List<SearchItem> list) {
        // A null list leaves the current items and adapter untouched, but loading is still hidden.
        if (list != null) {
            // An empty result shows the empty text, calls the activity's setEditMode(true) as
            // cancelEdit does, and collapses the bottom bar and its margin.
            if (list.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                ((BookMarksActivity) getActivity()).setEditMode(true);
                setBottomMargin(0);
                containerLayout.setVisibility(View.GONE);
            }
            // Clearing and then refilling keeps items as one list object owned by this fragment,
            // separate from the caller's list. The adapter is set again on every delivery.
            this.items.clear();
            this.items.addAll(list);
            adapter.setBookmarks(items);
            recyclerView.setAdapter(adapter);
        }
        hideLoading();
    }

    @Override
    public void hideLoading2() {
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and delete layouts are registered with this listener in initView; clicks
        // on any other id do nothing.
        int id = v.getId();
        if (id == R.id.bookmarks_cancle_llyt) {
            cancelEdit();
        } else if (id == R.id.bookmarks_delete_llyt) {
            deleteSelected();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with loadBookmarks in onResume, so presenter work started while visible is
        // disposed before the next load.
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadBookmarks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_bookmarket_layout;
    }

    @Override
    public void initData() {
        // The cancel/delete bar stays hidden until enterEdit finds bookmarks to act on.
        containerLayout.setVisibility(View.GONE);
        adapter = new BookmarkAdapter(getContext());
        adapter.setListener(this);
        // The adapter is created here but attached to the RecyclerView only when showBookmarks
        // receives a list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    public void cancelEdit() {
        // Turns off both adapter flags, calls setEditMode(true) on the activity (the opposite of
        // enterEdit), removes the bottom margin and hides the action bar.
        adapter.setCheckable(false);
        adapter.setEditMode(false);
        ((BookMarksActivity) getActivity()).setEditMode(true);
        setBottomMargin(0);
        containerLayout.setVisibility(View.GONE);
    }

    public void deleteSelected() {
        List<SearchItem> list = adapter.getSelectedBookmarks();
        // Only a non-empty selection goes to the presenter; a null or empty selection shows a
        // toast instead.
        if (list != null && list.size() > 0) {
            presenter.filterBookmarks(list);
        } else {
            // getString throws IllegalStateException when the fragment is not attached; the catch
            // prints that failure instead of crashing on the toast.
            try {
                Toast.makeText(context, getString(R.string.applock_default_protect_at_least_one),
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void enterEdit() {
        // Makes the adapter checkable and calls setEditMode(false) on the activity. With at least
        // one item, the action bar is shown and a 72-pixel bottom margin keeps it clear of the
        // list. With none, the bar stays hidden and a toast explains there is nothing to edit.
        editMode = true;
        adapter.setCheckable(true);
        ((BookMarksActivity) getActivity()).setEditMode(false);
        if (this.items != null && this.items.size() > 0) {
            setBottomMargin(72);
            containerLayout.setVisibility(View.VISIBLE);
            adapter.setCheckable(true);
        } else {
            setBottomMargin(0);
            containerLayout.setVisibility(View.GONE);
            try {
                Toast.makeText(context, getString(R.string.browse_bookmarks_no_item), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void toggleSelectAll() {
        // Inverts whatever edit-mode flag the adapter currently reports; the effect on the rows is
        // decided inside the adapter.
        adapter.setEditMode(!adapter.isEditMode());
    }

    @Override
    public BookmarkPresenter createPresenter() {
        // Each presenter gets a new SearchManager built on this fragment's context, with this
        // fragment as its view.
        return new BookmarkPresenter(new SearchManager(context), this);
    }

    @Override
    public void onBookmarkSelected(SearchItem bookmark) {
        // Opens the tapped bookmark in the search activity with false as the third argument, then
        // finishes the host. The null check covers a fragment that is no longer attached.
        BrowseSearchActivity.startSearch(getContext(), bookmark, false);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoadFinished() {
        // Loading callbacks, hideLoading2 included, all end in the same hideLoading call.
        hideLoading();
    }
}
