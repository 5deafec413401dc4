/*
 * Converts dp to pixels by multiplying by the display density; dpToPxInt rounds by adding 0.5 and
 * then truncating, so 10 dp at density 2.625 becomes 26.
 */
package app.util;

import android.content.Context;

public class DensityUtils {
    public static float dpToPx(float dp, Context context) {
        return dp * getDensity(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(float dp, Context context) {
        return (int) (dpToPx(dp, context) + 0.5f);
    }
}
