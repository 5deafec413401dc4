/*
 * Shows the one-key scan screen: a rotating scan image, blinking virus and privacy icons,
 * installed app icons sliding across the bottom, a percentage text and a native ad. ScanPresenter
 * ticks progress from 1 to 100 and calls setProgress. At 80 the virus total replaces the virus
 * icon; at 99 the privacy total replaces the privacy icon. At 100 the bottom animation stops and
 * VirusScanActivity is asked to check the result. The scanners must be supplied through
 * newInstance before the presenter is created, since createPresenter reads them.
 */
package app.security.scan;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.briveto.lib_virus.R;
import com.briveto.lib_virus.ui.VirusScanActivity;

import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

import app.ads.mediation.NativeAdFactory;
import app.base.mvp.BaseMvpFragment;
import app.scan.viewmodel.ScanFixViewModel;
import app.scan.viewmodel.VirusScanViewModel;
import app.ui.util.AppInfoUtils;
import app.ui.util.ResourceUtils;
import app.util.SystemUtils;
import app.util.ViewAnimations;

import java.util.ArrayList;
import java.util.Random;

public class VirusScanFragment extends BaseMvpFragment<ScanPresenter> implements ProgressView {
    public TextView progressText;
    public LinearLayout bottomLayout;
    /**
     * Built by startAppIconAnimations and replayed from the icons' end listener; setProgress
     * cancels it at 100.
     */
    public AnimatorSet animatorSet;

