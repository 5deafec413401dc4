/*
 * Per-frame listener for the intro count. It shows the value formatted with the default locale and
 * picks the background image by which third of maxValue the value falls in.
 */
package app.memory.animation;

import android.animation.ValueAnimator;

import com.briveto.lib_memory.R;

import java.util.Locale;

import d.t.c.image.ImageLoader;

public class MemoryNumberUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MemoryAnimationFragment fragment;

    public MemoryNumberUpdater(MemoryAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        MemoryAnimationFragment.getNumberView(fragment).setText(String.format(Locale.getDefault(), "%d", value));
        // Integer thresholds: with maxValue 62, values 0 to 19 are blue (62/3 = 20), 20 to 40 are
        // orange (124/3 = 41), and 41 to 62 are red. The image is reloaded on every frame, even
        // when the range stays the same.
        if (value < MemoryAnimationFragment.getMaxValue(fragment) / 3) {
            ImageLoader.loadImage(MemoryAnimationFragment.getBlueContext(fragment), R.drawable.blue, MemoryAnimationFragment.getBackgroundView(fragment));
        } else if (value < MemoryAnimationFragment.getMaxValue(fragment) * 2 / 3) {
            ImageLoader.loadImage(MemoryAnimationFragment.getOrangeContext(fragment), R.drawable.orage, MemoryAnimationFragment.getBackgroundView(fragment));
        } else {
            ImageLoader.loadImage(MemoryAnimationFragment.getRedContext(fragment), R.drawable.red, MemoryAnimationFragment.getBackgroundView(fragment));
        }
    }
}
