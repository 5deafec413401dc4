/*
 * Keeps a process-wide map from integer message keys to the PendingIntent saved for each
 * notification, and replays that intent when its message is clicked. putIntent fills the map.
 * handleIntent sends the stored intent and removes it, or launches the app by package name when
 * nothing is stored. The notification-access helpers defer to NotifyAccessUtil.
 */
package notify.intent;

import android.app.PendingIntent;
import android.content.Context;
import android.util.SparseArray;

import app.module.notify.util.NotifyAccessUtil;

public class PendingIntentStore {

    public static SparseArray<PendingIntent> pendingIntents =
            new SparseArray<PendingIntent>();

    /**
     * 判断通知栏權限是否已打开，已打开返回true，否则返回false
     *
     * @param context
     * @return
     */
    public static boolean isNotifyEnabled(Context context) {
        return NotifyAccessUtil.isNotifyEnabled(context);
    }

    /**
     * 打开通知权限页面
     *
     * @param context
     * @param requestCode
     */
    public static void openNotifySettings(Context context, int requestCode) {
        // The settings screen is opened only while notification access is still off.
        if (!PendingIntentStore.isNotifyEnabled(context))
            NotifyAccessUtil.openNotifySettings(context, requestCode);
    }

    /**
     * 点击通知事件
     *
     * @param context
     * @param key
     * @param packName
     */
    public static void handleIntent(Context context, int key,
                                    String packName) {
        PendingIntent pendingIntent = pendingIntents.get(key);
        if (pendingIntent != null) {
            NotifyAccessUtil.sendIntent(pendingIntent);
            // Removing the entry means a stored intent fires at most once, and a later click on
            // the same key launches the app.
            pendingIntents.remove(key);
        } else {
            NotifyAccessUtil.launchApp(context, packName);
        }
    }

    public static void putIntent(int key, PendingIntent intent) {
        pendingIntents.append(key, intent);
    }
}
