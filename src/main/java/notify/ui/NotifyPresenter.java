package notify.ui;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import app.base.mvp.BasePresenter;
import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;
import app.notify.core.NotifyStore;

import h.a.c.a_2;
import h.a.c.b_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotifyPresenter extends BasePresenter<NotifyView> implements NotifyListView {

    private b_2 subscription;

    /**
     * 是否在加载数据
     */
    private boolean loading;

    @NonNull
    private final NotifyStore model;

    @NonNull
    private a_2 disposables;

    public NotifyPresenter(@NonNull NotifyStore model,@NonNull NotifyView view) {
        // model must not be null; view is not kept here.
        Preconditions.checkNotNull(model);
        this.model = model;
        disposables = new a_2();
    }

    public static b_2 getSubscription(NotifyPresenter presenter) {
        return presenter.subscription;
    }

    public static a_2 getDisposables(NotifyPresenter presenter) {
        return presenter.disposables;
    }

    public static b_2 setSubscription(NotifyPresenter presenter, b_2 subscription) {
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
        getView().showProgress(true);
        loadMessages();
    }

    public void cancelLoad() {
        // Calls c() only when a subscription exists and its b() is false.
        if (subscription != null && !subscription.b()) {
            subscription.c();
        }
    }

    public void loadIfNeeded() {
        // Skips a load while one is running, so a resume during a load does not start a second
        // one.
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
        // Cleared so that the next onResume loads again.
        loading = false;
        disposables.a();
    }

    private void loadMessages() {
        // Set before subscribing and cleared when results arrive.
        loading = true;
        disposables.b(model.observeMessageGroups()
                .b(h.a.i.b_2.b())
                .a(h.a.a.b.b_2.a())
                .b(notifyMessageLists -> {
                    loading = false;
                    final List<NotifyMessageList> messages = notifyMessageLists;
                    // Sorts the received groups in place, newest first; NotifyAdapter keeps this
                    // order.
                    Collections.sort(messages, (lhs, rhs) -> (lhs.getTime() < rhs.getTime()) ? 1 : -1);
                    // With groups, the list is shown, the empty view is hidden and clean is
                    // enabled; with none, the opposite. The progress view is hidden either way.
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
                }));
    }

    public void saveMessages(List<NotifyMessage> messages) {
        model.removeMessages(messages);
    }

    public void removeMessage(NotifyMessage message) {
        model.removeMessage(message);
    }

    public void scheduleLoad(long delay) {
        // Emits "" after delay milliseconds; CountSubscriber handles it when the clean animation
        // has started on every row.
        h.a.l_2.a("").a(delay, TimeUnit.MILLISECONDS)
                .b(h.a.i.b_2.b())
                .a(h.a.a.b.b_2.a())
                .a(new CountSubscriber(this));
    }
}
