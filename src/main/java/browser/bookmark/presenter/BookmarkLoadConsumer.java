/*
 * An RxJava doOnSubscribe hook for BookmarkPresenter.loadBookmarks. When the bookmark stream is
 * subscribed, it tells the presenter's view to hide its loading indicator.
 */
package browser.bookmark.presenter;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class BookmarkLoadConsumer implements Consumer<Subscription> {

    public final BookmarkPresenter presenter;

    public BookmarkLoadConsumer(BookmarkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Subscription disposable) throws Exception {
        // The Subscription argument is not used. Only the moment of subscription matters here.
        presenter.getView().hideLoading2();
    }
}
