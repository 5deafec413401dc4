package lib.debug;

/**
 * The debug toast hook of the image helpers (app.image.ContextExtensionsKt). It takes no message,
 * so it shows nothing: the hook of a release build.
 */
public final class DebugToastHelper {

    /**
     * One shared instance with an empty show, so callers can invoke it in any build without a
     * check.
     */
    public static final DebugToastHelper instance = new DebugToastHelper();

    public void show() {
    }
}
