/*
 * Operations NotifyService calls on each bar's presenter: starting and stopping, the message count
 * and recent packages, refreshing, pruning uninstalled apps, and dismissing one message or
 * everything from one app.
 */
package app.notify.core;

import app.module.notify.data.model.NotifyMessage;

import java.util.List;

/**
 * What NotifyService asks of the presenter behind each bar.
 */
public interface NotifyPresenterContract {
    void start();

    void stop();

    int getMessageCount();

    boolean isStarted();

    void removeUninstalled();

    List<String> getRecentPackages();

    void refresh();

    void dismissApp(String packageName);

    boolean shouldNotify(String packageName);

    void setStarted(boolean started);

    void dismissMessage(NotifyMessage message);
}
