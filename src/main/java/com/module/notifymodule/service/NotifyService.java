/*
 * Listens to status bar notifications and moves those from selected packages into one of two
 * presenters, which back a normal bar and a safe bar; the subclass hooks draw those bars. onCreate
 * registers with two observables, builds and starts both presenters, and schedules message 4369.
 * That message replays the notifications already showing and refreshes each started bar that has
 * messages. A posted notification is checked against the safe presenter first, then the normal
 * one. A matching notification with a title or text is cancelled from the status bar, turned into
 * a NotifyMessage and handed to that presenter.
 */
package com.module.notifymodule.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.module.notify.data.model.NotifyEvent;
import app.module.notify.data.model.NotifyMessage;
import app.modules.notify.data.bean.NotifyMessageEvent;
import app.notify.core.NotifyPresenter;
import app.notify.core.NotifyPresenterContract;
import app.modules.notify.data.presenter.NotifyPresenterLegacy;
import app.notify.core.NotifyStoreImpl;
import app.notify.core.NotifyStoreLegacy;
import app.notify.core.NotifyView;
import notify.intent.PendingIntentStore;
import app.module.notify.util.NotifyAccessUtil;
import app.modules.notify.util.NotifyBarCallback;
import app.module.notify.util.NotifyEventCenter;
import app.modules.notify.util.NotifyHandler;
import util.log2.LogUtil;
import app.modules.notify.util.NotifyMessageObservable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

@SuppressLint("NewApi")
public class NotifyService extends NotificationListenerService implements NotifyView, Observer, NotifyBarCallback{

    public static final String LOG_TAG = "NotifyService";
    /**
     * Presenter backing the normal bar; it is created in onCreate, so it is still null while
     * initNormalBar and initSafeBar run.
     */
    public NotifyPresenterContract normalManager;
    /**
     * Presenter backing the safe bar; it is consulted before normalManager when a notification is
     * routed.
     */
    public NotifyPresenterContract safeManager;
    /**
     * Created last in onCreate; it delivers delayed messages back to handleMessage.
     */
    public NotifyHandler handler;

    /**
     * Hook called from onCreate before the presenters exist; the subclass builds its normal bar
     * here.
     */
    public void initNormalBar() {
    }

    public void initSafeBar() {
    }

    /**
     * Runs for the 4369 message scheduled 300 ms after onCreate. It replays the current status bar
     * contents, then redraws each started bar only when its presenter holds at least one message,
     * so an empty bar is not drawn.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4369) {
            processActiveNotifications();
            if (normalManager.isStarted()) {
                if (normalManager.getMessageCount() != 0) {
                    refreshNormalBar();
                }
            }
            if (safeManager.isStarted()) {
                if (safeManager.getMessageCount() != 0) {
                    refreshSafeBar();
                }
            }
        }
    }

    /**
     * Package names the normal presenter reports as recent; the bar managers read these to fill
     * their icon slots.
     */
    public List<String> getNormalMessages() {
        return normalManager.getRecentPackages();
    }

    public int getNormalCount() {
        return normalManager.getMessageCount();
    }

    public List<String> getSafeMessages() {
        return safeManager.getRecentPackages();
    }

    public int getSafeCount() {
        return safeManager.getMessageCount();
    }

