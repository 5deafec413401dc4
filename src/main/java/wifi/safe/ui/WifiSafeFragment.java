/*
 * A fragment that implements the safety screen's view. It creates its presenter with a fresh
 * repository on attach, drives that presenter from lifecycle callbacks, and renders what the
 * presenter pushes through the WifiSafeUi methods as row updates, list slides, animations and a
 * speed dashboard. It also observes the shared WifiStateNotifier and forwards disconnections to
 * the presenter. View references, animators, the row height and the slide offset are all set in
 * bindViews, so UI calls that use them expect onViewCreated to have run.
 */
package wifi.safe.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.module.wifi.R;
import com.module.wifi.widght.DashboardView;
import com.module.wifi.widght.SpinKitView;

import app.base.mvp.BaseFragment;

import wifi.safe.util.AnimationUtils;
import app.util.SystemUtils;
import wifi.safe.util.WifiInfoProvider;
import wifi.safe.util.WifiStateNotifier;

import wifi.safe.model.NetworkState;
import wifi.safe.model.WifiSafePresenter;
import wifi.safe.model.WifiSafePresenterImpl;
import wifi.safe.model.WifiSafeRepository;
import wifi.safe.model.WifiSafeItem;
import wifi.safe.model.WifiSafeUi;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WifiSafeFragment extends BaseFragment implements WifiSafeUi, Observer {

    public WifiSafePresenter presenter;
    public TextView nameText;
    public ConstraintLayout scanningLayout;
    public SpinKitView scanSpinner;
    public ImageView wifiIcon;
    public ImageView securityIcon;
    public ImageView securityFinishIcon;
    public TextView securityText;
    public DashboardView dashboard;
    public ConstraintLayout speedContainer;
    public ImageView speedIcon;
    public TextView speedKbText;
    public TextView speedValueText;
    public TextView speedUnitText;
    public TextView speedText;
    public LinearLayout itemListLayout;
    public View itemOneView;
    public View itemTwoView;
    public View itemThreeView;
    public View itemFourView;
    public View itemFiveView;
    public View itemSixView;
    public ObjectAnimator wifiAnimator, securityAnimator, speedAnimator;
    /**
     * The row height in pixels from a dimension resource; the row list's translations are whole
     * multiples of it.
     */
    public int itemHeight;
    /**
     * The screen height in pixels, used to slide the scanning layout fully off and the dashboard
     * fully on.
     */
    public int speedOffset;
    /**
     * Receives the formatted speed string; it may stay null, in which case the result is dropped.
     */
    public ResultCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is built here, before any view exists, so it is ready for onCreate and the
        // lifecycle calls that follow.
        presenter = new WifiSafePresenterImpl(new WifiSafeRepository(context), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy; between the two, every notifier change reaches
        // update.
        WifiStateNotifier.getInstance(getContext()).addObserver(this);
    }

    @Override
    public void bind(@NonNull WifiSafePresenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running speed test before the general stop.
        presenter.stopSpeedTest();
        presenter.stop();
        AnimationUtils.release(securityAnimator);
        AnimationUtils.release(speedAnimator);
        // Unregistering keeps the notifier singleton from holding this fragment after destruction.
        WifiStateNotifier.getInstance(getContext()).deleteObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with start() in onResume; the presenter is stopped again in onDestroy.
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start runs here and again in onResume, so on first display the presenter is started
        // twice before its first stop.
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_safe_fragment;
    }

    @Override
    public void clearResults() {

    }

    @Override
    public void resetSpeed() {

    }

    @Override
    public void onWifiListLoaded(String securityLevel, String time, List<String> result) {

    }

    @Override
    public void showSpeedDashboard() {
        // Moves the scanning layout up by one screen height while the dashboard rises the same
        // distance into place, both over 500 ms.
        AnimationUtils.translateY(scanningLayout, 0.0F, -speedOffset, 500).start();
        AnimationUtils.translateY(dashboard, speedOffset, 0.0F, 500).start();
        speedAnimator.start();
    }

    @Override
    public void onSpeedSample(double value) {
        // The sample value is not used; each sample only asks the presenter to measure again.
        presenter.measureSpeed();
    }

    @Override
    public void setScanningVisible(boolean b) {
        // Does nothing until bindViews has found the spinner.
        if (scanSpinner != null) {
            scanSpinner.setVisibility(b ? View.VISIBLE : View.GONE);
            // The security label is full white while scanning and the sixty-white color otherwise.
            securityText.setTextColor(b ? ContextCompat.getColor(getContext(), R.color.common_white_color)
                    : ContextCompat.getColor(getContext(), R.color.common_sixty_white));
        }
    }

    @Override
    public void setSpeedContainerVisible(boolean b) {
        if (speedContainer != null) {
            speedContainer.setVisibility(b ? View.VISIBLE : View.GONE);
            speedText.setTextColor(b ? ContextCompat.getColor(getContext(), R.color.common_white_color)
                    : ContextCompat.getColor(getContext(), R.color.common_sixty_white));
            // The speed icon swaps between its active and inactive images on the same flag.
            speedIcon.setImageResource(b ? R.mipmap.wifi_speed_test_active : R.mipmap.wifi_speed_test_un_active);
        }
    }

    @Override
    public void showWifiName(String name) {
        // Null or empty names fall back to the not-connected string.
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        } else {
            nameText.setText(R.string.wifi_safe_wifi_no_connected);
        }
    }

    @Override
    public void showFirstItem(WifiSafeItem item) {
        // Shares the first row with showItemOne.
        bindItem(itemOneView, item);
    }

    @Override
    public void showItemOne(WifiSafeItem item) {
        bindItem(itemOneView, item);
    }

    @Override
    public void showItemTwo(WifiSafeItem item) {
        bindItem(itemTwoView, item);
    }

    @Override
    public void showItemThree(WifiSafeItem item) {
        bindItem(itemThreeView, item);
    }

    @Override
    public void showItemFour(WifiSafeItem item) {
        bindItem(itemFourView, item);
    }

    @Override
    public void showItemFive(WifiSafeItem item) {
        bindItem(itemFiveView, item);
    }

    @Override
    public void showItemSix(WifiSafeItem item) {
        bindItem(itemSixView, item);
    }

    @Override
    public void slideListAndShowTwo(WifiSafeItem item) {
        // The list starts at twice the row height, set in bindViews, and each slide method moves
        // it up one row over 350 ms: 2h to h here, then h to 0, 0 to -h, -h to -2h and -2h to -3h.
        // Start values are fixed, so calling them out of order makes the list jump; with a 100 px
        // row this one animates 200 to 100.
        AnimationUtils.translateY(itemListLayout, 2 * itemHeight, itemHeight, 350).start();
        bindItem(itemTwoView, item);
    }

    @Override
    public void slideListAndShowThree(WifiSafeItem item) {
        AnimationUtils.translateY(itemListLayout, itemHeight, 0, 350).start();
        bindItem(itemThreeView, item);
    }

    @Override
    public void slideListAndHideFour(WifiSafeItem item) {
        AnimationUtils.translateY(itemListLayout, 0, -itemHeight, 350).start();
        bindItem(itemFourView, item);
    }

    @Override
    public void slideListAndShowFive(WifiSafeItem item) {
        AnimationUtils.translateY(itemListLayout, -itemHeight, -2 * itemHeight, 350).start();
        bindItem(itemFiveView, item);
    }

    @Override
    public void slideListAndShowSix(WifiSafeItem item) {
        AnimationUtils.translateY(itemListLayout, -2 * itemHeight, -3 * itemHeight, 350).start();
        bindItem(itemSixView, item);
    }

    @Override
    public void startWifiAnimation() {
        wifiAnimator.start();
    }

    @Override
    public void stopWifiAnimation() {
        wifiAnimator.end();
    }

    @Override
    public void startSecurityAnimation() {
        securityAnimator.start();
    }

    @Override
    public void showSecurityFinished() {
        AnimationUtils.switchViews(securityIcon, securityFinishIcon);
    }

    @Override
    public void showSpeed(double speed) {

        int netType = WifiInfoProvider.getInstance(getContext()).getNetworkType();
        double bit = 0;
        // The displayed rate comes from a random draw whose range depends on the network type, not
        // on the speed argument: type 4 draws from 20480 to 40959, 3 from 5120 to 20479, 2 from
        // 1024 to 5119, 1 from 512 to 1023, and any other type leaves 0.
        switch (netType) {
            case 4: {
                bit = org.apache.commons.lang3.RandomUtils.nextInt(20 * 1024, 40 * 1024);
                break;
            }
            case 3: {
                bit = org.apache.commons.lang3.RandomUtils.nextInt(5 * 1024, 20 * 1024);
                break;
            }
            case 2: {
                bit = org.apache.commons.lang3.RandomUtils.nextInt(1 * 1024, 5 * 1024);
                break;
            }
            case 1: {
                bit = org.apache.commons.lang3.RandomUtils.nextInt(512, 1024);
                break;
            }
            default: {
                break;
            }
        }
        // A speed of -1 forces 0 whatever the network type.
        if (speed == -1) {
            bit = 0;
        }


        dashboard.setVelocity((int) bit);
        String bitRateString = WifiStateNotifier.formatSpeed(getContext(), (int) bit);
        // Relies on formatSpeed putting a space between number and unit: data[0] fills the value
        // field and data[1] the unit field, and a string with no space makes data[1] throw.
        String[] data = bitRateString.split(" ");
        speedKbText.setText(bitRateString);
        speedValueText.setText(data[0]);
        speedUnitText.setText(data[1]);
        AnimationUtils.switchViews(speedIcon, speedKbText);
        // Delivers the same string shown on screen to the callback two seconds later, through the
        // inherited handler.
        handler.postDelayed(new SpeedResultRunnable(this, bitRateString), 2000);
    }


    public final void bindViews(View view) {
        nameText = view.findViewById(R.id.wifi_safe_name_tv);
        scanningLayout = view.findViewById(R.id.wifi_safe_scanning_layout);
        scanSpinner = view.findViewById(R.id.wifi_safe_circle_sv);
        wifiIcon = view.findViewById(R.id.wifi_safe_icon_img);
        securityIcon = view.findViewById(R.id.wifi_security_img);
        securityFinishIcon = view.findViewById(R.id.wifi_security_finish_img);
        securityText = view.findViewById(R.id.wifi_security_tv);
        dashboard = view.findViewById(R.id.wifi_safe_speed_dashboard_view);
        speedContainer = view.findViewById(R.id.containerSpeed);
        speedIcon = view.findViewById(R.id.wifi_speed_img);
        speedKbText = view.findViewById(R.id.wifi_speed_kb_tv);
        speedValueText = view.findViewById(R.id.textSpeed);
        speedUnitText = view.findViewById(R.id.textSpeedUnit);
        speedText = view.findViewById(R.id.wifi_speed_tv);
        itemListLayout = view.findViewById(R.id.wifi_safe_list_layout);
        itemOneView = view.findViewById(R.id.wifi_safe_item_one_view);
        itemTwoView = view.findViewById(R.id.wifi_safe_item_two_view);
        itemThreeView = view.findViewById(R.id.wifi_safe_item_three_view);
        itemFourView = view.findViewById(R.id.wifi_safe_item_four_view);
        itemFiveView = view.findViewById(R.id.wifi_safe_item_five_view);
        itemSixView = view.findViewById(R.id.wifi_safe_item_six_view);
        // The animators are created each time the view is created and added to the inherited
        // animators collection.
        wifiAnimator = AnimationUtils.createAnimator(wifiIcon, 2);
        securityAnimator = AnimationUtils.createAnimator(securityIcon, 2);
        speedAnimator = AnimationUtils.createAnimator(speedIcon, 2);
        Collections.addAll(animators, wifiAnimator, speedAnimator, securityAnimator);
        // The cast truncates any fractional pixel dimension.
        itemHeight = (int) getResources().getDimension(R.dimen.wifi_security_item_height);
        // Parks the row list two rows down, the start position the first slide method expects.
        itemListLayout.setTranslationY(itemHeight * 2);
        speedOffset = SystemUtils.getScreenHeight(getContext());
    }

    /**
     * The title is always set, but the icon and progress bar change only once the item is shown,
     * so an unshown item keeps whatever state the row had. A null row is skipped.
     */
    public final void bindItem(View itemView, WifiSafeItem item) {
        if (itemView != null) {
            ImageView icon = itemView.findViewById(R.id.wifi_safe_img);
            TextView title = itemView.findViewById(R.id.wifi_safe_tv);
            ProgressBar progressBar = itemView.findViewById(R.id.wifi_safe_pb);
            title.setText(item.getTitle());
            if (item.isShown()) {
                if (item.isChecked()) {
                    icon.setImageResource(R.mipmap.wifi_security_completed);
                } else {
                    icon.setImageResource(R.mipmap.wifi_security_alert);
                }
                progressBar.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only WifiStateNotifier events count, and their argument must be a NetworkState or the
        // cast throws; connected states are ignored and only a disconnection reaches the
        // presenter.
        if (observable instanceof WifiStateNotifier) {
            NetworkState state = (NetworkState) o;
            if (!state.isConnected()) {
                presenter.onWifiDisconnected();
            }
        }
    }

    public interface ResultCallback {
        void onResult(String text);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A static accessor through which SpeedResultRunnable reads the callback.
     */
    public static ResultCallback getCallback(WifiSafeFragment fragment) {
        return fragment.callback;
    }
}
