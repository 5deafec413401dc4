/*
 * Main-thread task that PhotoListPresenter schedules after files change, telling the list view to
 * call openPhotoAdd.
 */
package app.photo.privacy;

public class PhotoAddRunnable implements Runnable{
    public final PhotoListPresenter presenter;

    public PhotoAddRunnable(PhotoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Checked at run time, because the view may have been released after scheduling.
        if (presenter.getView() != null){
            presenter.getView().openPhotoAdd();
        }
    }
}
