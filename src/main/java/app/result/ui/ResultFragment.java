/*
 * Shows the result screen built from a ResultText and drives its animations. newInstance stores
 * the ResultText in the arguments and onCreate reads it back. initView finds the views and starts
 * the enter scale, and initData fills in the texts. The end of the scale reaches ScaleEndListener,
 * which starts the end view. runExitAnimation later slides the bottom panel up while it moves and
 * shrinks the center image onto the small image, and ResultAnimationListener then swaps their
 * visibility. The static accessors let those listener classes reach the fragment's fields.
 */
package app.result.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.security.comm.R;
import com.security.comm.widget.SplashEndView;
import com.briveto.hotword.HotWordView;

import app.base.mvp.BaseMvpFragment;
import d.t.c.store.EventBusManager;
import app.item.LinkItem;
import app.model2.CacheItem;
import app.model2.ResultText;

/**
 * 结果Fragment<br>
 */
public class ResultFragment extends BaseMvpFragment<ResultPresenter> implements ResultFragmentContract {

    /**
     * Read from the "info" argument in onCreate and shown in initData.
     */
    public ResultText info;

    /**
     * Every view field is assigned in initView, and the methods that use them rely on initView
     * having run.
     */
    public TextView orgTitle, orgDesc, titleText, descText;
    public ImageView smallImage, centerImage;
    public HotWordView hotWordView;
    public NestedScrollView bottomScroll;
    public FrameLayout adContainer;
    public SplashEndView endView;

    public static TextView getOrgDesc(ResultFragment fragment) {
        return fragment.orgDesc;
    }

    public static TextView getOrgTitle(ResultFragment fragment) {
        return fragment.orgTitle;
    }

