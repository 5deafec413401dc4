/*
 * Per-frame listener for the countdown animator. It writes the current value into the number view
 * and sets the background image and circle shape by how far the count has fallen. startOffset is
 * the countdown's end value, so the thresholds are measured upward from it in thirds of the
 * decrement.
 */
package app.memory.animation;

import android.animation.ValueAnimator;

import com.briveto.lib_memory.R;

import d.t.c.image.ImageLoader;

public class MemoryColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MemoryAnimationFragment fragment;
    public final int startOffset;

    public MemoryColorUpdater(MemoryAnimationFragment fragment, int startOffset) {
        this.fragment = fragment;
        this.startOffset = startOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Converted by string concatenation, unlike the intro updater, which formats with the
        // default locale.
        MemoryAnimationFragment.getNumberView(fragment).setText("" + value);
        // Example: maxValue 62, decrement 3, startOffset 59 gives a threshold of 59 + 3/3 = 60.
        // Values 62 and 61 show the orange image and the warn circle, while 60 and 59 fall through
        // to the blue safe look.
        if (value > startOffset + MemoryAnimationFragment.getDecrement(fragment) / 3) {
            ImageLoader.loadImage(MemoryAnimationFragment.getWarnContext(fragment), R.drawable.orage, MemoryAnimationFragment.getBackgroundView(fragment));
            MemoryAnimationFragment.getCircleView(fragment).setBackgroundResource(R.drawable.shape_circle_bc_warn);
        } else if (value > +startOffset + MemoryAnimationFragment.getDecrement(fragment) * 2 / 3) {
            ImageLoader.loadImage(MemoryAnimationFragment.getDangerContext(fragment), R.drawable.red, MemoryAnimationFragment.getBackgroundView(fragment));
            MemoryAnimationFragment.getCircleView(fragment).setBackgroundResource(R.drawable.shape_circle_bc_danger);
        } else {
            ImageLoader.loadImage(MemoryAnimationFragment.getSafeContext(fragment), R.drawable.blue, MemoryAnimationFragment.getBackgroundView(fragment));
            MemoryAnimationFragment.getCircleView(fragment).setBackgroundResource(R.drawable.shape_circle_bc_safe);
        }
    }
}
