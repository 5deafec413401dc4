/*
 * Presenter for the notification screen, between NotifyStore and NotifyView. loadMessages
 * subscribes to the store's app groups on an io thread, then sorts them newest first on the main
 * thread. It shows either the list or the empty state, and the loading flag stops loadIfNeeded
 * from starting a second load. Removals and clean go straight to the store. scheduleLoad emits one
 * delayed signal, and its completion, through CountSubscriber, makes the view refresh.
 */
package notify.ui;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import app.base.mvp.BasePresenter;
import app.module.notify.data.model.NotifyMessage;
import app.notify.core.NotifyStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotifyPresenter extends BasePresenter<NotifyView> implements NotifyListView {

    /**
     * Disposable of the latest scheduleLoad signal, set by CountSubscriber. cancelLoad disposes
     * it.
     */
    private Disposable subscription;

    /**
     * 是否在加载数据
     */
    private boolean loading;

    @NonNull
    private final NotifyStore model;

    @NonNull
    private CompositeDisposable disposables;

    public NotifyPresenter(@NonNull NotifyStore model,@NonNull NotifyView view) {
        // A null store throws NullPointerException here.
        Preconditions.checkNotNull(model);
        this.model = model;
        disposables = new CompositeDisposable();
    }

    public static Disposable getSubscription(NotifyPresenter presenter) {
        return presenter.subscription;
    }

    public static CompositeDisposable getDisposables(NotifyPresenter presenter) {
        return presenter.disposables;
    }

    public static Disposable setSubscription(NotifyPresenter presenter, Disposable subscription) {
        presenter.subscription = subscription;
        return subscription;
    }

    /**
     * 一键删除信息
     */
    public void clean() {
        model.clearMessages();
    }

    /**
     * 刷新本页面的数据显示
     */
    public void refresh() {
        // Always starts a load, unlike loadIfNeeded, which skips while a load is pending.
        getView().showProgress(true);
        loadMessages();
    }

    public void cancelLoad() {
        // Disposes only a subscription that exists and is not disposed yet.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void loadIfNeeded() {
        if (!loading) {
            //展示loading的动画
            getView().showProgress(true);
            loadMessages();
        }
    }

    /**
     * 页面切换调用，暂停
     */
    public void stopLoading() {
        loading = false;
        // clear disposes every load and delayed signal added so far but leaves the composite
        // usable for later adds.
        disposables.clear();
    }

    private void loadMessages() {
        // Set before subscribing and cleared on success, on error and by stopLoading, so
        // loadIfNeeded only skips while a result is pending.
        loading = true;
        disposables.add(model.observeMessageGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    loading = false;
                    // Descending by time, so groups timed 100 and 300 are shown as 300, then 100.
                    Collections.sort(messages, (lhs, rhs) -> Long.compare(rhs.getTime(), lhs.getTime()));
                    if (messages.size() > 0) {
                        getView().showMessages(true, messages);
                        getView().setEmptyVisible(false);
                        getView().setCleanEnabled(true);
                    } else {
                        getView().showMessages(false, messages);
                        getView().setEmptyVisible(true);
                        getView().setCleanEnabled(false);
                    }
                    getView().showProgress(false);
                }, throwable -> {
                    loading = false;
                    getView().showProgress(false);
                }));
    }

    public void saveMessages(List<NotifyMessage> messages) {
        model.removeMessages(messages);
    }

    public void removeMessage(NotifyMessage message) {
        model.removeMessage(message);
    }

    public void scheduleLoad(long delay) {
        // Emits one item after delay ms. CountSubscriber ignores the item and acts on completion,
        // so a delay of 1000 reloads the view about a second later.
        Observable.just("").delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountSubscriber(this));
    }
}
