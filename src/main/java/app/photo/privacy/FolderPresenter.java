package app.photo.privacy;

import app.base.mvp.BasePresenter;
import app.photo.privacy.model.FolderItem;
import app.photo.privacy.model.FolderModel;
import app.photo.privacy.model.FolderModelImpl;

import java.util.List;

public class FolderPresenter extends BasePresenter<PrivacyListView> implements PrivacyPresenterBase{
    public FolderModel model;
    public h.a.c.a_2 disposables;

    /**
     * The model and the disposables container are created per view, using the view's context.
     * setView must therefore run before loadFolders.
     */
    @Override
    public void setView(PrivacyListView view) {
        super.setView(view);
        model = new FolderModelImpl(getView().getViewContext());
        disposables = new h.a.c.a_2();
    }

    @Override
    public void releaseView() {
        super.releaseView();
        // Null if setView never ran.
        if (disposables != null){
            disposables.a();
        }
    }

    /**
     * Each call adds a new subscriber to disposables, so releaseView also cancels reloads that are
     * still pending.
     */
    public void loadFolders(){
        h.a.e_2<List<FolderItem>> folders = model.getFolders()
                .b(h.a.i.b_2.b())
                .a(h.a.a.b.b_2.a());
        FolderSubscriber subscriber = new FolderSubscriber(this);
        folders.c(subscriber);
        disposables.b((h.a.c.b_2) subscriber);
    }
}
