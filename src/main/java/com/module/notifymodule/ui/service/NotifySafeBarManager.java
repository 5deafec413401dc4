/*
 * Builds the ongoing safe-bar notification for NotifyService the same way as the normal bar. It
 * uses its own layout, notification id 456, and the safe presenter's packages and count. The
 * constructor sets up a package-limited ACTION_CONTENT broadcast as the tap action and clears this
 * app's notifications. showSafeBar registers this object for ACTION_CONTENT and
 * ACTION_SINGLE_CONTENT and makes the service foreground once, then reposts on later calls. Both
 * broadcasts lead to the service's access check.
 */
package com.module.notifymodule.ui.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.module.notifymodule.R;
import com.module.notifymodule.service.NotifyService;
import com.module.notifymodule.utilsother.BaseNotification;

import java.util.List;

public class NotifySafeBarManager extends BaseNotification {

    public final NotifyService notifyService;
    public PackageManager packageManager;

    public final static String CLASS_NAME = NotifySafeBarManager.class.getName();

    public final static String ACTION_CONTENT = CLASS_NAME + ".CONTENT";

    public final static String ACTION_SINGLE_CONTENT = CLASS_NAME + ".SINGLE_CONTENT";

    public final PendingIntent contentPendingIntent;


    /**
     * Intent carrying ACTION_SINGLE_CONTENT, which this manager's receiver handles once it is
     * registered; no package is set on it.
     */
    public static Intent createSingleIntent() {
        return new Intent(ACTION_SINGLE_CONTENT);
    }

    public NotifySafeBarManager(NotifyService service) throws RemoteException {
        super(service);
        notifyService = service;
        packageManager = service.getPackageManager();
        String pkgName = notifyService.getPackageName();
        // The normal bar also uses request code 130, but the different action keeps the two
        // PendingIntents separate.
        contentPendingIntent = PendingIntent.getBroadcast(notifyService, 130,
                new Intent(ACTION_CONTENT).setPackage(pkgName), PendingIntent.FLAG_CANCEL_CURRENT);
        try {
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
        // The channel id argument is the notification id as a string; unlike
        // NotifyBarManager.buildNotification, no channel is created here.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notifyService,String.valueOf(getNotificationId()));
        RemoteViews remoteView = new RemoteViews(notifyService.getPackageName(), R.layout.safe_message_bar);
        for (int i = 0; i < 8; i++) {
            bindIcon(remoteView, i, "");
        }

        List<String> packages = notifyService.getSafeMessages();
        for (int i = 0; i < packages.size(); i++) {
            bindIcon(remoteView, i, packages.get(i));
        }
        // Shows the safe presenter's message count next to the icons.
        remoteView.setTextViewText(R.id.safe_message_bar_num_tv, String.valueOf(notifyService.getSafeCount()));

        builder.setSmallIcon(R.mipmap.notify_statusbar_icon)
                .setContent(remoteView)
                .setContentIntent(contentPendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setShowWhen(false);

        return builder.build();
    }

    public final void bindIcon(RemoteViews remoteView, int index, String packageName) {
    }

    @Override
    public int getNotificationId() {
        return 456;
    }

    @Override
    public Service getService() {
        return notifyService;
    }

    public void showSafeBar() {
        createChannel("NotifySafeBarManager");
        // The first call makes the service foreground and registers the receiver; later calls
        // repost through show.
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
            filter.addAction(ACTION_SINGLE_CONTENT);
            notifyService.registerReceiver(this, filter);
            notifyService.startForeground(getNotificationId(), notification);
            isForeground = true;
        }

    }

    /**
     * Both actions run the access check. The cast relies on the service being a
     * NotificationService, which is the class that creates this manager.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONTENT.equals(action)) {
           ((NotificationService) notifyService).checkAccessPermission();
        } else if (ACTION_SINGLE_CONTENT.equals(action)) {
           ((NotificationService) notifyService).checkAccessPermission();
        }
    }

}
