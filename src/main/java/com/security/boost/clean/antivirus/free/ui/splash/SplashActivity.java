/*
 * Runs one of two launch paths. On the first launch, agreement links and a start button slide into
 * view, and the button works only while the checkbox is ticked. Pressing it opens MainActivity and
 * records that the first launch is done. On later launches it loads a splash interstitial with a
 * SplashAdCallback and counts down one tick per second through the WeakHandler. It leaves when the
 * count hits zero or a requestExit message arrives. Both exits go through enterMainActivity, which
 * shows the ad if it has loaded and otherwise opens MainActivity and finishes.
 */
package com.security.boost.clean.antivirus.free.ui.splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.ui.MainActivity;
import com.briveto.baselibrary.base.BaseActivity;
import com.briveto.baselibrary.widget.UnderLineTextView;

import app.ads.ActivityHelper;
import app.ads.mediation.InterstitialAdFactory;
import app.prefs.AdConfigStore;
import app.splash.SplashAdCallback;
import app.ui.util.IntentUtils;
import app.ui.util.ResourceUtils;
import app.util.MessageListener;
import app.util.WeakHandler;
import ads.mediation.ad.Ad;

public class SplashActivity extends BaseActivity implements MessageListener {
    public Ad interstitialAd;
    public CheckBox agreeCheckBox;
    public LinearLayout agreeLayout;
    public TextView startView;
    public UnderLineTextView privacyUrlView;
    public UnderLineTextView userUrlView;
    /**
     * These are constant variables, so they can serve as switch case labels: requestStart is one
     * countdown tick and requestExit leaves at once.
     */
    public final int requestStart = 100;
    public final int requestExit = 101;

    /**
     * Eight ticks one second apart mean a later launch reaches MainActivity about 8 s after
     * onCreate, unless requestExit comes first.
     */
    public int countdown = 8;
    public WeakHandler handler2 = new WeakHandler(this);

    /**
     * Gives code outside the instance the handler, so it can post requestStart or requestExit to
     * this activity.
     */
    public static WeakHandler getHandler(SplashActivity activity) {
        return activity.handler2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.initActivity(this);
        agreeCheckBox = findViewById(R.id.checkbox_agree);
        agreeLayout = findViewById(R.id.lin_agree);
        startView = findViewById(R.id.text_start);
        privacyUrlView = findViewById(R.id.privacy_url);
        userUrlView = findViewById(R.id.user_url);
        if (AdConfigStore.isSplashFirst()) {
            startAnimations();
            agreeLayout.setVisibility(View.VISIBLE);
            startView.setVisibility(View.VISIBLE);
            privacyUrlView.setOnClickListener(v -> IntentUtils.openUri(SplashActivity.this, Uri.parse(ResourceUtils.getString(this, R.string.privacy_url))));
            userUrlView.setOnClickListener(v -> IntentUtils.openUri(SplashActivity.this, Uri.parse((ResourceUtils.getString(this, R.string.user_url)))));
            startView.setOnClickListener(v -> {
                enterMainActivity();
                // Recorded only after the press, so quitting before agreeing shows the agreement
                // screen again next time.
                AdConfigStore.markSplashNotFirst();
                finish();
            });
            // Syncs the button with the checkbox's starting state, because the change listener
            // fires only on later changes. It runs after setOnClickListener, which makes a view
            // clickable.
            updateStartButton(agreeCheckBox.isChecked());
            agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                updateStartButton(isChecked);
            });
        } else {
            interstitialAd = InterstitialAdFactory.createAdLoader(this, R.array.splash_inter);
            interstitialAd.setListener(new SplashAdCallback(this));
            interstitialAd.loadAd();
            // The first tick is due one second after creation, and each tick schedules the next.
            handler2.sendEmptyMessageDelayed(requestStart, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the loader and nulling the field stops enterMainActivity from trying to show
        // an ad after destroy.
        if (interstitialAd != null) {
            interstitialAd.destroyLoader();
            interstitialAd = null;
        }
        // Pending ticks are removed so that no delayed message calls enterMainActivity on a
        // destroyed activity.
        if (handler2 != null) {
            handler2.removeMessages(requestStart);
            handler2.removeMessages(requestExit);
        }
    }

    /**
     * The button's background and clickability follow the checkbox, so the start click fires only
     * while it is ticked.
     */
    public final void updateStartButton(boolean isChecked) {
        if (isChecked) {
            startView.setBackground(getResources().getDrawable(R.drawable.background_start));
            startView.setClickable(true);
        } else {
            startView.setBackground(getResources().getDrawable(R.drawable.background_start_unchecked));
            startView.setClickable(false);
        }
    }


    public final void startAnimations() {

        // Both views start 300 px below their resting place and rise to 0 together over 2 s; the
        // animators are also added to the inherited animators and animatorSets collections.
        ObjectAnimator textStart = ObjectAnimator.ofFloat(startView, "translationY", new float[]{300, 0});
        ObjectAnimator linPrivacy = ObjectAnimator.ofFloat(agreeLayout, "translationY", new float[]{300, 0});
        animators.add(textStart);
        animators.add(linPrivacy);

        AnimatorSet set = new AnimatorSet();
        animatorSets.add(set);
        set.setDuration(2000);
        set.playTogether(textStart, linPrivacy);
        set.start();

    }

    public final void enterMainActivity() {
        // When the ad is ready it is shown instead of navigating here; otherwise the app goes
        // straight to MainActivity.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto(null);
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onMessageReceived(Message msg) {
        switch (msg.what) {
            case requestStart:
                // The count is decremented before the check, so starting from 8 the eighth tick
                // reaches 0 and enters the app.
                countdown--;
                if (countdown == 0) {
                    enterMainActivity();
                } else {
                    handler2.sendEmptyMessageDelayed(requestStart, 1000L);
                }
                break;
            case requestExit:
                enterMainActivity();
                break;
            default:
                break;
        }
    }

}
