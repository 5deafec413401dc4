/*
 * Global mutable settings: a mode number and two on/off flags, all public statics.
 */
package app.util;

public class AppConfig {
    public static int mode = 1;
    public static boolean featureEnabled = true;
    public static boolean loggingEnabled = true;
}
