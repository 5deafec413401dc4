/*
 * Animation screen that slides the selected apps' icons across five image slots, five apps per
 * pass, while a counter ticks down. The app list arrives through the arguments. Once the view
 * exists, bindViews collects the five slots in order, and startAnimations runs one repeating
 * translation animator per slot. Each slot's AnimationRepeatListener drives the countdown and the
 * paging through the static accessors, and the end page opens when the count reaches zero.
 * onDestroy cancels the set and every slot animator.
 */
package app.battery.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briveto.lib_battery.BatteryActivity;
import com.briveto.lib_battery.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.mvp.BaseFragment;
import app.ui.util.AppInfoUtils;
import battery.apps.CheckedApp;
import app.util.SystemUtils;

public class BatterySavingFragment extends BaseFragment {
    public ImageView zeroImage;
    public ImageView oneImage;
    public ImageView twoImage;
    public ImageView threeImage;
    public ImageView fourImage;
    public TextView savingNumText;
    /**
     * Selected apps in order; icons are taken from this list by index.
     */
    public List<CheckedApp> items = new ArrayList<>();
    /**
     * The five slots in order 0–4; the listeners address them with i % 5.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    public AnimatorSet animatorSet;
    /**
     * Per-slot animators, kept so onDestroy can cancel them and strip their listeners.
     */
    public List<Animator> animators2 = new ArrayList<>();
    /**
     * Index of the first app in the slots; it grows by 5 per full pass.
     */
    public int offset = 0;//偏置量
    /**
     * Starts at items.size() and drops by one on each slot repeat.
     */
    public int remainingCount;//剩余多少可以优化显示

    public static BatterySavingFragment newInstance(List<CheckedApp> mlist) {
        BatterySavingFragment fragment = new BatterySavingFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this back as an ArrayList, which is the type BatteryResultFragment
        // passes.
        bundle.putSerializable("mlist", (Serializable) mlist);//Java列表
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        items.addAll((ArrayList<CheckedApp>) bundle.getSerializable("mlist"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels everything and removes the repeat listeners, so no countdown step or end page is
        // triggered after destruction.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animators2 != null) {
            for (Animator animator : animators2) {
                if (animator != null) {
                    animator.cancel();
                    animator.removeAllListeners();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_saveing;
    }

    /**
     * Slots are added in display order because the listeners and startAnimations address them by
     * position 0–4.
     */
    public final void bindViews(View view) {
        ((BatteryActivity) getActivity()).applyStatusBarColor(R.color.status_bar_animation, Color.WHITE, R.string.battery_title_saving, R.drawable.ic_arrow_back_black);
        zeroImage = (ImageView) view.findViewById(R.id.battery_zero_image);
        oneImage = (ImageView) view.findViewById(R.id.battery_one_img);
        twoImage = (ImageView) view.findViewById(R.id.battery_two_img);
        threeImage = (ImageView) view.findViewById(R.id.battery_three_img);
        fourImage = (ImageView) view.findViewById(R.id.battery_four_img);
        savingNumText = (TextView) view.findViewById(R.id.battery_saving_num);

        imageViews.add(zeroImage);
        imageViews.add(oneImage);
        imageViews.add(twoImage);
        imageViews.add(threeImage);
        imageViews.add(fourImage);
        // Started only after all five slots are in imageViews, since the loop below indexes them
        // directly.
        startAnimations();
    }

    public final void startAnimations() {
        remainingCount = items.size();
        savingNumText.setText(String.valueOf(remainingCount));
        int width = SystemUtils.getScreenWidth(context);
        // Ceiling division gives the number of passes; e.g. 12 apps give 3 and 10 give 2.
        // setRepeatCount(times) then adds that many repeats after the first run.
        int times = remainingCount % 5 == 0 ? (remainingCount / 5) : ((remainingCount / 5) + 1);
        // On the first run offset is 0, so i is both the slot and the item index; e.g. with 3
        // apps, slots 3 and 4 get no icon.
        for (int i = offset; i < (offset + 5); i++) {
            if (i > items.size() - 1) {
                (imageViews.get(i)).setImageDrawable(null);
            } else {
                (imageViews.get(i)).setImageDrawable(AppInfoUtils.getAppIcon(context, (items.get(i)).getAppInfo().getPackageName()));
            }
            // Each slot enters from the right edge, holds at 0, then exits left over 1500 ms,
            // starting 50 ms after the previous slot so the icons trail one another.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageViews.get(i), "translationX", width, 0, 0, -width);
            animator.setDuration(1500);
            animator.setStartDelay(i * 50);
            animator.setRepeatCount(times);
            // The slot index decides which listener also pages the icons (slot 4).
            animator.addListener(new AnimationRepeatListener(this, i));
            animators2.add(animator);
            // Also handed to the base class's animators list, as the set is to animatorSets.
            animators.add(animator);
        }
        animatorSet = new AnimatorSet();
        animatorSets.add(animatorSet);
        animatorSet.playTogether(animators2);//添加动画到AnimatorSet——>animatorSet
        animatorSet.start();
    }

    /**
     * Static getters and setters that AnimationRepeatListener uses on this fragment's state; the
     * setters return the value assigned.
     */
    public static List getItems(BatterySavingFragment f) {
        return f.items;
    }

    public static int getRemainingCount(BatterySavingFragment f) {
        return f.remainingCount;
    }

    public static List getImageViews(BatterySavingFragment f) {
        return f.imageViews;
    }

    public static Context getContext(BatterySavingFragment f) {
        return f.context;
    }

    public static TextView getSavingNumText(BatterySavingFragment f) {
        return f.savingNumText;
    }

    public static int getOffset(BatterySavingFragment f) {
        return f.offset;
    }

    public static int setRemainingCount(BatterySavingFragment f, int value) {
        return f.remainingCount = value;
    }

    public static int setOffset(BatterySavingFragment f, int value) {
        return f.offset = value;
    }
}
