/*
 * Stores the app list, message list and started flag as preference values, with both lists written
 * as gson JSON strings and read back the same way. The apps to show are produced by a new
 * InstalledAppEmitter on each subscription.
 */
package app.notify.core;

import android.content.Context;
import android.text.TextUtils;

import app.module.notify.data.model.NotifyAppItem;
import app.module.notify.data.model.NotifyAppList;
import app.module.notify.data.model.NotifyMessageList;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * The safe bar's store: NotifyStoreImpl's rules under keys of its own (NOTIFY_SAFE_*). It stays
 * off until something starts it.
 */
public class NotifyStoreLegacy extends NotifyStoreImpl {

    public NotifyStoreLegacy(Context context) {
        super(context);
    }

    /**
     * Static access to the inherited context field, for code that holds a store but cannot read
     * the field itself.
     */
    public static Context getContext(final NotifyStoreLegacy store) {
        return store.context;
    }

    @Override
    public boolean isStarted() {
        return prefs.getBoolean("NOTIFY_SAFE_START", false);
    }

    @Override
    public void setStarted(boolean started) {
        prefs.putBoolean("NOTIFY_SAFE_START", started);
    }

    @Override
    public NotifyAppList loadAppList() {
        String json = prefs.getString("NOTIFY_SAFE_APP", "");
        // A missing or empty value gives a new empty list instead of null, so the first load,
        // before anything was saved, needs no null check.
        return TextUtils.isEmpty(json) ? new NotifyAppList() : gson.fromJson(json, NotifyAppList.class);
    }

    @Override
    public void saveAppList(NotifyAppList appList) {
        prefs.putString("NOTIFY_SAFE_APP", gson.toJson(appList));
    }

    @Override
    public NotifyMessageList loadMessageList() {
        String json = prefs.getString("NOTIFY_SAFE_MESSAGE_LIST", "");
        return TextUtils.isEmpty(json) ? new NotifyMessageList() : gson.fromJson(json, NotifyMessageList.class);
    }

    @Override
    public void saveMessageList(NotifyMessageList messageList) {
        // Writes the whole list at once, overwriting the previous value rather than merging with
        // it.
        prefs.putString("NOTIFY_SAFE_MESSAGE_LIST", gson.toJson(messageList));
    }

    @Override
    public Flowable<NotifyAppItem> observeApps() {
        // Flowable.create runs a new InstalledAppEmitter for each subscriber; BUFFER keeps every
        // emitted item when the consumer is slower than the emitter.
        return Flowable.create(new InstalledAppEmitter(this), BackpressureStrategy.BUFFER);
    }
}
