/*
 * Screen that lists apps in two sections, allowed and disturb, below a master switch; all
 * decisions go to a NotifyAppPresenter. initView finds the overlay mask and the recycler. initData
 * then inflates three header views: the switch and the two section containers, each section
 * holding its own nested recycler and adapter. The presenter starts on resume and stops on pause,
 * and fills the sections, mask and switch through the view methods below.
 */
package notify.ui.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.mvp.BaseMvpFragment;
import app.module.notify.data.model.NotifyAppItem;
import app.notify.core.NotifyStoreImpl;
import app.widget.adapter.recycler.wrapper.HeaderWrapperAdapter;
import com.module.notifymodule.R;

import java.util.ArrayList;
import java.util.List;

public class NotifyAppFragment extends BaseMvpFragment<NotifyAppPresenter> implements
    NotifyAppManagerView {

  public View switchItemView;
  public RecyclerView appRecycler;
  public FrameLayout maskLayout;
  /**
   * Wraps mainAppAdapter and places the switch and both sections in front of its rows as headers.
   */
  public HeaderWrapperAdapter mergeAdapter;
  public View allowAppItem;
  public View disturbAppItem;
  /**
   * Created with an empty list and no listener, and nothing here adds items to it, so the outer
   * list holds only the headers.
   */
  public AppSwitchAdapter mainAppAdapter;
  public AppSwitchAdapter allowAppAdapter;
  public AppSwitchAdapter disturbAppAdapter;

  public static NotifyAppFragment newInstance() {
    return new NotifyAppFragment();
  }

  /**
   * Package-private accessors let the listener classes in this package reach the presenter and the
   * context.
   */
  NotifyAppPresenter getAppPresenter() {
    return presenter;
  }

  Context getHostContext() {
    return context;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clearing the presenter's subscriptions stops any app load still running once the screen
    // leaves the foreground.
    presenter.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume re-checks notification access, refreshes the switch and reloads both sections.
    presenter.start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.notify_app_fragment;
  }

  @Override
  public void initData() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    appRecycler.setLayoutManager(layoutManager);
    mainAppAdapter = new AppSwitchAdapter(context, new ArrayList<NotifyAppItem>(), false, null);
    // Headers are inflated with the recycler as parent for layout params but not attached, because
    // the wrapper adapter adds them.
    switchItemView = LayoutInflater.from(context).inflate(R.layout.notify_switch_item,
        appRecycler, false);
    initSwitch();
    allowAppItem = LayoutInflater.from(context).inflate(R.layout.notify_app_switch_item,
        appRecycler, false);
    initAllowSection();
    disturbAppItem = LayoutInflater.from(context).inflate(R.layout.notify_app_switch_item,
        appRecycler, false);
    initDisturbSection();

    // Headers appear in the order they are added: switch, then allowed apps, then disturb apps.
    mergeAdapter = new HeaderWrapperAdapter(mainAppAdapter);
    mergeAdapter.addHeaderView(switchItemView);
    mergeAdapter.addHeaderView(allowAppItem);
    mergeAdapter.addHeaderView(disturbAppItem);

    appRecycler.setAdapter(mergeAdapter);
  }

  public final void initDisturbSection() {
    // The section starts hidden, both its root and its inner layout, until showDisturbApps
    // receives a non-empty list.
    disturbAppItem.setVisibility(View.GONE);
    disturbAppItem.findViewById(R.id.notify_app_switch_layout).setVisibility(View.GONE);
    TextView titleTv = disturbAppItem.findViewById(R.id.notify_app_switch_title_tv);
    RecyclerView recyclerView = disturbAppItem.findViewById(R.id.notify_app_switch_recycler);
    titleTv.setText(R.string.notify_disturb_app);
    // Only the disturb title gets the description color; the allowed title keeps its layout color.
    titleTv.setTextColor(ContextCompat.getColor(context, R.color.common_description_color));
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    disturbAppAdapter = new AppSwitchAdapter(context, new ArrayList<NotifyAppItem>(), false,
        new DisturbAppListener(this));
    recyclerView.setAdapter(disturbAppAdapter);
  }

  public final void initAllowSection() {
    allowAppItem.setVisibility(View.GONE);
    allowAppItem.findViewById(R.id.notify_app_switch_layout).setVisibility(View.GONE);
    TextView titleTv = allowAppItem.findViewById(R.id.notify_app_switch_title_tv);
    RecyclerView recyclerView = allowAppItem.findViewById(R.id.notify_app_switch_recycler);
    titleTv.setText(R.string.notify_allow_app);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    allowAppAdapter = new AppSwitchAdapter(context, new ArrayList<NotifyAppItem>(), false,
        new AllowAppListener(this));
    recyclerView.setAdapter(allowAppAdapter);
  }

  public final void initSwitch() {
    SwitchCompat mSwitch = switchItemView.findViewById(R.id.notify_app_manager_switch);
    mSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    // The touch listener sees each touch before the switch and returns false, so the switch still
    // handles it. While the switch is not clickable, only the listener's settings redirect takes
    // effect.
    mSwitch.setOnTouchListener(new SwitchTouchListener(this));
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void initView(View root) {
    super.initView(root);
    maskLayout = root.findViewById(R.id.notify_app_manager_mask_layout);
    appRecycler = root.findViewById(R.id.notify_app_manager_recycler);
    // The mask blocks touches on the list only while the feature switch is off.
    maskLayout.setOnTouchListener(new MaskTouchListener(this));
  }

  @Override
  public void setAppListVisible(boolean show) {
    // true hides the loading indicator and false shows it.
    if (show) {
      hideLoading();
    } else {
      showLoading();
    }
  }

  @Override
  public void setSwitchClickable(boolean clickable) {
    SwitchCompat mSwitch = switchItemView.findViewById(R.id.notify_app_manager_switch);
    mSwitch.setClickable(clickable);
  }

  @Override
  public void showAllowApps(List<NotifyAppItem> appList) {
    // An empty list hides the whole section but does not clear its adapter, so the previous rows
    // remain inside it.
    if (appList.size() > 0) {
      allowAppItem.setVisibility(View.VISIBLE);
      allowAppItem.findViewById(R.id.notify_app_switch_layout).setVisibility(View.VISIBLE);
      allowAppAdapter.updateApps(appList);
      // The outer wrapper is notified too, so it rebinds its header rows after the section's
      // content changes.
      mergeAdapter.notifyDataSetChanged();
    } else {
      allowAppItem.setVisibility(View.GONE);
      allowAppItem.findViewById(R.id.notify_app_switch_layout).setVisibility(View.GONE);
    }
  }

  @Override
  public void setMaskVisible(boolean visible) {
    maskLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public NotifyAppPresenter createPresenter() {
    // Each presenter gets its own store built from this fragment's context.
    return new NotifyAppPresenter(new NotifyStoreImpl(context), this);
  }

  @Override
  public void showDisturbApps(List<NotifyAppItem> appList) {
    if (appList.size() > 0) {
      disturbAppItem.setVisibility(View.VISIBLE);
      disturbAppItem.findViewById(R.id.notify_app_switch_layout).setVisibility(View.VISIBLE);
      disturbAppAdapter.updateApps(appList);
      mergeAdapter.notifyDataSetChanged();
    } else {
      disturbAppItem.setVisibility(View.GONE);
      disturbAppItem.findViewById(R.id.notify_app_switch_layout).setVisibility(View.GONE);
    }
  }

  @Override
  public void setSwitchChecked(boolean isChecked) {
    SwitchCompat mSwitch = switchItemView.findViewById(R.id.notify_app_manager_switch);
    mSwitch.setChecked(isChecked);
  }
}
