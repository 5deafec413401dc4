/*
 * Checks whether this app is an enabled notification listener and opens the system page to grant
 * that. It also offers helpers for a caught notification: firing its pending intent, launching its
 * app and reading its texts. All methods are static and keep no state.
 */
package app.module.notify.util;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification-listener access and the small actions around a caught notification.
 */
public class NotifyAccessUtil {

    public static final String ACTION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    public static boolean hasAccess(Context context) {
        // Access means this package is among the enabled listener packages the system reports; the
        // next two methods give the same answer.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isNotifyEnabled(Context context) {
        return hasAccess(context);
    }

    public static boolean isAccessGranted(Context context) {
        return hasAccess(context);
    }

    public static void openNotifySettings(Context context, int requestCode) {
        Intent intent = new Intent(ACTION_LISTENER_SETTINGS);
        // From an activity the page starts for a result under requestCode, so the caller can check
        // access again on return; from any other context it needs a new task, and requestCode is
        // not used.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void sendIntent(PendingIntent pendingIntent) {
        try {
            // A pending intent that has been cancelled is only logged.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // With no launch intent, as for an app without a launcher screen, nothing is started.
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The notification's texts (title, text, sub, info, summary, big text), the empty ones left
     * out; at least two entries, "" standing for a missing one.
     */
    public static List<String> extractTexts(Notification notification) {
        List<String> texts = new ArrayList<>();
        Bundle extras = notification.extras;
        String[] keys = {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT, Notification.EXTRA_SUB_TEXT,
                Notification.EXTRA_INFO_TEXT, Notification.EXTRA_SUMMARY_TEXT, Notification.EXTRA_BIG_TEXT};
        for (String key : keys) {
            // Notifications without extras give no texts, so the result is then just two empty
            // strings.
            CharSequence text = extras == null ? null : extras.getCharSequence(key);
            if (!TextUtils.isEmpty(text)) texts.add(text.toString());
        }
        while (texts.size() < 2) texts.add("");
        return texts;
    }
}
