/*
 * Returns an item view to a neutral state before reuse: fully opaque, unscaled, unrotated,
 * untranslated, with its pivot at the centre.
 */
package app.virus.animation.util;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewAnimationUtils {

    public static void resetViewProperties(View itemView) {
        ViewCompat.setAlpha(itemView, 1.0F);
        ViewCompat.setScaleX(itemView, 1.0F);
        ViewCompat.setScaleY(itemView, 1.0F);
        ViewCompat.setRotation(itemView, 0.0F);
        ViewCompat.setRotationX(itemView, 0.0F);
        ViewCompat.setRotationY(itemView, 0.0F);
        ViewCompat.setTranslationX(itemView, 0.0F);
        ViewCompat.setTranslationY(itemView, 0.0F);
        // The pivot uses integer halves of the measured size, so a 101 px wide view gets 50, and
        // an unmeasured view gets 0.
        ViewCompat.setPivotX(itemView, itemView.getMeasuredWidth() / 2);
        ViewCompat.setPivotY(itemView, itemView.getMeasuredHeight() / 2);
        // Clears the interpolator and start delay left behind by an earlier animation.
        ViewCompat.animate(itemView).setInterpolator(null).setStartDelay(0L);
    }

}
