/*
 * Observer for the delayed signal from scheduleLoad. On subscribe it stores the Disposable on the
 * presenter and adds it to the presenter's composite. On completion it asks the view to end
 * cleaning and reload.
 */
package notify.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CountSubscriber implements Observer<String> {
    private final NotifyPresenter presenter;

    public CountSubscriber(NotifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        NotifyPresenter.setSubscription(presenter, d);
        NotifyPresenter.getDisposables(presenter).add(NotifyPresenter.getSubscription(presenter));
    }

    @Override
    public void onComplete() {
        presenter.getView().onEmptyDataChanged();
    }

    @Override
    public void onNext(String value) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
