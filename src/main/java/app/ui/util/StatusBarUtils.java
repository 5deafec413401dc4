/*
 * Static helpers that all end in setStatusBarColor, which owns the window flags; the alpha variant
 * darkens the colour first, setTransparent and setTranslucent also lay content under the bar, and
 * the light and dark modes flip one decor flag.
 */
package app.ui.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar tint and icon mode for the screens.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status flag would override the colour, and the system draws the bar
        // background only with DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** The colour darkened by alpha (0..255): 0 keeps it, 255 gives black. */
    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColorWithAlpha(activity, color, alpha);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded: red 200 with alpha 51 gives 200 ×
        // 0.8 + 0.5 = 160.5, stored as 160; the colour's own alpha is kept.
        float a = 1 - alpha / 255f;
        setStatusBarColor(activity, Color.argb(Color.alpha(color), (int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
    }

    public static void setTransparent(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps the other flags; these two let the layout run under the status bar at a stable
        // size.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
        // Black at alpha 112 of 255, drawn over content already laid out under the bar by
        // setTransparent.
        setStatusBarColor(activity, Color.argb(112, 0, 0, 0));
    }

    /** Dark icons on a light bar. */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        // The light-bar flag exists from API 23; earlier versions keep their icons unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Light icons on a dark bar. */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
