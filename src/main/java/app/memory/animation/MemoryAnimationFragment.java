/*
 * Shows a memory-usage percentage as a three-stage animation. newInstance reads the used-memory
 * percent and a random decrement from a MemoryDataSource and stores both in the arguments, which
 * onCreate reads back into maxValue and decrement. Once the view exists, an intro set counts the
 * number from 0 up to maxValue while sliding the Lottie view in, and MemoryIntroAnimationListener
 * receives its end. The countdown drops the number by decrement while recoloring the screen, and
 * its end starts the exit slide. Each animator or set goes into the inherited animators or
 * animatorSets collections, and the listener classes reach the fragment's fields only through the
 * static accessors.
 */
package app.memory.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.briveto.baselibrary.widget.CircleFrameLayout;
import com.briveto.lib_memory.R;

import app.prefs.MemoryPrefs;
import d.t.c.image.ImageLoader;
import app.base.mvp.BaseFragment;
import app.util.DensityUtils;
import app.memory.data.MemoryDataSource;

public class MemoryAnimationFragment extends BaseFragment {
    public ImageView backgroundView;
    public LottieAnimationView animationView;
    public TextView numberView;
    public CircleFrameLayout circleView;
    /**
     * Used-memory percent that the intro counts up to and the countdown starts from; read from the
     * "data_max" argument in onCreate.
     */
    public int maxValue;
    /**
     * How far the countdown drops below maxValue; read from "data_dis". With
     * SystemMemoryDataSource it is 1 to 5.
     */
    public int decrement;

    /**
     * Queries the data source once, here, so the numbers travel in the arguments and survive
     * fragment recreation. The decrement is derived from the percent just read, and both ints are
     * autoboxed to Integer for putSerializable.
     */
    public static MemoryAnimationFragment newInstance(MemoryDataSource dataSource,Context mContext) {
        MemoryAnimationFragment fragment = new MemoryAnimationFragment();
        Bundle args = new Bundle();

        int max = dataSource.getMemoryPercent(mContext);
        args.putSerializable("data_max", max);
        args.putSerializable("data_dis", dataSource.getRandomDecrement(max));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Requires the arguments set by newInstance; the cast unboxes the stored Integer back to
        // int.
        maxValue = (int) bundle.getSerializable("data_max");
        decrement = (int) bundle.getSerializable("data_dis");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records the check time whenever the fragment is destroyed, whether or not the animation
        // reached its end.
        MemoryPrefs.setMemoryLastCheckTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_memory_animation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are looked up before startIntroAnimation runs, because the intro slides
        // animationView and its updater writes numberView and backgroundView.
        backgroundView = view.findViewById(R.id.memory_bc);
        animationView = view.findViewById(R.id.memory_animation);
        numberView = view.findViewById(R.id.memory_num);
        circleView = view.findViewById(R.id.mem_circle);

        // Starts on the blue image, the same one the number updater shows for low values.
        ImageLoader.loadImage(context, R.drawable.blue, backgroundView);
        startIntroAnimation();
    }

    /**
     * Counts from maxValue down to maxValue - decrement over 2000 ms. For example, maxValue 62 and
     * decrement 3 counts 62 to 59. The color updater gets the end value 59 as its baseline, and
     * the exit slide begins when the count ends.
     */
    public final void startCountdown() {
        int offset = maxValue - decrement;
        ValueAnimator numberAnim = ValueAnimator.ofInt(maxValue, offset);
        numberAnim.addUpdateListener(new MemoryColorUpdater(this, offset));
        numberAnim.addListener(new MemoryExitAnimationListener(this));
        numberAnim.setDuration(2000);
        numberAnim.start();
        animators.add(numberAnim);
    }

    /**
     * Plays the 0-to-maxValue count and the slide of the animation view from 150 dp left and 150
     * dp down back to its place, all in one 1000 ms set. The set's duration applies to every child
     * animator.
     */
    public final void startIntroAnimation() {
        ValueAnimator numberAnim = ValueAnimator.ofInt(0, maxValue);
        animators.add(numberAnim);
        numberAnim.addUpdateListener(new MemoryNumberUpdater(this));

        // Converted from dp to pixels so the slide covers the same visual distance on any screen
        // density.
        float value = DensityUtils.dpToPx(150, context);
        ObjectAnimator animationTranslateX = ObjectAnimator.ofFloat(animationView, "translationX", -value, 0);
        ObjectAnimator animationTranslateY = ObjectAnimator.ofFloat(animationView, "translationY", value, 0);
        animators.add(animationTranslateX);
        animators.add(animationTranslateY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(numberAnim, animationTranslateX, animationTranslateY);
        set.setDuration(1000);
        set.addListener(new MemoryIntroAnimationListener(this));
        set.start();
        animatorSets.add(set);
    }

    /**
     * Moves the animation view from rest to 150 dp right and 150 dp up over 1000 ms, the corner
     * opposite where the intro began; MemoryExitFinishedListener handles the end. Only the set is
     * registered here, not its two animators.
     */
    public final void startExitAnimation() {
        float value = DensityUtils.dpToPx(150, context);
        ObjectAnimator animationTranslateX = ObjectAnimator.ofFloat(animationView, "translationX", 0, value);
        ObjectAnimator animationTranslateY = ObjectAnimator.ofFloat(animationView, "translationY", 0, -value);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animationTranslateX, animationTranslateY);
        set.setDuration(1000);
        set.addListener(new MemoryExitFinishedListener(this));
        set.start();
        animatorSets.add(set);
    }

    // Static accessors used by the animation listeners of this package.
    public static TextView getNumberView(MemoryAnimationFragment fragment) {
        return fragment.numberView;
    }

    public static int getMaxValue(MemoryAnimationFragment fragment) {
        return fragment.maxValue;
    }

    /**
     * This and the other Context accessors below all return the same context field; the names only
     * tell which caller uses it.
     */
    public static Context getBlueContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static Context getOrangeContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static Context getRedContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static Context getWarnContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static Context getDangerContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static Context getSafeContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static ImageView getBackgroundView(MemoryAnimationFragment fragment) {
        return fragment.backgroundView;
    }

    public static CircleFrameLayout getCircleView(MemoryAnimationFragment fragment) {
        return fragment.circleView;
    }

    public static int getDecrement(MemoryAnimationFragment fragment) {
        return fragment.decrement;
    }

    /**
     * Called by MemoryExitAnimationListener when the countdown ends; it starts the exit slide
     * rather than reacting to that slide's end.
     */
    public static void onExitAnimationEnd(MemoryAnimationFragment fragment) {
        fragment.startExitAnimation();
    }

    public static Context getHostContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    public static Context getAttachedContext(MemoryAnimationFragment fragment) {
        return fragment.context;
    }

    /**
     * Static entry for starting the countdown from outside the instance.
     */
    public static void runCountdown(MemoryAnimationFragment fragment) {
        fragment.startCountdown();
    }
}
