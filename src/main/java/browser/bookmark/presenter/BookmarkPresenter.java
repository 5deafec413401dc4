/*
 * Fetches bookmarks from SearchManager and pushes them to a BookmarkListView. Both loadBookmarks
 * and filterBookmarks subscribe on the io scheduler, deliver on the main thread and call
 * showBookmarks; errors are only logged. Every subscription goes into one CompositeDisposable, and
 * dispose cancels those subscriptions when the view goes away.
 */
package browser.bookmark.presenter;

import android.util.Log;

import androidx.core.util.Preconditions;

import app.base.mvp.BasePresenter;
import app.browser.model.SearchItem;

import browser.search.SearchManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookmarkPresenter extends BasePresenter<BookmarkListView> implements BookmarkBaseView {


    public SearchManager repository;
    public CompositeDisposable disposables;

    public BookmarkPresenter(SearchManager repository, BookmarkListView view) {
        // A null repository fails here at construction rather than on the first load.
        Preconditions.checkNotNull(repository);
        this.repository = repository;
        this.disposables = new CompositeDisposable();
    }

    public void filterBookmarks(List<SearchItem> bookmarks) {

        // The list goes to repository.updateBookmarks, and whatever list that stream emits
        // replaces what the view shows.
        disposables.add(repository.updateBookmarks(bookmarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchItems -> {
                    getView().showBookmarks(searchItems);
                }, throwable -> Log.e("BookmarkPresenter", "Filtering bookmarks failed", throwable)));
    }

    public void loadBookmarks() {
        // doOnSubscribe runs BookmarkLoadConsumer as the stream is subscribed, so hideLoading2 is
        // called before any result arrives.
        disposables.add(repository.getBookmarksObservable()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new BookmarkLoadConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchItems -> {
                    getView().showBookmarks(searchItems);
                }, throwable -> Log.e("BookmarkPresenter", "Loading bookmarks failed", throwable)));
    }

    /**
     * clear, unlike dispose, cancels the current subscriptions but leaves the container usable, so
     * loadBookmarks or filterBookmarks can still be called afterwards.
     */
    public void dispose() {
        this.disposables.clear();
    }

}
