/*
 * Result screen that lists the scanned apps, all checked at first, in rows of three beneath a
 * header. It also shows the current battery level and a status that colors the top area. initView
 * turns the argument list into CheckedApp items and groups and wires the adapter. It then asks the
 * presenter for level and status, which return through showBatteryLevel and showStatus. Each tap
 * on a row cell flips one app and keeps selectedCount and the save button in step. The save button
 * stores the save time and hands only the checked apps to the activity.
 */
package app.battery.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.lib_battery.BatteryActivity;
import com.briveto.lib_battery.R;

import java.util.ArrayList;
import java.util.List;

import app.base.mvp.BaseMvpFragment;
import battery.adapter.BatteryAppAdapter;
import app.cpu.data.AppSource;
import battery.apps.CheckedApp;
import battery.apps.CheckedAppList;
import app.model2.AppInfo;
import app.prefs.BatteryTimePrefs;

public class BatteryResultFragment extends BaseMvpFragment<BatteryResultPresenter> implements BatteryFragmentView, View.OnClickListener {
    public RecyclerView resultList;
    public Button saveButton;
    public ArrayList<AppInfo> appList;
    /**
     * Flat list in scan order; groups holds these same CheckedApp objects, so a toggle made
     * through a group is what onClick reads here.
     */
    public List<CheckedApp> items = new ArrayList<>();
    public BatteryAppAdapter resultAdapter;
    /**
     * Adapter rows, each of up to three items, filled by buildGroups.
     */
    public List<CheckedAppList> groups = new ArrayList<>();
    public TextView batteryLevelText;//头部电池大小

    public TextView statusText;

    public TextView runningAppsText;

    public ConstraintLayout topLayout;

    /**
     * Count of checked items; it starts at the item count and moves by one per toggle.
     */
    public int selectedCount;

    /**
     * Splits items into rows of three by ceiling division; e.g. 7 items give 3 groups spanning
     * 0–3, 3–6 and 6–7.
     */
    public final void buildGroups(List<CheckedApp> items) {
        int groupCount = 0;
        if (items.size() % 3 == 0) {
            groupCount = items.size() / 3;
        } else {
            groupCount = items.size() / 3 + 1;
        }
        for (int i = 0; i < groupCount; i++) {
            int left = i * 3;
            int right = (i + 1) * 3;
            // Clamps the last group to the leftover items instead of running past the end.
            if (right > items.size()) {
                right = items.size();
            }
            CheckedAppList group = new CheckedAppList();
            // Copies the subList view into its own list, so the group no longer depends on the
            // backing list.
            List<CheckedApp> subList = new ArrayList<>();
            subList.addAll(items.subList(left, right));
            group.addAll(subList);
            groups.add(group);
        }
    }

    /**
     * Passes the app list in the arguments under the key data; onCreate reads it back, and
     * arguments are restored when the fragment is recreated.
     */
    public static BatteryResultFragment newInstance(AppSource list) {
        BatteryResultFragment mFragment = new BatteryResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list.getApps());
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public BatteryResultPresenter createPresenter() {
        return new BatteryResultPresenter();
    }

    public static BatteryAppAdapter getAdapter(BatteryResultFragment fragment) {
        return fragment.resultAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast must match the ArrayList stored by newInstance under the same key.
        appList = (ArrayList<AppInfo>) getArguments().getSerializable("data");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_result;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Wraps each AppInfo in a pre-checked CheckedApp, so every app starts selected and
     * selectedCount equals the list size.
     */
    public final void loadAppList() {
        if (appList.size() > 0) {
            if (appList != null) {
                for (AppInfo e : appList) {
                    CheckedApp deviceListApp = new CheckedApp();
                    deviceListApp.setChecked(true);
                    deviceListApp.setAppInfo(e);

                    items.add(deviceListApp);
                }
                selectedCount = items.size();
                buildGroups(items);
            }
        }
    }

    /**
     * Inflated against the RecyclerView without attaching it, so it gets the list's layout params
     * while the adapter adds it as a header.
     */
    public final View createHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View header = inflater.inflate(R.layout.head_battery_result_title, resultList, false);
        return header;
    }

