package app.photo.privacy;

import com.briveto.photomodule.data.CategoryFile;

import app.ui.util.LogUtils;

import h.a.j.a_2;

import java.util.List;

/**
 * Forwards the loaded files to the presenter's view, dropping them if the view is gone. Assumes a
 * non-null list.
 */
public class PrivatePhotoObserver extends a_2<List<CategoryFile>> {
    public final PrivatePhotoPresenter presenter;

    public PrivatePhotoObserver(PrivatePhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(List<CategoryFile> categoryFiles) {
        LogUtils.debug(presenter.tag,"receive private photo--->" + categoryFiles.size());

        if (presenter.getView() != null) {
            presenter.getView().showFiles(categoryFiles);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void a() {

    }

}
