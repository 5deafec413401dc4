package notify.ui;

import h.a.c.b_2;
import h.a.p_2;

public class CountSubscriber implements p_2<String> {
    private final NotifyPresenter presenter;

    public CountSubscriber(NotifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2 d) {
        // Stores what it receives as the presenter's subscription and adds it to the presenter's
        // disposables, so cancelLoad and stopLoading can reach it.
        NotifyPresenter.setSubscription(presenter, d);
        NotifyPresenter.getDisposables(presenter).b(NotifyPresenter.getSubscription(presenter));
    }

    @Override
    public void a() {
        // Only this callback acts; the value and error callbacks do nothing.
        presenter.getView().onEmptyDataChanged();
    }

    @Override
    public void a(String value) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
