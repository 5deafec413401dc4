package browser.bookmark.presenter;

import androidx.core.util.Preconditions;

import app.base.mvp.BasePresenter;
import app.browser.model.SearchItem;

import browser.search.SearchManager;

import h.a.c.a_2;

import java.util.List;

/**
 * Every subscription goes into one container, so dispose() ends filter and load work together.
 */
public class BookmarkPresenter extends BasePresenter<BookmarkListView> implements BookmarkBaseView {


    public SearchManager repository;
    public a_2 disposables;

    public BookmarkPresenter(SearchManager repository, BookmarkListView view) {
        // A null repository is rejected here.
        Preconditions.checkNotNull(repository);
        this.repository = repository;
        this.disposables = new a_2();
    }

    public void filterBookmarks(List<SearchItem> bookmarks) {

        // The result replaces the shown list; the view must still be attached when it arrives.
        disposables.b(repository.updateBookmarks(bookmarks)
                .b(h.a.i.b_2.b())
                .a(h.a.a.b.b_2.a())
                .b(searchItems -> {
                    getView().showBookmarks(searchItems);
                }));
    }

    public void loadBookmarks() {
        disposables.b(repository.getBookmarksObservable()
                .b(h.a.i.b_2.b())
                .a(new BookmarkLoadConsumer(this))
                .a(h.a.a.b.b_2.a())
                .b(searchItems -> {
                    getView().showBookmarks(searchItems);
                }));
    }

    /**
     * Call when the view goes away to end the collected subscriptions.
     */
    public void dispose() {
        this.disposables.a();
    }

}
