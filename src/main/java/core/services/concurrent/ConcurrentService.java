/*
 * Owns the threads that other code runs work on: a handler on the main looper, a handler on a
 * dedicated HandlerThread, and a bounded thread pool. Every handler post goes through postDelayed,
 * which tags it with the shared lock object as its token so removeCallbacks and replaceDelayed can
 * withdraw it. onDestroy quits the thread, shuts down the pool and nulls the handlers, so
 * afterwards posts return false and execute does nothing.
 */
package core.services.concurrent;

import android.util.Log;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import core.services.Service;
import core.services.ServiceManager;
import util.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConcurrentService implements Service {
    /**
     * Serves as the token for every handler post, so removals match only runnables that this
     * service posted.
     */
    public Object lock = new Object();

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler backgroundHandler = null;
    public ExecutorService executor;
    public HandlerThread workerThread = new HandlerThread("BackThread");

    public ConcurrentService() {
        // The thread must be started before getLooper, because getLooper returns null for a thread
        // that is not alive.
        workerThread.start();

        backgroundHandler = new Handler(workerThread.getLooper());
        // The pool keeps three core threads and grows to at most seven, ending idle extra threads
        // after 30 seconds. Extra threads are added only once the 128-slot queue is full, and a
        // task that arrives when the queue is full and seven threads are busy is rejected with
        // RejectedExecutionException.
        executor = new ThreadPoolExecutor(3, 7, 30, TimeUnit.SECONDS, new LinkedBlockingDeque<>(128));
    }
    public static ConcurrentService getInstance() {
        ServiceManager manager = ServiceManager.getInstance();
        return (ConcurrentService) manager.getService("concurrent");
    }

    @Override
    public synchronized void onCreate() {

    }

    @Override
    public synchronized void onDestroy() {
        lock = null;
        mainHandler = null;
        backgroundHandler = null;

        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }

        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    // type 1 is the main thread, anything else the background thread
    public final synchronized Handler getHandler(int type) {
        switch (type) {
            case 1: {
                return mainHandler;
            }
            default: {
                return backgroundHandler;
            }
        }
    }

    public synchronized void execute(Runnable runnable) {

        if (runnable == null) {
            Logger.post(Log.DEBUG,"ConcurrentService","runnable is null.");
            return ;
        }
        if (executor == null) {
            Logger.post(Log.DEBUG,"ConcurrentService","executor service is null.");
            return;
        }

        executor.execute(runnable);
    }

    public synchronized void removeCallbacks(Runnable runnable, int type) {

        if (runnable == null) {
            Logger.post(Log.DEBUG,"ConcurrentService","runnable is null.");
            return ;
        }

        Handler handler = getHandler(type);
        if (handler == null) {
            Logger.post(Log.DEBUG,"ConcurrentService","handler is null");
            return;
        }

        handler.removeCallbacks(runnable, lock);
    }

    public synchronized boolean postDelayed(Runnable runnable, long delay, int type) {
        if (runnable == null) {
            Logger.post(Log.DEBUG,"ConcurrentService","runnable is null.");
            return false;
        }

        Handler handler = getHandler(type);
        if (handler == null) {
            Logger.post(Log.DEBUG,"ConcurrentService","handler is null");
            return false;
        }

        // Sets an absolute uptime deadline: at uptime 5000 with a delay of 300, the runnable runs
        // at 5300.
        return handler.postAtTime(runnable, lock, SystemClock.uptimeMillis() + delay);
    }

    public synchronized boolean post(Runnable runnable, int type) {
        return postDelayed(runnable, 0, type);
    }

    public synchronized boolean replaceDelayed(Runnable runnable, long delayMillis, int type) {

        removeCallbacks(runnable, type);
        return postDelayed(runnable, delayMillis, type);
    }
}
