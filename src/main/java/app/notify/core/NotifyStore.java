/*
 * Contract for the notification store. It covers a list of app packages, a started flag, the saved
 * messages with a counter, an activity show time, and Flowables that emit message groups and app
 * items. NotifyPresenter calls it, and NotifyStoreImpl backs it with shared preferences.
 */
package app.notify.core;

import app.module.notify.data.model.NotifyAppItem;
import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;

import java.util.List;

public interface NotifyStore {

    void initAppList(final List<String> defaultAlloweds);

    void addApp(String packageName);

    boolean isStarted();

    void removeUninstalled();

    void clearMessages();

    io.reactivex.Flowable<List<NotifyMessageList>> observeMessageGroups();

    boolean hasNotificationAccess();

    io.reactivex.Flowable<NotifyAppItem> observeApps();

    void removeApp(String s);

    void setStarted(boolean started);

    void removeMessage(final NotifyMessage notifyMessage);

    int getMessageCount();

    void addMessage(NotifyMessage message);

    void removeMessages(List<NotifyMessage> notifyMessages);

    void removeAppMessages(String packageName);

    void setMessageCount(int count);

    void setActivityShowTime(long time);

    /**
     * Returns at most number distinct packages; NotifyPresenter asks for seven.
     */
    List<String> getTopPackages(int number);

    boolean shouldNotify(String packageName);



}
