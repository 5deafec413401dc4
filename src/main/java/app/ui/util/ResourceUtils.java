/*
 * Thin accessors for colors, drawables and strings, read either from a given context's resources
 * or from the application's resources reached through AppContext.instance.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.global.AppContext;

public class ResourceUtils {
    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    public static String getFormattedString(Context context, int stringId, Object... formatArgs) {
        // The arguments fill the resource's format placeholders, as with String.format.
        return context.getResources().getString(stringId, formatArgs);
    }

    public static Resources getAppResources() {
        // AppContext.instance and its application must already be set, or this and getAppColor
        // throw NullPointerException.
        return AppContext.instance.getApplication().getResources();
    }

    public static int getAppColor(int colorId) {
        return getAppResources().getColor(colorId);
    }
}
