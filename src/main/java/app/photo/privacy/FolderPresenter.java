/*
 * Loads folder items for a PrivacyListView on a background thread and delivers them on the main
 * thread. setView creates the model and the disposable container, so it must run before
 * loadFolders.
 */
package app.photo.privacy;

import app.base.mvp.BasePresenter;
import app.photo.privacy.model.FolderItem;
import app.photo.privacy.model.FolderModel;
import app.photo.privacy.model.FolderModelImpl;

import java.util.List;

public class FolderPresenter extends BasePresenter<PrivacyListView> implements PrivacyPresenterBase{
    /**
     * Built from the view's context in setView; it stays null until then.
     */
    public FolderModel model;
    /**
     * Holds every load subscriber, so releaseView can cancel them all at once.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void setView(PrivacyListView view) {
        super.setView(view);
        model = new FolderModelImpl(getView().getViewContext());
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void releaseView() {
        super.releaseView();
        // clear disposes every held subscriber and leaves the container usable, so a later setView
        // or load still works.
        if (disposables != null){
            disposables.clear();
        }
    }

    /**
     * Each call starts a new independent load; overlapping calls each deliver their own result to
     * the view.
     */
    public void loadFolders(){
        io.reactivex.Flowable<List<FolderItem>> folders = model.getFolders()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        FolderSubscriber subscriber = new FolderSubscriber(this);
        folders.subscribe(subscriber);
        disposables.add(subscriber);
    }
}
