// Stand-in for the search SDK's analytics library, called under its obfuscated name d.h.a.e_2
// (not identified with a served package): the builder starts a session for the app key, and each
// event is written to the log (when logging is on) with the user id set.
package d.h.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class e_2 {
    static String apiKey;
    static String userId;
    static boolean logEnabled = true;
    static int logLevel = Log.WARN;

    /** Sets the user id sent with later events. */
    public static void a(String id) {
        userId = id;
    }

    /** Logs one event with its parameters; ignored before a session is started. */
    public static void a(String name, Map<String, String> params) {
        if (apiKey != null && logEnabled && logLevel <= Log.INFO) {
            Log.i("Analytics", name + " " + params + " user=" + userId);
        }
    }

    /** Session builder. */
    public static class a_2 {
        private boolean log = true;
        private int level = Log.WARN;

        /** Logging on or off. */
        public a_2 b(boolean enabled) {
            log = enabled;
            return this;
        }

        /** Log level (android.util.Log priority). */
        public a_2 a(int logLevel) {
            level = logLevel;
            return this;
        }

        /** Capture of uncaught exceptions: this stand-in captures none. */
        public a_2 a(boolean capture) {
            return this;
        }

        /** Starts the session for the app key. */
        public void a(Context context, String key) {
            logEnabled = log;
            logLevel = level;
            apiKey = key;
        }
    }
}