    public ImageView virusIcon;
    public ImageView privacyIcon;
    public TextView virusNum;
    public TextView privacyNum;
    public VirusScanViewModel scanner;
    public ScanFixViewModel privacyScanner;
    public AlphaAnimation alphaAnimation;
    public AlphaAnimation privacyIconAnimation;
    /**
     * Shared by every icon animator's end callback to count how many have ended since the last
     * replay.
     */
    public int counter = 0;
    public FrameLayout adContainer;
    public Ad nativeAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Always hands null to the superclass, so any saved state is ignored at this level.
        super.onCreate(null);
    }

    @Override
    public void onDestroy() {
        // Stops every view animation and tears down the ad loader, detaching its listener so a
        // late load no longer calls into this fragment.
        super.onDestroy();
        if (virusIcon != null) {
            virusIcon.clearAnimation();
        }
        if (privacyIcon != null) {
            privacyIcon.clearAnimation();
        }
        if (virusNum != null) {
            virusNum.clearAnimation();
        }
        if (privacyNum != null) {
            privacyNum.clearAnimation();
        }
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd.setListener(null);
            nativeAd = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_animation;
    }

    @Override
    public void setProgress(int progress) {
        // The presenter stops at 100, and this guard keeps any larger value from reaching the
        // views.
        if (progress > 100) {
            return;
        }
        if (progressText != null) {
            progressText.setText(ResourceUtils.getFormattedString(context,R.string.one_key_scan_progress,progress));
        }
        // At 80 the virus icon stops blinking and flips to the virus total, the sum of virus count
        // and status code; 2 and 1 show 3. The privacy icon then starts the blink built earlier in
        // startIconAnimations.
        if (progress == 80) {
            virusIcon.clearAnimation();
            int size;
            if (scanner != null) {
                size = scanner.getVirusCount() + scanner.getStatusCode();
            } else {
                size = 0;
            }
            virusNum.setText("" + size);
            ViewAnimations.flipViews(virusIcon,virusNum);
            privacyIcon.setImageResource(R.drawable.ic_se_privacy_scaning);
            privacyIcon.startAnimation(privacyIconAnimation);
        }
        // At 99 the privacy icon stops and flips to the privacy scanner's count, or 0 when there
        // is no scanner.
        if (progress == 99) {
            privacyIcon.clearAnimation();
            int size;
            if (privacyScanner != null) {
                size = privacyScanner.getBeanCount();
            } else {
                size = 0;
            }
            privacyNum.setText("" + size);
            ViewAnimations.flipViews(privacyIcon,privacyNum);
        }
        // animatorSet exists by now because initView ran startAppIconAnimations.
        if (progress == 100) {
            animatorSet.cancel();
            bottomLayout.setVisibility(View.INVISIBLE);
            finishScan();
        }
    }

    /**
     * Replaces any earlier loader, then requests an ad laid out with ad_item_one. Only onAdLoaded
     * acts, placing the ad into adContainer.
     */
    public final void loadNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd = null;
        }
        nativeAd = NativeAdFactory.createAdLoader(getActivity(), R.array.ad_virus_scan_native);
        nativeAd.setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                nativeAd.showInto(adContainer);
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void openMainActivity() {

            }
        });
        // Maps each ad field to a view id inside ad_item_one, so the loader knows where to bind
        // the headline, icon, media, call to action and the rest.
        AdLayout.Builder builder = new AdLayout.Builder();
        builder.setLayoutId(R.layout.ad_item_one);
        builder.setHeadlineId(R.id.feed_convert_container);
        builder.setAdvertiserId(R.id.icon_container);
        builder.setIconId(R.id.feed_icon);
        builder.setTitleId(R.id.feed_title);
        builder.setBodyId(R.id.feed_desc);
        builder.setMediaId(R.id.native_content);
        builder.setRatingId(R.id.feed_convert_im);
        builder.setCtaId(R.id.feed_btn);
        builder.setPriceId(R.id.spec);
        builder.setCloseId(R.id.spec_im);
        builder.setPrivacyId(R.id.native_face_media);
        builder.setExtraId(R.id.native_icon_fb);
        nativeAd.loadAd(builder.build());
    }

    /**
     * Gives each child of bottomLayout an installed app icon and a 2 s slide: in from the right
     * edge, a hold at centre, then out to the left, staggered 50 ms per child. perSize is packages
     * divided by children, plus one. For example, 25 apps over 5 icons gives 6 repeats, so each
     * icon runs 7 times before ending.
     */
    public final void startAppIconAnimations() {
        ArrayList<PackageInfo> packages = presenter.getNonSystemPackages(context);
        int count = bottomLayout.getChildCount();
        int width = SystemUtils.getScreenWidth(context);
        int perSize = packages.size() / count + 1;
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageView icon = (ImageView) bottomLayout.getChildAt(i);
            // With fewer apps than icons, the extra icons keep their layout image until their
            // first repeat.
            if (i < packages.size()) {
                icon.setImageDrawable(AppInfoUtils.getAppIcon(context,packages.get(i).packageName));
            }
            // The four values are spread evenly over the duration: sliding in for the first third,
            // still for the middle third, sliding out for the last.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(icon,
                    "translationX",
                    width,
                    0,
                    0,
                    -width);
            objectAnimator.setDuration(2000);
            objectAnimator.setStartDelay(i * 50);
            objectAnimator.setRepeatCount(perSize);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Acts only after more end callbacks than there are icons. The counter then
                    // resets, the animator that ended last gets 3000 divided by perSize as its
                    // duration (500 ms for perSize 6), and the whole set restarts.
                    if (++counter > count) {
                        animation.cancel();
                        counter = 0;
                        int size = packages.size() / count + 1;
                        animation.setDuration(3000 / size);
                        ((ValueAnimator) animation).setRepeatCount(size);
                        animatorSet.playTogether(animators);
                        animatorSet.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Each repeat swaps in a random app's icon; with no apps the icon is left
                    // alone.
                    if (packages.isEmpty()) {
                        return;
                    }
                    icon.setImageDrawable(AppInfoUtils.getAppIcon(context,
                            packages.get(new Random().nextInt(packages.size())).packageName));
                }
            });
            animators.add(objectAnimator);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
        animatorSets.add(animatorSet);
    }


    /**
     * Both blink animations are built here, but only the virus icon starts now; the privacy one
     * waits until progress 80.
     */
    public final void startIconAnimations() {
        alphaAnimation = ViewAnimations.createBlinkAnimation(virusIcon);
        privacyIconAnimation = ViewAnimations.createBlinkAnimation(privacyIcon);
        virusIcon.setImageResource(R.drawable.ic_se_virus_scaning);
        virusIcon.startAnimation(alphaAnimation);
    }

    public final void finishScan() {
        if (context instanceof VirusScanActivity) {
            ((VirusScanActivity) context).checkScanResult();
        }
    }

    /**
     * Stores the scanners before the fragment attaches, since createPresenter reads them to build
     * the ScanPresenter.
     */
    public static VirusScanFragment newInstance(VirusScanViewModel scanner, ScanFixViewModel privacyScanner) {
        VirusScanFragment fragment = new VirusScanFragment();
        fragment.setScanners(scanner, privacyScanner);
        return fragment;
    }

    // Accessors used by AdAnimationListener.
    public void postIncrementCounter() {
        counter++;
    }

    public int getCounter() {
        return counter;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    public Context getHostContext() {
        return context;
    }

    public void setScanners(VirusScanViewModel scanner, ScanFixViewModel privacyScanner) {
        this.privacyScanner = privacyScanner;
        this.scanner = scanner;
    }

    @Override
    public ScanPresenter createPresenter() {
        return new ScanPresenter(scanner, privacyScanner);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        progressText = view.findViewById(R.id.one_scan_progress_tv);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        virusIcon = view.findViewById(R.id.virus_icon);
        privacyIcon = view.findViewById(R.id.privacy_icon);
        virusNum = view.findViewById(R.id.virus_num);
        privacyNum = view.findViewById(R.id.privacy_num);
        adContainer = view.findViewById(R.id.containerAD);

        // Order matters: the blink animations exist before the first tick, and bottomLayout is
        // found before the icon row starts.
        startScanRotation(view);   // 启动旋转扫描动画
        startIconAnimations();     // 启动病毒图标闪烁
        presenter.updateProgress();// 触发进度更新
        startAppIconAnimations();  // 底部应用图标切换
        loadNativeAd();
    }
    public final void startScanRotation(View view) {
        ImageView scanImg = view.findViewById(R.id.one_scan_ing_img);

        // 旋转 2 圈 (720度)
        ObjectAnimator scanRotation = ViewAnimations.createRotationAnimator(
                scanImg,
                0f,
                720f,
                7500 // 7.5秒
        );
        // The linear interpolator keeps the rotation at constant speed instead of easing in and
        // out.
        scanRotation.setInterpolator(new android.view.animation.LinearInterpolator());
        scanRotation.addListener(new RotationAnimatorListener(this));
        scanRotation.start();
        animators.add(scanRotation);
    }
}