    @SuppressLint("StringFormatMatches")
    public final void updateSaveButton() {
        runningAppsText.setText(getResources().getString(R.string.battery_result_content, selectedCount));
        if (selectedCount == 0) {
            saveButton.setBackground(getResources().getDrawable(R.drawable.shape_bottom_btn_bg_empty));
            saveButton.setClickable(false);
        } else {
            saveButton.setBackground(getResources().getDrawable(R.drawable.shape_bottom_btn_bg));
            saveButton.setClickable(true);
        }
    }

    /**
     * Flips one app and moves selectedCount by one; e.g. unchecking one of 7 leaves 6 with the
     * button active, while unchecking the last leaves 0 and disables it.
     */
    public final void toggleItem(int group, int child) {
        if (groups.get(group).getCheckedApps().get(child).getChecked()) {
            groups.get(group).getCheckedApps().get(child).setChecked(false);
            selectedCount = selectedCount - 1;
        } else {
            groups.get(group).getCheckedApps().get(child).setChecked(true);
            selectedCount = selectedCount + 1;
        }
        updateSaveButton();
    }

    /**
     * Static bridge for AppItemClickListener: position is the row index and index is the cell
     * within that row.
     */
    public static void toggleItem(BatteryResultFragment f, int position, int index) {
        f.toggleItem(position, index);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Items and groups must exist before the adapter is built over groups below.
        loadAppList();
        saveButton = (Button) view.findViewById(R.id.button_battery_saving);
        resultList = (RecyclerView) view.findViewById(R.id.recycler_battery_result);
        // The adapter shares the groups list, so flag changes show once the row is notified.
        resultAdapter = new BatteryAppAdapter(context, R.layout.item_battery, groups);
        batteryLevelText = (TextView) view.findViewById(R.id.text_battery_current);
        statusText = (TextView) view.findViewById(R.id.text_battery_status);
        runningAppsText = (TextView) view.findViewById(R.id.text_battery_running_apps);
        topLayout = (ConstraintLayout) view.findViewById(R.id.con_battery_result_top);
        // Both presenter calls come back into showBatteryLevel and showStatus, which use the views
        // bound just above, so they must follow those lookups.
        presenter.updateBatteryLevel();
        presenter.updateStatus(appList);
        // Initial count text; updateSaveButton keeps it current after each toggle.
        runningAppsText.setText(getResources().getString(R.string.battery_result_content, selectedCount));
        resultList.setAdapter(resultAdapter);
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        saveButton.setOnClickListener(this);
        // The header takes position 0, which is why AppItemClickListener refreshes position + 1;
        // setHeaderAndEmpty(true) keeps the header shown alongside an empty view.
        resultAdapter.addHeaderView(createHeaderView());
        resultAdapter.setHeaderAndEmpty(true);
        resultAdapter.setOnItemChildClickListener(new AppItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_battery_saving) {
            // Stored before navigating; BatteryHandler compares the current time against this
            // value.
            BatteryTimePrefs.setBatteryLastSaveTime();
            if (context instanceof BatteryActivity) {
                // Collects from the flat items list, whose objects are shared with groups, so
                // every toggle is reflected.
                List<CheckedApp> mlist = new ArrayList<>();
                for (CheckedApp checkedApp : items) {
                    if (checkedApp.getChecked()) {
                        mlist.add(checkedApp);
                    }
                }
                ((BatteryActivity) context).showResultList(mlist);//只需要获取所有选中的
            }
        }
    }

    @Override
    public void showBatteryLevel(int l) {
        // l is the percentage computed by the presenter, formatted into the current-battery
        // string.
        batteryLevelText.setText(getResources().getString(R.string.battery_result_current_battery, l));
    }

    @Override
    public void showStatus(String status) {
        // Only the exact safe string sets the status text and the safe top color; any other status
        // leaves those views as they are and applies only the alternate bar color.
        if (TextUtils.equals(status, context.getString(R.string.battery_result_status_safe))) {
            statusText.setText(status);
            topLayout.setBackgroundResource(R.color.battery_result_top_layout_safe_color);
            ((BatteryActivity) getActivity())
                    .applyStatusBarColor(R.color.battery_result_top_layout_safe_color,
                            Color.WHITE, R.string.battery_title_result, R.drawable.ic_arrow_back_white);
        } else {
            ((BatteryActivity) getActivity())
                    .applyStatusBarColor(R.color.battery_result_top_layout_color,
                            Color.WHITE, R.string.battery_title_result, R.drawable.ic_arrow_back_white);
        }
    }
}
