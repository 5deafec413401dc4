/*
 * Static logging front end: post queues each entry onto a background HandlerThread that init
 * creates, and write, running on that thread, filters by minLevel and passes the entry to a
 * FileLogWriter. Before init or after shutdown the handler is null, so posts are dropped silently.
 * init runs once, until shutdown resets the state and lets it run again.
 */
package util.log;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class Logger {
    public static LogWriter writer;
    public static int minLevel = Log.ASSERT;
    public static String logPath;
    public static Handler handler;
    public static HandlerThread handlerThread;
    public static volatile boolean initialized;

    public static void debug(String msg){
        post(Log.DEBUG, "", msg);
    }

    public static void error(String tag, Throwable tr){
        post(Log.ERROR, tag, "", tr);
    }

    public static synchronized void init(Context context){
        if(initialized)
            return;

        initialized = true;

        handlerThread = new HandlerThread("QuryLogger");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // Only entries at Log.ASSERT or higher pass the check in write, so debug and error entries
        // posted through this class are dropped while minLevel stays here.
        minLevel = Log.ASSERT;

        try {
            boolean externalStorageAvilable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            // Uses the app's external cache folder when storage is mounted, otherwise the internal
            // files folder; the log ends up at that folder's Qury/qury.log.
            File dir = externalStorageAvilable ? context.getExternalCacheDir() : context.getFilesDir();
            String dirPath = dir.getAbsolutePath() + File.separator + "Qury";
            new File(dirPath).mkdirs();
            String filename = "qury";
            logPath = dirPath + File.separator + filename + ".log";
        } catch (Exception e) {
            e.printStackTrace();
            logPath = "";
        }

        writer = new FileLogWriter(logPath);
    }

    public static String buildTag(String tag){
        if(TextUtils.isEmpty(tag))
            return "QurySDK";

        return "QurySDK " + tag;
    }

    public static synchronized void shutdown(){
        writer = null;
        minLevel = Log.ASSERT;
        logPath = null;
        handler = null;
        if(handlerThread != null){
            handlerThread.quit();
            handlerThread = null;
        }

        initialized = false;
    }

    public static void post(int level, String tag, String msg){
        // Reads the handler into a local once, so a concurrent shutdown that sets the field to
        // null cannot cause a null dereference between the check and the post.
        Handler current = handler;
        if(current == null)
            return;

        current.post(() -> write(level, tag, msg, null));
    }

    public static void post(int level, String tag, String msg, Throwable tr){
        Handler current = handler;
        if(current == null)
            return;

        current.post(() -> write(level, tag, msg, tr));
    }

    public static void write(int level, String tag, String msg, Throwable tr){
        LogWriter current = writer;
        if(current == null)
            return;

        if(level < minLevel)
            return;

        if(tr == null)
            current.log(level, buildTag(tag), msg);
        else
            current.logThrowable(level, buildTag(tag), msg, tr);
    }

}
