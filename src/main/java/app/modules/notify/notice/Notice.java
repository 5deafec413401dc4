/*
 * Posts a one-line notification on a channel named from the type given at construction, using the
 * application context from AppContext. Showing with the same id replaces the notification, and
 * cancel removes it by id.
 */
package app.modules.notify.notice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.module.notifymodule.R;

import app.global.AppContext;

/**
 * A short notification with one line of text, shown and cancelled by id.
 */
public class Notice {
    private final String channel;
    private String text;

    public Notice(int type) {
        // Type 3 gives channel notice_3, used both as channel id and as its visible name.
        channel = "notice_" + type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void show(int id) {
        Context context = AppContext.instance.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on; creating an existing channel again leaves its
            // importance as it was, so this can repeat on every show.
            nm.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH));
        }
        nm.notify(id, new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.notify_statusbar_icon)
                .setContentText(text)
                .build());
    }

    public void cancel(int id) {
        Context context = AppContext.instance.getApplication();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
