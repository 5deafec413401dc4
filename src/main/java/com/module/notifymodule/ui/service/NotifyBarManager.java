/*
 * Builds and keeps the ongoing normal-bar notification for NotifyService and receives the bar's
 * tap broadcast. The constructor prepares two PendingIntents and clears this app's existing
 * notifications. One intent opens NotifySettingActivity from the bar's edit image; the other
 * broadcasts ACTION_CONTENT when the bar is tapped. On the first call, showNormalBar registers
 * this object as a receiver and makes the service foreground with this notification; later calls
 * repost through show. buildNotification fills up to eight icons from the recent normal packages
 * and adds the message count.
 */
package com.module.notifymodule.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.module.notifymodule.R;
import com.module.notifymodule.service.NotifyService;
import com.module.notifymodule.ui.manager.NotifyManagerActivity;
import com.module.notifymodule.ui.setting.NotifySettingActivity;
import com.module.notifymodule.utilsother.BaseNotification;

import app.global.AppContext;
import app.modules.notify.util.BitmapUtil;
import app.module.notify.util.PackageUtil;

import java.util.List;

public class NotifyBarManager extends BaseNotification {

    public PackageManager packageManager;
    public final NotifyService notifyService;

    public final static String CLASS_NAME = NotifyBarManager.class.getName();

    public final static String ACTION_CONTENT = CLASS_NAME + ".CONTENT";
    public final PendingIntent manageIntent;
    public final PendingIntent settingsIntent;

    public NotifyBarManager(NotifyService service) throws RemoteException {
        super(service);
        notifyService = service;
        packageManager = service.getPackageManager();
        String pkgName = notifyService.getPackageName();
        Intent intent = new Intent(service, NotifySettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 130 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent,
        // so each new manager gets a fresh one.
        settingsIntent = PendingIntent.getActivity(notifyService,
                130, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // setPackage limits the broadcast to this app, where startForegroundBar registers this
        // receiver for it.
        manageIntent = PendingIntent.getBroadcast(notifyService, 130,
                new Intent(ACTION_CONTENT).setPackage(pkgName), PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            // compatManager and notificationManager come from BaseNotification. The clearing is
            // best effort: a NullPointerException or SecurityException is only printed.
            compatManager.cancelAll();
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }

    @Override
    public Notification buildNotification() {
        NotificationCompat.Builder builder;

        // Android O and later require a channel. The "notify" channel is created with high
        // importance but no lights, badge or sound, and the builder is pointed at it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID="notify";
            String CHANNEL_ONE_NAME="NotifyServiceChanle";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME,NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.setDescription("default");
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null,null);
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(notifyService);
            notificationManagerCompat.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(notifyService,String.valueOf(getNotificationId())).setChannelId(CHANNEL_ONE_ID);
        } else {
            builder = new NotificationCompat.Builder(notifyService,String.valueOf(getNotificationId()));
        }

        RemoteViews remoteView = new RemoteViews(notifyService.getPackageName(), R.layout.notify_message_bar);
        // All eight slots are hidden first, then filled from index 0. With three packages, slots 0
        // to 2 show icons and 3 to 7 stay hidden; packages past the eighth are ignored by
        // bindIcon.
        for (int i = 0; i < 8; i++) {
            bindIcon(remoteView, i, "");
        }

        List<String> packages = notifyService.getNormalMessages();
        for (int i = 0; i < packages.size(); i++) {
            bindIcon(remoteView, i, packages.get(i));
        }

        remoteView.setTextViewText(R.id.notify_message_bar_num_tv, String.valueOf(notifyService.getNormalCount()));
        // The edit image opens settings, while a tap elsewhere on the bar sends the ACTION_CONTENT
        // broadcast.
        remoteView.setOnClickPendingIntent(R.id.notify_message_bar_edit_img, settingsIntent);

        // The bar is ongoing and not auto-cancelled, so the user cannot swipe it away.
        builder.setSmallIcon(R.mipmap.notify_statusbar_icon)
                .setContent(remoteView)
                .setContentIntent(manageIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setShowWhen(false);

        return builder.build();
    }

    /**
     * An empty package name hides the slot and clears its bitmap. Otherwise the app's icon is
     * looked up through the application context and shown.
     */
    public final void setIconView(RemoteViews remoteView, int viewId, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            remoteView.setViewVisibility(viewId, View.VISIBLE);
            remoteView.setImageViewBitmap(viewId,
                    BitmapUtil.toBitmap(PackageUtil.getAppIcon(AppContext.instance.getApplication(), packageName)));
        } else {
            remoteView.setViewVisibility(viewId, View.GONE);
            remoteView.setImageViewBitmap(viewId, null);
        }
    }

    @Override
    public int getNotificationId() {
        // 0x1C7 is 455, one below the safe bar's 456, so the two bars use different notification
        // ids.
        return 0x1C7;
    }

    @Override
    public Service getService() {
        return notifyService;
    }

    public void showNormalBar() {
        createChannel("NotifyBarManager");
        // isForeground is inherited and becomes true only after startForegroundBar succeeds. So
        // the receiver is registered and startForeground is called on the first show only.
        if (!isForeground) {
            startForegroundBar();
        } else {
            show();
        }
    }

    public final void startForegroundBar() {
        Notification notification = buildNotification();
        if (notification != null && notifyService != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_CONTENT);
            notifyService.registerReceiver(this, filter);
            notifyService.startForeground(getNotificationId(), notification);
            isForeground = true;
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONTENT.equals(action)) {
            // A tap on the bar opens the manager screen; NotifyManagerActivity.start adds the new
            // task flag when the context is not an Activity.
            NotifyManagerActivity.start(context);
        }
    }

    public final void bindIcon(RemoteViews remoteView, int index, String packageName) {
        // Maps slot indexes 0 to 7 onto the layout's eight icon views; any other index does
        // nothing.
        switch (index) {
            case 0:
                setIconView(remoteView, R.id.notify_message_bar_icon_one_img, packageName);
                break;
            case 1:
                setIconView(remoteView, R.id.notify_message_bar_icon_two_img, packageName);
                break;
            case 2:
                setIconView(remoteView, R.id.notify_message_bar_icon_three_img, packageName);
                break;
            case 3:
                setIconView(remoteView, R.id.notify_message_bar_icon_four_img, packageName);
                break;
            case 4:
                setIconView(remoteView, R.id.notify_message_bar_icon_five_img, packageName);
                break;
            case 5:
                setIconView(remoteView, R.id.notify_message_bar_icon_six_img, packageName);
                break;
            case 6:
                setIconView(remoteView, R.id.notify_message_bar_icon_seven_img, packageName);
                break;
            case 7:
                setIconView(remoteView, R.id.notify_message_bar_icon_eight_img, packageName);
                break;
        }
    }
}
