/*
 * Static helpers that send runnables to the background handler of the registered
 * ConcurrentService. When the runnable is null or no service is registered, they log and return
 * false or do nothing.
 */
package core.services.concurrent;

import android.util.Log;
import util.log.Logger;

public class BackThread {
    private static Object lock = new Object();

    public static boolean post(Runnable runnable) {

        if (runnable == null) {
            Logger.post(Log.DEBUG,"BackThread","runnable is null.");
            return false;
        }
        ConcurrentService service = ConcurrentService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG,"BackThread","service is null.");
            return false;
        }

        // 2 selects the background handler thread
        return service.post(runnable, 2);
    }


    public static void cancel(Runnable runnable) {
        if (runnable == null) {
            Logger.post(Log.DEBUG,"BackThread","runnable is null.");
            return;
        }
        ConcurrentService service = ConcurrentService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG,"BackThread","service is null.");
            return;
        }

        // Removes only pending posts of this runnable; a run that has already started is not
        // interrupted.
        service.removeCallbacks(runnable, 2);

    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {

        if (runnable == null) {
            Logger.post(Log.DEBUG,"BackThread","runnable is null.");
            return false;
        }
        ConcurrentService service = ConcurrentService.getInstance();
        if (service == null) {
            Logger.post(Log.DEBUG,"BackThread","service is null.");
            return false;
        }

        // Replaces any pending post of the same runnable. Posting it with a 100 ms delay and then
        // again with 300 ms leaves a single run, 300 ms after the second call.
        return service.replaceDelayed(runnable, delayMillis, 2);
    }
}
