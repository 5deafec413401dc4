package browser.bookmark.presenter;

import h.a.e.d_2;

import n.d.c_2;

/**
 * Hides loading when the load subscribes; the presenter's view must be attached by then.
 */
public class BookmarkLoadConsumer implements d_2<c_2> {

    public final BookmarkPresenter presenter;

    public BookmarkLoadConsumer(BookmarkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(c_2 disposable) throws Exception {
        presenter.getView().hideLoading2();
    }
}