    /**
     * This accessor and the other Context accessors all return the same context field, so a
     * listener can check the type through one and cast through another.
     */
    public static Context getHostContext(ResultFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext(ResultFragment fragment) {
        return fragment.context;
    }

    public static ImageView getSmallImage(ResultFragment fragment) {
        return fragment.smallImage;
    }

    public static ImageView getCenterImage(ResultFragment fragment) {
        return fragment.centerImage;
    }

    public static TextView getTitleText(ResultFragment fragment) {
        return fragment.titleText;
    }

    public static Context getActivityContext(ResultFragment fragment) {
        return fragment.context;
    }

    public static SplashEndView getEndView(ResultFragment fragment) {
        return fragment.endView;
    }

    public static Context getInfoContext(ResultFragment fragment) {
        return fragment.context;
    }

    public static Context getArgsContext(ResultFragment fragment) {
        return fragment.context;
    }

    public static Context getDetailContext(ResultFragment fragment) {
        return fragment.context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments that newInstance sets; getArguments() returns null for a fragment
        // created without them.
        info = (ResultText) getArguments().get("info");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    public void initData() {
        super.initData();
        // The views used here are found only in initView, so initView must run before initData.
        orgTitle.setText(info.getOrgTitle());
        orgDesc.setText(info.getOrgDesc());
        titleText.setText(info.getEndTitle());
        descText.setText(info.getEndDesc());

        // A new CacheItem is posted on the event bus each time initData runs.
        EventBusManager.getInstance().post(new CacheItem());
    }

    /**
     * 构造从底部弹出的动画
     *
     * @return objectAnimator
     */
    public final Animator createBottomSlideIn() {
        // Uses the laid-out height; if the panel has not been measured yet, the height is 0 and
        // the slide covers no distance. For example, height 600 puts the panel 600 px below its
        // resting place and then animates translationY back to 0.
        int height = bottomScroll.getHeight();
        // The offset is applied before the panel becomes visible, so the panel never appears at
        // its final place first.
        bottomScroll.setTranslationY(height);
        bottomScroll.setVisibility(View.VISIBLE);
        return ObjectAnimator.ofFloat(bottomScroll, "translationY", height, 0);
    }

    /**
     * 构造从中心至小图移动的动画
     *
     * @return valueAnimator
     */
    public final Animator createCenterToSmallMove() {
        // Width and height are halved with int division: x 100 and width 201 give a center x of
        // 200.
        PointF startPointF = new PointF(centerImage.getX() + centerImage.getWidth() / 2, centerImage.getY() + centerImage.getHeight() / 2);
        PointF endPointF = new PointF(smallImage.getX() + smallImage.getWidth() / 2, smallImage.getY() + smallImage.getHeight() / 2);
        // PointEvaluator interpolates between the two centers, and PointUpdateListener repositions
        // centerImage from each value.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(this), startPointF, endPointF);
        valueAnimator.addUpdateListener(new PointUpdateListener(this));
        return valueAnimator;
    }

    /**
     * 播放进入动画
     */
    public final void playEnterAnimation() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(centerImage, "scaleX", 0, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(centerImage, "scaleY", 0, 1);
        AnimatorSet enterAnimator = new AnimatorSet();
        enterAnimator.setDuration(1000);
        // A tension of 3 makes the scale shoot past 1 before it settles back.
        enterAnimator.setInterpolator(new OvershootInterpolator(3f));
        enterAnimator.playTogether(scaleXAnimator, scaleYAnimator);
        // When the scale ends, ScaleEndListener starts the end view animation.
        enterAnimator.addListener(new ScaleEndListener(this));
        animatorSets.add(enterAnimator);
        enterAnimator.start();
    }

    public static ResultFragment newInstance(ResultText info) {
        ResultFragment fragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void attachAdView(View view) {
        // 添加动态广告
        if (view != null && adContainer != null) {
            // The container holds one ad view, so old children are cleared first.
            adContainer.removeAllViews();
            // A View may have only one parent, and addView throws IllegalStateException while the
            // view is still attached elsewhere.
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            adContainer.addView(view);
        }
    }

    @Override
    public ResultPresenter createPresenter() {
        return new ResultPresenter();
    }

    public void runExitAnimation(View view) {
        // 结束页面动画
        Animator slideInAnimator = createBottomSlideIn();
        Animator moveAnimator = createCenterToSmallMove();
        // The scale target is the size ratio: a 60 px small image over a 240 px center image gives
        // 0.25. A zero center size is divided by 1 instead of 0.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(centerImage, "scaleX", 1, smallImage.getWidth() * 1f / (centerImage.getWidth() == 0 ? 1 : centerImage.getWidth()));
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(centerImage, "scaleY", 1, smallImage.getHeight() * 1f / (centerImage.getHeight() == 0 ? 1 : centerImage.getHeight()));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        // All four animators run together for 500 ms after a 300 ms delay, so the panel slides in
        // while the image moves and shrinks.
        animatorSet.playTogether(slideInAnimator, moveAnimator, scaleXAnimator, scaleYAnimator);
        // The passed view goes into adContainer when the set starts, and the visibility swap
        // happens when it ends.
        animatorSet.addListener(new ResultAnimationListener(this, view));
        animatorSet.setStartDelay(300);
        animatorSet.start();
        animatorSets.add(animatorSet);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        centerImage = rootView.findViewById(R.id.img_end_center);
        endView = rootView.findViewById(R.id.end_view);
        adContainer = rootView.findViewById(R.id.ad_container);
        hotWordView = rootView.findViewById(R.id.hot_words);
        bottomScroll = rootView.findViewById(R.id.nest_bottom);
        orgTitle = rootView.findViewById(R.id.result_org_title);
        orgDesc = rootView.findViewById(R.id.result_org_desc);
        smallImage = rootView.findViewById(R.id.img_small);
        titleText = rootView.findViewById(R.id.result_title);
        descText = rootView.findViewById(R.id.result_desc);

        // 词条监听点击事件
        hotWordView.setListener((item, linkWord) ->
                EventBusManager.getInstance().post(new LinkItem(item.getTitle(), linkWord)));

        // 播放动画
        playEnterAnimation();
    }
}
