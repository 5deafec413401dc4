/*
 * Abstract base for a service's notification that is also a broadcast receiver. Subclasses supply
 * the notification, the owning service and an id, and that id also names the channel. show posts
 * whatever buildNotification returns; hide cancels it, unregisters this receiver and takes the
 * service out of foreground.
 */
package com.module.notifymodule.utilsother;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * 功能介绍：
 * 基础功能Notification类
 */

public abstract class BaseNotification extends BroadcastReceiver {
    public final NotificationManagerCompat compatManager;
    public final NotificationManager notificationManager;
    /**
     * Only hide reads and clears this; no code in this class sets it true, so hide does nothing
     * until a subclass does.
     */
    public boolean isForeground = false;

    public BaseNotification(Service service) {
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        this.compatManager = NotificationManagerCompat.from(service);
    }

    //创建Channel
    public void createChannel(String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the notification id as text, e.g. id 1001 gives channel "1001";
            // importance is low, with no badge and no sound. Below Android O this method does
            // nothing.
            NotificationChannel channel = new NotificationChannel(String.valueOf(this.getNotificationId()), name, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void hide(){
        if (this.isForeground){
            this.isForeground = false;
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it still lets stopForeground run.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.cancel(this.getNotificationId());
                } else {
                    compatManager.cancel(this.getNotificationId());
                }
                getService().unregisterReceiver(this);
            } catch (IllegalArgumentException e){
            }
            getService().stopForeground(true);
        }
    }

    public void show(){
        // A null result skips the post and leaves any notification already shown unchanged;
        // runtime errors from posting are swallowed.
        Notification notification = this.buildNotification();
        if (notification != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.notify(this.getNotificationId(), notification);
                } else {
                    compatManager.notify(this.getNotificationId(), notification);
                }
            } catch (RuntimeException e){
            }
        }
    }

    // 当添加或移除 Notification 时调用, 返回 null 将不更新 Notification
    public abstract Notification buildNotification();

    public abstract Service getService();

    public abstract int getNotificationId();
}
