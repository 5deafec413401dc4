/*
 * Static helpers that hide a view with GONE, so it takes no layout space, or show it again with
 * VISIBLE.
 */
package app.global;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewExtKt {

    public static final void hideView(@NotNull View view) {
        view.setVisibility(View.GONE);
    }


    public static final void showView(@NotNull View view) {
        view.setVisibility(View.VISIBLE);
    }
}
