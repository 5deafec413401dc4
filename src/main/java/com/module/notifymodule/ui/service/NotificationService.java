/*
 * Concrete notification listener that plugs two bar managers into NotifyService's hooks and adds a
 * short-lived notice for safe-bar messages. initNormalBar and initSafeBar build NotifyBarManager
 * and NotifySafeBarManager. If either constructor throws, its field stays null and the hide and
 * refresh overrides skip it. showMessageNotice replaces any current notice and schedules message
 * 256, which handleMessage turns into cancelling that notice.
 */
package com.module.notifymodule.ui.service;

import android.os.Message;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import com.module.notifymodule.service.NotifyService;

import util.log2.LogUtil;
import notify.intent.PendingIntentStore;
import app.modules.notify.notice.Notice;
import app.modules.notify.notice.NoticeFactory;

import java.util.UUID;

public class NotificationService extends NotifyService {

    public NotifyBarManager normalBarManager;
    public NotifySafeBarManager safeBarManager;

    public Notice notice;
    /**
     * Id used both to show and to cancel the current notice; a new one is made for each notice.
     */
    public int noticeId;

    @Override
    public void initNormalBar() {
        super.initNormalBar();
        try {
            normalBarManager = new NotifyBarManager(this);
        } catch (RemoteException e) {
            LogUtil.info("TAG","Could not create a NotifyBarManager" + e.getMessage());
        }
    }

    @Override
    public void initSafeBar() {
        super.initSafeBar();
        try {
            safeBarManager = new NotifySafeBarManager(this);
        } catch (RemoteException e) {
            LogUtil.info("TAG","Could not create a NotifyBarManager" + e.getMessage());
        }
    }

    /**
     * Called from the safe bar's broadcast receiver. When notification access is off, the safe
     * presenter is marked not started through setSafeEnabled(false).
     */
    public void checkAccessPermission(){
        if(!PendingIntentStore.isNotifyEnabled(this)){
            setSafeEnabled(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending hide message so it cannot fire after the service is gone.
        handler.removeMessages(256);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
    }

    @Override
    public void showMessageNotice(String pkg) {
        super.showMessageNotice(pkg);

        // The pending hide and the previous notice are cancelled first, so only one notice shows
        // and the one-second timer restarts with each message.
        handler.removeMessages(256);
        if (notice != null) {
            notice.cancel(noticeId);
        }

        noticeId = UUID.randomUUID().toString().hashCode();

        Notice newNotice = NoticeFactory.create(900007);
        newNotice.setText(pkg);
        notice = newNotice;
        notice.show(noticeId);

        // hide the notice again after one second
        handler.sendEmptyMessageDelayed(256, 1000L);
    }

    /**
     * Overrides NotifyService.handleMessage without calling super, so here only message 256 is
     * acted on, and only while a notice exists.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 256 && notice != null) {
            notice.cancel(noticeId);
        }
    }

    @Override
    public void hideNormalBar() {
        super.hideNormalBar();
        if (normalBarManager != null) {
            normalBarManager.hide();
        }
    }

    @Override
    public void refreshNormalBar() {
        super.refreshNormalBar();
        if (normalBarManager != null) {
            normalBarManager.showNormalBar();
        }
    }

    @Override
    public void hideSafeBar() {
        super.hideSafeBar();
        if (safeBarManager != null) {
            safeBarManager.hide();
        }
    }

    @Override
    public void refreshSafeBar() {
        super.refreshSafeBar();
        if (safeBarManager != null) {
            safeBarManager.showSafeBar();
        }
    }
}
