/*
 * Overrides two NotifyPresenter steps so the results go to the safe bar. refresh shows or hides
 * the bar by the store's message count, and dismissing a message stores it and redraws the bar.
 */
package app.modules.notify.data.presenter;

import app.module.notify.data.model.NotifyMessage;
import app.notify.core.NotifyPresenter;
import app.notify.core.NotifyStoreLegacy;
import app.notify.core.NotifyView;

/**
 * NotifyPresenter for the safe bar: the same store rules, drawn in the safe bar.
 */
public class NotifyPresenterLegacy extends NotifyPresenter {

    public NotifyPresenterLegacy(NotifyStoreLegacy store, NotifyView view) {
        super(store, view);
    }

    @Override
    public void refresh() {
        if (store.getMessageCount() != 0) {
            view.refreshSafeBar();
        } else {
            view.hideSafeBar();
        }
    }

    @Override
    public void dismissMessage(NotifyMessage message) {
        // The message is stored first, so the redraw counts it.
        store.addMessage(message);
        view.refreshSafeBar();
    }
}
