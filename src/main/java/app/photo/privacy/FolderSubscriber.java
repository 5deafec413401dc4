/*
 * Receives folder lists from FolderPresenter.loadFolders and passes them to the presenter's view.
 * It is disposed through the presenter's CompositeDisposable.
 */
package app.photo.privacy;

import app.photo.privacy.model.FolderItem;

import java.util.List;

public class FolderSubscriber extends io.reactivex.subscribers.DisposableSubscriber<List<FolderItem>> {

    public final FolderPresenter presenter;

    public FolderSubscriber(FolderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view can be detached between subscribing and emitting, so each list is delivered only
     * while getView() is non-null.
     */
    @Override
    public void onNext(List<FolderItem> albumItems) {
        if (presenter.getView() != null){
            presenter.getView().showFolders(albumItems);
        }
    }

    /**
     * Error and completion signals do nothing, so the view keeps whatever it last showed.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
