/*
 * Binds one AppInfo to the item_cpu row layout: the title from the app name, the icon looked up by
 * package name, and the check box mirroring the item's checked flag. It claims every item, so it
 * is the only row type its adapter needs.
 */
package app.cpu.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.cpu.R;

import app.model2.AppInfo;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;
import app.ui.util.AppInfoUtils;

public class CpuAppItemDelegate implements ItemViewDelegate<AppInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_cpu;
    }

    @Override
    public boolean isForViewType(AppInfo item, int position) {
        // Returning true unconditionally makes this delegate handle every position, whatever the
        // item holds.
        return true;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AppInfo appInfo, int position) {

        TextView title = (TextView) holder.getView(R.id.item_cpu_title);
        title.setText(appInfo.getAppName());

        ImageView icon = (ImageView) holder.getView(R.id.item_cpu_icon);

        // The icon is fetched by package name on every bind, using the row's own context.
        Drawable drawable = AppInfoUtils.getAppIcon(holder.getRootView().getContext(), appInfo.getPackageName());

        icon.setImageDrawable(drawable);

        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_cpu_check);

        // The check box only reflects the model's flag; toggling happens in the fragment's click
        // handler through the presenter, which flips the AppInfo and then triggers a full redraw.
        boolean isChecked = appInfo.isChecked();

        checkBox.setChecked(isChecked);

    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
