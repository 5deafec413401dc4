/*
 * Deletes photo files for the photo list view through a PhotoModel and reacts when the model
 * reports that the files changed. After a change it posts a RefreshEvent so folder lists reload,
 * then schedules openPhotoAdd on the main thread.
 */
package app.photo.privacy;

import com.briveto.photomodule.data.CategoryFile;

import app.base.mvp.BasePresenter;
import app.photo.privacy.event.RefreshEvent;
import app.photo.privacy.model.PhotoModel;
import app.photo.privacy.model.PhotoModelImpl;
import d.t.c.store.EventBusManager;
import app.ui.util.RxUtils;

import java.util.ArrayList;

public class PhotoListPresenter extends BasePresenter<PhotoListView> implements PhotoListContract, PhotoModel.PhotoModelListener {

    public PhotoModel model;

    @Override
    public void setView(PhotoListView view) {
        super.setView(view);
        // The model is built from the view's context, so setView must run before deleteFiles.
        model = new PhotoModelImpl(getView().getViewContext());
    }


    public void deleteFiles(ArrayList<CategoryFile> files){
        // Passes this presenter as the listener, so the model reports back through onFilesChanged.
        model.deletePhotos(files,this);
    }

    @Override
    public void onFilesChanged() {
        // FolderFragment reloads its folders when it receives this event.
        EventBusManager.getInstance().post(new RefreshEvent());
        // The view call goes through RxUtils.runOnMainThread, and PhotoAddRunnable checks that the
        // view is still attached.
        RxUtils.runOnMainThread(new PhotoAddRunnable(this));

    }

    @Override
    public void onFileProgress(CategoryFile photoFile, int index, int total) {

    }
}