    /**
     * handle all notifications that are already in the status bar
     */
    public final void processActiveNotifications() {
        // Sends every notification already in the status bar through onNotificationPosted, so the
        // same filtering and routing apply as for new ones. getActiveNotifications can throw
        // SecurityException when the listener is not connected. In that case the error is logged
        // and nothing is processed.
        try {
            StatusBarNotification[] sbns = getActiveNotifications();

            if (sbns != null) {
                LogUtil.info(LOG_TAG,"===sbns size ====:"+sbns.length);
                for (StatusBarNotification sbn : sbns) {
                    onNotificationPosted(sbn);
                }
            }
        } catch (SecurityException se) {
            LogUtil.error(LOG_TAG, "Failed to dismiss notification.");
            se.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both observers are registered for the service's lifetime and are removed again in
        // onDestroy.
        NotifyEventCenter.getInstance(this).addObserver(this);
        NotifyMessageObservable.getInstance(this).addObserver(this);
        initNormalBar();
        initSafeBar();

        // The presenters must exist before the handler is created, because handleMessage and
        // onNotificationPosted call into them.
        NotifyStoreImpl normalStore = new NotifyStoreImpl(this);
        NotifyStoreLegacy safeStore = new NotifyStoreLegacy(this);
        normalManager = new NotifyPresenter(normalStore, this);
        safeManager = new NotifyPresenterLegacy(safeStore, this);
        normalManager.start();
        safeManager.start();

        handler = new NotifyHandler(this);
        handler.sendEmptyMessageDelayed(4369, 300L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The pending 4369 message is removed first, so handleMessage cannot run against
        // presenters that are about to be stopped.
        handler.removeMessages(4369);
        normalManager.removeUninstalled();
        normalManager.stop();
        safeManager.removeUninstalled();
        safeManager.stop();
        this.hideNormalBar();
        this.hideSafeBar();

        NotifyEventCenter.getInstance(this).deleteObserver(this);
        NotifyMessageObservable.getInstance(this).deleteObserver(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        LogUtil.debug(LOG_TAG,"===onNotificationPosted====");

        //过滤非消息类通知
        Notification mNotification = sbn.getNotification();
        LogUtil.debug(LOG_TAG,"===pkg====" + sbn.getPackageName() + "====id====" + sbn.getId());
        LogUtil.error(LOG_TAG,"===common_no flags====" + mNotification.flags);
        // Flags are compared for exact equality, so a notification is skipped only when its flags
        // are exactly one of these four combinations. For example, FLAG_ONGOING_EVENT plus
        // FLAG_AUTO_CANCEL matches none of them and is processed.
        if(mNotification.flags == (Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT)
                || mNotification.flags == (Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT)
                || mNotification.flags == Notification.FLAG_NO_CLEAR
                || mNotification.flags == Notification.FLAG_ONGOING_EVENT){
            LogUtil.error(LOG_TAG,"===common_no flags return====" + mNotification.flags);
            return;
        }

        Notification notification = sbn.getNotification();
        // 0 means no presenter wants the package, 1 the normal bar and 2 the safe bar. A package
        // accepted by both goes to the safe bar because the safe presenter is checked first.
        int type = 0;
        // decide which bar the package belongs to
        if (safeManager.shouldNotify(sbn.getPackageName())) {
            type = 2;
        } else if (normalManager.shouldNotify(sbn.getPackageName())) {
            type = 1;
        }

        if (type != 0) { // if the package is whitelisted
            String pkgName = sbn.getPackageName();
            String title = "";
            CharSequence text = "";
            long timeMill = sbn.getPostTime();
            int notifyId = sbn.getId();
            List<String> texts = NotifyAccessUtil.extractTexts(notification);
            Bundle extras = notification.extras;
            // The title comes from EXTRA_TITLE and falls back to the first text extracted from the
            // notification.
            title = extras.getString(Notification.EXTRA_TITLE);
            if(TextUtils.isEmpty(title)){
                title = texts.get(0);
            }
            // Text is taken from the first non-empty value among EXTRA_TEXT, EXTRA_INFO_TEXT,
            // EXTRA_BIG_TEXT, EXTRA_SUB_TEXT and tickerText, and otherwise from the second
            // extracted text.
            if(!TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_TEXT))){
                text = extras.getCharSequence(Notification.EXTRA_TEXT);
            }else if(!TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_INFO_TEXT))){
                text = extras.getCharSequence(Notification.EXTRA_INFO_TEXT);
            }else if (!TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_BIG_TEXT))){
                text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
            }else if(!TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_SUB_TEXT))){
                text = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
            }else if(!TextUtils.isEmpty(notification.tickerText)){
                text = notification.tickerText;
            }else {
                text = texts.get(1);
            }

            // sometimes notifications are sent with no content, do not track these
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(text)) {
                LogUtil.info(LOG_TAG,"===title==>>>2:" + title+"===content==>>>2:" + text.toString());
                NotifyMessage message;
                // Removes the original notification from the status bar. Cancelling by key needs
                // API 21; older releases cancel by package, tag and id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cancelNotification(sbn.getKey());
                } else {
                    cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
                }

                NotifyMessage.Builder builder = new NotifyMessage.Builder();
                builder.setTitle(title);
                builder.setContent(text.toString());
                builder.setPostTime(timeMill);
                builder.setId(notifyId);
                builder.setPackageName(pkgName);
                // The key is the hash of a random UUID string, so it does not come from the
                // notification and differs between repeated posts of the same notification.
                builder.setKey(UUID.randomUUID().toString().hashCode());
                message = builder.build();
                // The tap action is stored under the notification's id, so a later click event can
                // fire it through PendingIntentStore.handleIntent.
                if (notification.contentIntent != null) {
                    PendingIntentStore.putIntent(message.getId(), notification.contentIntent);
                }
                // Only messages for the safe bar trigger showMessageNotice with the posting
                // package.
                if (type == 2) {
                    safeManager.dismissMessage(message);
                    this.showMessageNotice(pkgName);
                } else{
                    normalManager.dismissMessage(message);
                }
                LogUtil.error(LOG_TAG,"===type====" + type);
            }else {
                LogUtil.error(LOG_TAG,"===title ====："+title+"===content====:"+text.toString()+"===pkgname====:"+sbn.getPackageName());
            }
        }else{
            LogUtil.error(LOG_TAG,"===package====" + sbn.getPackageName());
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        LogUtil.debug(LOG_TAG,"===onNotificationRemoved====");
    }

    /**
     * A NotifyMessageObservable event not marked removed is passed to both presenters. For a
     * NotifyEventCenter event, type 19 fires the stored intent for the event's id and package, and
     * type 17 refreshes the targeted presenter. Type 18 either enables or hides the targeted bar.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof NotifyMessageObservable) {
            if (data instanceof NotifyMessageEvent) {
                NotifyMessageEvent event = ((NotifyMessageEvent) data);
                if (!event.isRemoved()) {
                    normalManager.dismissMessage(event.getMessage());
                    safeManager.dismissMessage(event.getMessage());
                }
            }
        } else if (observable instanceof NotifyEventCenter) {
            if (data instanceof NotifyEvent) {
                NotifyEvent event = (NotifyEvent) data;
                // target 1 is the normal bar, target 2 the safe bar
                if (event.getType() == 19) {
                    LogUtil.info(LOG_TAG,"===click notify ====:======id====="+event.getId()+"======pkg name====="+event.getPackageName());
                    PendingIntentStore.handleIntent(this, event.getId(), event.getPackageName());
                }else if (event.getType() == 17) {
                    if (event.getTarget() == 1) {
                        normalManager.refresh();
                    } else if (event.getTarget() == 2) {
                        safeManager.refresh();
                    }
                } else if (event.getType() == 18) {
                    // On enable, active notifications are replayed before the refresh so the bar
                    // can include messages already in the status bar. The bar is drawn only when
                    // its presenter has messages.
                    if (event.isEnabled()) {
                        processActiveNotifications();
                        if (event.getTarget() == 1) {
                            if (normalManager.getMessageCount() != 0) {
                                refreshNormalBar();
                            }
                        } else if (event.getTarget() == 2) {
                            if (safeManager.getMessageCount() != 0) {
                                refreshSafeBar();
                            }
                        }
                    } else {
                        if (event.getTarget() == 1) {
                            hideNormalBar();
                        } else if (event.getTarget() == 2) {
                            hideSafeBar();
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty bar hooks; the subclass overrides them to show or hide its bar notifications.
     */
    @Override
    public void hideNormalBar() {
    }

    @Override
    public void refreshNormalBar() {
    }

    @Override
    public void hideSafeBar() {
    }

    @Override
    public void refreshSafeBar() {
    }

    @Override
    public void setIconStyle(int style) {
        NotifyEventCenter.setIconStyle(this, style);
    }

    /**
     * Changes the safe presenter's started state, which handleMessage checks before it refreshes
     * the safe bar.
     */
    public void setSafeEnabled(boolean enabled) {
        safeManager.setStarted(enabled);
    }

    /**
     * Hook called from onNotificationPosted only for messages routed to the safe bar.
     */
    public void showMessageNotice(String pkg) {
    }
}
