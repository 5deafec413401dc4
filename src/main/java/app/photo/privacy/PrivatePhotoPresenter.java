package app.photo.privacy;

import app.base.mvp.BasePresenter;
import app.photo.privacy.data.PhotoDataSource;
import app.photo.privacy.data.PhotoDataSourceImpl;

import com.briveto.photomodule.data.CategoryFile;

import h.a.c.a_2;

import java.util.List;

/**
 * setView must run before loadPrivatePhotos, because it creates dataSource and disposables from
 * the view's context.
 */
public class PrivatePhotoPresenter extends BasePresenter<AlbumView> implements AlbumPresenterContract {
    public PhotoDataSource dataSource;
    public a_2 disposables;
    public final String tag = PrivatePhotoPresenter.class.getSimpleName();

    @Override
    public void releaseView() {
        super.releaseView();
        // disposables holds each observer added in loadPrivatePhotos.
        if (disposables != null) {
            disposables.a();
        }
    }

    public void loadPrivatePhotos() {

        h.a.e_2<List<CategoryFile>> subscribeOn = dataSource.getPhotos()
                .b(h.a.i.b_2.b())
                .a(h.a.a.b.b_2.a());

        PrivatePhotoObserver observer = new PrivatePhotoObserver(this);
        subscribeOn.c(observer);
        // Registering the observer here lets releaseView reach it.
        disposables.b(observer);
    }

    @Override
    public void setView(AlbumView value) {
        super.setView(value);
        dataSource = new PhotoDataSourceImpl(getView().getViewContext());
        disposables = new a_2();

    }
}
