/*
 * Loads the user's private photos from a PhotoDataSource on an IO thread and delivers them to the
 * AlbumView on the main thread through PrivatePhotoObserver. setView creates both the data source
 * and the disposable container, so it must run before loadPrivatePhotos. releaseView cancels
 * outstanding loads.
 */
package app.photo.privacy;

import app.base.mvp.BasePresenter;
import app.photo.privacy.data.PhotoDataSource;
import app.photo.privacy.data.PhotoDataSourceImpl;

import com.briveto.photomodule.data.CategoryFile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PrivatePhotoPresenter extends BasePresenter<AlbumView> implements AlbumPresenterContract {
    public PhotoDataSource dataSource;
    public CompositeDisposable disposables;
    public final String tag = PrivatePhotoPresenter.class.getSimpleName();

    @Override
    public void releaseView() {
        super.releaseView();
        if (disposables != null) {
            // clear disposes every added subscription but leaves the container usable for later
            // loads.
            disposables.clear();
        }
    }

    public void loadPrivatePhotos() {

        Flowable<List<CategoryFile>> subscribeOn = dataSource.getPhotos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        PrivatePhotoObserver observer = new PrivatePhotoObserver(this);
        subscribeOn.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void setView(AlbumView value) {
        super.setView(value);
        // getView must already return the new view here, since its Context is used to build the
        // data source.
        dataSource = new PhotoDataSourceImpl(getView().getViewContext());
        disposables = new CompositeDisposable();

    }
}
