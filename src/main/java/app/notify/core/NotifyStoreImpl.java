/*
 * Keeps notification data in shared preferences as Gson JSON: the app package list under
 * NOTIFY_APP, the messages under NOTIFY_MESSAGE_LIST, and flags and counters under their own keys.
 * Each operation loads the saved value, changes it and writes it back, with no in-memory cache, so
 * every call sees the latest saved state. The emitters and comparators in this package take the
 * store to reach its context and loaders. The Flowables they back read the data at subscription
 * time, not when they are created.
 */
package app.notify.core;

import android.content.Context;
import android.text.TextUtils;

import app.module.notify.data.model.NotifyAppItem;
import app.module.notify.data.model.NotifyAppList;
import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;
import app.module.notify.util.NotifyAccessUtil;
import app.module.notify.util.PackageUtil;
import app.ui.util.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotifyStoreImpl implements NotifyStore {

    /**
     * Context used for preferences, package queries and the app's own package name; the emitters
     * reach it through getContext.
     */
    public Context context;

    public SpUtils prefs;
    public final com.google.gson.Gson gson;

    public NotifyStoreImpl(Context context) {
        this.context = context;

        prefs = SpUtils.getInstance(context);
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // This pattern governs how Gson writes and parses any Date fields in the stored models, so
        // changing it affects how previously saved JSON is read.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
        gson = gsonBuilder.create();
    }

    /**
     * Static accessor that AppListEmitter uses to reach the context.
     */
    public static Context getContext(final NotifyStoreImpl notifyStore) {
        return notifyStore.context;
    }

    @Override
    public void initAppList(final List<String> defaultAlloweds) {
        // NOTIFY_FIRST defaults to true, so the list is seeded only on the very first call; later
        // calls do nothing, even when given a different list.
        boolean isFirst = prefs.getBoolean("NOTIFY_FIRST", true);

        if (isFirst) {
            NotifyAppList appList = new NotifyAppList();

            // A null argument falls back to getDefaultPackages, while an empty list is stored
            // exactly as given.
            if (defaultAlloweds != null) {
                appList.setPackages(defaultAlloweds);
            } else {
                appList.setPackages(getDefaultPackages());
            }

            saveAppList(appList);
            // The flag is cleared only after the list has been saved.
            prefs.putBoolean("NOTIFY_FIRST", false);
        }
    }

    @Override
    public void addApp(String packageName) {
        NotifyAppList appList = loadAppList();
        // There is no duplicate check, so adding a package twice stores it twice, and removeApp
        // removes only one occurrence per call.
        appList.getPackages().add(packageName);
        saveAppList(appList);
    }

    @Override
    public boolean isStarted() {

        // Stays off until setStarted(true) is called.
        return prefs.getBoolean("NOTIFY_START", false);
    }

    @Override
    public void removeUninstalled() {
        NotifyAppList appList = loadAppList();
        List<String> alloweds = appList.getPackages();

        NotifyMessageList notifyMessageList = loadMessageList();
        List<NotifyMessage> notifications = notifyMessageList.getMessages();

        List<NotifyMessage> toRemove = new ArrayList<>();

        // Collects the messages of uninstalled packages first and removes them after the loop, so
        // the list is not changed while it is being indexed.
        for (int i = 0; i < notifications.size(); i++) {
            NotifyMessage notification = notifications.get(i);
            String packageName = notification.getPackageName();

            if (!PackageUtil.isInstalled(context, packageName)) {
                toRemove.add(notification);
                // Only packages that still have saved messages are dropped from the app list; an
                // uninstalled package with no messages stays in it.
                if (alloweds.contains(packageName)) {
                    alloweds.remove(packageName);
                }
            }
        }
        notifications.removeAll(toRemove);

        // Both lists are written back even when nothing was removed.
        saveMessageList(notifyMessageList);
        saveAppList(appList);
    }

    @Override
    public void clearMessages() {
        // Saves a fresh, empty list; the NOTIFY_MESSAGE_NUM counter is not reset here.
        NotifyMessageList messageList = new NotifyMessageList();
        saveMessageList(messageList);
    }

    @Override
    public io.reactivex.Flowable<List<NotifyMessageList>> observeMessageGroups() {
        // BUFFER keeps every emitted item until the subscriber requests it, and the emitter does
        // its work on subscribe.
        return io.reactivex.Flowable.create(new MessageGroupEmitter(this), io.reactivex.BackpressureStrategy.BUFFER);
    }

    @Override
    public boolean hasNotificationAccess() {
        return NotifyAccessUtil.hasAccess(context);
    }

    @Override
    public io.reactivex.Flowable<NotifyAppItem> observeApps() {
        return io.reactivex.Flowable.create(new AppListEmitter(this), io.reactivex.BackpressureStrategy.BUFFER);
    }

    public void saveAppList(NotifyAppList appList) {
        // Replaces the whole stored JSON on every save.
        prefs.putString("NOTIFY_APP", gson.toJson(appList));
    }

    public NotifyAppList loadAppList() {
        String json = prefs.getString("NOTIFY_APP", "");

        NotifyAppList appList;

        // A missing key yields a new empty list instead of a parse.
        if (TextUtils.isEmpty(json)) {
            appList = new NotifyAppList();
        } else {
            appList = gson.fromJson(json, NotifyAppList.class);
        }

        return appList;
    }

    public NotifyMessageList loadMessageList() {
        String json = prefs.getString("NOTIFY_MESSAGE_LIST", "");

        NotifyMessageList messageList;

        if (TextUtils.isEmpty(json)) {
            messageList = new NotifyMessageList();
        } else {
            messageList = gson.fromJson(json, NotifyMessageList.class);
        }

        return messageList;
    }

    public long getActivityShowTime() {

        // Returns 0 when never set, so addMessage then updates the counter at any current time.
        return prefs.getLong("NOTIFY_MESSAGE_ACTIVITY_SHOW_TIME", 0L);
    }

    @Override
    public void removeApp(String packageName) {
        NotifyAppList appList = loadAppList();
        appList.getPackages().remove(packageName);
        saveAppList(appList);
    }

    @Override
    public void setStarted(boolean started) {
        prefs.putBoolean("NOTIFY_START", started);
    }

    @Override
    public void removeMessage(final NotifyMessage notifyMessage) {

        NotifyMessageList messageList = loadMessageList();

        // Removal relies on NotifyMessage equality; when nothing matches, the list is still
        // rewritten unchanged.
        messageList.getMessages().remove(notifyMessage);

        saveMessageList(messageList);
    }

    @Override
    public boolean shouldNotify(String packageName) {
        // True only when the store is started, the package is installed, the package is not in the
        // app list, and it is not this app; a package seeded by initAppList therefore never
        // notifies.
        boolean started = isStarted();
        // Queries every installed package on each call.
        return started && PackageUtil.getInstalledPackages(context).contains(packageName)
                && !loadAppList().getPackages().contains(packageName)
                && !packageName.equals(context.getPackageName());
    }

    /**
     * Seed packages used by the first initAppList call when no list is supplied.
     */
    public final List<String> getDefaultPackages() {

        List<String> defaultPackages = new ArrayList<>();

        defaultPackages.add("com.ztapps.lockermaster");
        defaultPackages.add("com.diy.applock");
        defaultPackages.add("home.solo.launcher.free");
        defaultPackages.add("com.diylocker.lock");
        defaultPackages.add("com.superlocker.headlines");
        defaultPackages.add("com.quick.android.soloclean");
        defaultPackages.add("com.quick.android.solocleaner");
        defaultPackages.add("com.solo.security");
        defaultPackages.add("com.pinterest");

        return defaultPackages;
    }

    @Override
    public int getMessageCount() {
        // Reads the count from the saved message list, not from the NOTIFY_MESSAGE_NUM counter
        // that addMessage maintains.
        return loadMessageList().getCount();
    }

    @Override
    public void addMessage(NotifyMessage message) {

        // Starts from the stored counter, which is kept separately from the list size.
        int count = getStoredMessageCount();

        NotifyMessageList messageList = loadMessageList();

        List<NotifyMessage> messages = messageList.getMessages();

        // An equal message already saved is replaced, so the counter ends where it began: 5 drops
        // to 4 and returns to 5, while a new message takes it from 5 to 6.
        if (messages.contains(message)) {
            count--;
            messages.remove(message);
        }

        count++;
        messages.add(message);
        // Keeps the saved list newest first after every insert.
        Collections.sort(messages, new MessageTimeComparator(this));

        saveMessageList(messageList);

        long currentTime = System.currentTimeMillis();

        // The counter is written only when the current time is later than the activity show time;
        // with a show time in the future the message is saved but the counter stays unchanged.
        if (currentTime > getActivityShowTime()) {
            setMessageCount(count);
        }
    }

    public void saveMessageList(NotifyMessageList messageList) {
        prefs.putString("NOTIFY_MESSAGE_LIST", gson.toJson(messageList));

    }

    @Override
    public void removeMessages(List<NotifyMessage> notifyMessages) {
        NotifyMessageList messageList = loadMessageList();
        // Uses NotifyMessage equality to match messages and leaves the counter unchanged.
        messageList.getMessages().removeAll(notifyMessages);
        saveMessageList(messageList);
    }

    public int getStoredMessageCount() {
        return prefs.getInt("NOTIFY_MESSAGE_NUM", 0);
    }

    @Override
    public void setMessageCount(int count) {
        prefs.putInt("NOTIFY_MESSAGE_NUM", count);
    }

    @Override
    public void removeAppMessages(String packageName) {
        NotifyMessageList messageList = loadMessageList();

        List<NotifyMessage> messages = messageList.getMessages();

        List<NotifyMessage> toRemove = new ArrayList<>();

        for (int i = 0; i < messages.size(); i++) {
            NotifyMessage notification = messages.get(i);
            if (packageName.equals(notification.getPackageName())) {
                toRemove.add(notification);
            }
        }
        // Removes all messages of the package after collecting them, leaving the counter as it
        // was.
        messages.removeAll(toRemove);

        saveMessageList(messageList);
    }

    @Override
    public ArrayList<String> getTopPackages(int number) {
        ArrayList<String> packages = new ArrayList<>();

        NotifyMessageList messageList = loadMessageList();

        List<NotifyMessage> messages = messageList.getMessages();

        // Sorting newest first makes the first distinct packages those with the latest messages;
        // the sorted order is applied only to this loaded copy and is not saved.
        Collections.sort(messages, new MessageRankComparator(this));

        for (int i = 0; i < messages.size(); i++) {

            // Stops once number distinct packages are gathered, so messages from A, B, A, C with
            // number 2 give A and B. A number of 0 returns an empty list, and a negative number
            // never matches and returns every distinct package.
            if (packages.size() == number) {
                break;
            }

            String packageName = messages.get(i).getPackageName();

            if (!packages.contains(packageName)) {
                packages.add(packageName);
            }
        }

        return packages;
    }

    @Override
    public void setActivityShowTime(long time) {
        // Later addMessage calls update the counter only after this time has passed.
        prefs.putLong("NOTIFY_MESSAGE_ACTIVITY_SHOW_TIME", time);
    }
}
