/*
 * Presenter that forwards notification actions to a NotifyStore and updates a NotifyView. start
 * removes saved messages of uninstalled apps, refresh shows or hides the normal bar according to
 * the message count, and stop clears any tracked subscriptions. Both collaborators must be
 * non-null when the presenter is constructed.
 */
package app.notify.core;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import app.module.notify.data.model.NotifyMessage;

import java.util.List;

public class NotifyPresenter implements NotifyPresenterContract {


    @NonNull
    public final NotifyStore store;
    @NonNull
    public final NotifyView view;
    @NonNull
    public io.reactivex.disposables.CompositeDisposable disposables;

    public NotifyPresenter(@NonNull final NotifyStore store, @NonNull final NotifyView view) {
        // Preconditions.checkNotNull throws a NullPointerException on null, so a presenter cannot
        // be built without a store or a view.
        Preconditions.checkNotNull(store);
        this.store = store;
        Preconditions.checkNotNull(view);
        this.view = view;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void start() {
        cleanUninstalled();
    }

    @Override
    public void stop() {
        // clear disposes the tracked subscriptions but keeps the container usable, so start and
        // stop can be repeated.
        disposables.clear();
    }

    @Override
    public int getMessageCount() {
        return store.getMessageCount();
    }

    @Override
    public boolean isStarted() {
        return store.isStarted();
    }

    @Override
    public void removeUninstalled() {
        store.removeUninstalled();
    }

    @Override
    public List<String> getRecentPackages() {
        // Asks for at most seven distinct packages, ordered by their newest message.
        return store.getTopPackages(7);
    }

    @Override
    public void refresh() {

        int count = store.getMessageCount();

        // Any saved message keeps the bar shown, while an empty list hides it.
        if (count != 0) {
            view.refreshNormalBar();
        } else {
            view.hideNormalBar();
        }
    }

    public final void cleanUninstalled() {
        store.removeUninstalled();
    }

    @Override
    public void dismissApp(String packageName) {
        // The messages are removed before the package leaves the saved app list; each step is a
        // separate write to preferences.
        store.removeAppMessages(packageName);
        store.removeApp(packageName);
    }

    @Override
    public boolean shouldNotify(String pkg) {
        return store.shouldNotify(pkg);
    }


    @Override
    public void setStarted(boolean started) {
        store.setStarted(started);
    }

    @Override
    public void dismissMessage(NotifyMessage message) {
        // addMessage replaces an equal saved message, so the message is stored once, and then the
        // bar is redrawn.
        store.addMessage(message);
        view.refreshNormalBar();
    }
}
