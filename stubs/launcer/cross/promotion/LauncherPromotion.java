// Stand-in for the launcher cross-promotion library (not served by any registry): it keeps the
// organic flag that AdConfigStore hands it, in its own preferences file.
package launcer.cross.promotion;

import android.content.Context;

public class LauncherPromotion {

    public static void putLocal(Context context, boolean organic) {
        context.getSharedPreferences("launcher_promotion", Context.MODE_PRIVATE).edit()
                .putBoolean("organic", organic).apply();
    }
}
