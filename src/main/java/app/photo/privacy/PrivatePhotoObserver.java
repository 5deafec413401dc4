/*
 * Receives lists of private photos from PrivatePhotoPresenter's subscription. It logs each list's
 * size under the presenter's tag and passes the list to the presenter's view.
 */
package app.photo.privacy;

import com.briveto.photomodule.data.CategoryFile;

import app.ui.util.LogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

public class PrivatePhotoObserver extends DisposableSubscriber<List<CategoryFile>> {
    public final PrivatePhotoPresenter presenter;

    public PrivatePhotoObserver(PrivatePhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CategoryFile> categoryFiles) {
        LogUtils.debug(presenter.tag,"receive private photo--->" + categoryFiles.size());

        // The view may have been released while loading ran; in that case the list is dropped.
        if (presenter.getView() != null) {
            presenter.getView().showFiles(categoryFiles);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
