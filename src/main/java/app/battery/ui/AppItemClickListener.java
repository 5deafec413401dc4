/*
 * Maps taps on a row's icon or checkbox to one of that row's three apps, toggles it in the
 * fragment, then redraws the row.
 */
package app.battery.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briveto.lib_battery.R;

/**
 * 点击事件
 */
public class AppItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BatteryResultFragment fragment;

    public AppItemClickListener(BatteryResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is the row (group) index; the tapped view's id picks child 0, 1 or 2 within
        // that row.
        if (view.getId() == R.id.image_item_battery0 || view.getId() == R.id.checkbox_item_battery0) {
            BatteryResultFragment.toggleItem(fragment, position, 0);
        } else if (view.getId() == R.id.image_item_battery1 || view.getId() == R.id.checkbox_item_battery1) {
            BatteryResultFragment.toggleItem(fragment, position, 1);
        } else if (view.getId() == R.id.image_item_battery2 || view.getId() == R.id.checkbox_item_battery2) {
            BatteryResultFragment.toggleItem(fragment, position, 2);
        }
        // The adapter's header sits at position 0, so data row 2 is redrawn at adapter position 3.
        BatteryResultFragment.getAdapter(fragment).notifyItemChanged(position + 1);//加上头部view占的位置
    }
}
