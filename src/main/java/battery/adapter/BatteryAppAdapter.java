/*
 * BaseQuickAdapter subclass where each list item is a CheckedAppList shown across three fixed
 * slots. The parallel IMAGES and CHECKS arrays name a slot's views by index, and convert fills or
 * hides every slot on each bind.
 */
package battery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.briveto.lib_battery.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ui.util.AppInfoUtils;
import battery.apps.CheckedApp;
import battery.apps.CheckedAppList;

/**
 * Binds a row of up to three apps: icon and check box per slot; empty slots are hidden. Taps on
 * an icon or a check box reach the child click listener.
 */
public class BatteryAppAdapter extends BaseQuickAdapter<CheckedAppList, BaseViewHolder> {
    private static final int[] IMAGES = {R.id.image_item_battery0, R.id.image_item_battery1, R.id.image_item_battery2};
    private static final int[] CHECKS = {R.id.checkbox_item_battery0, R.id.checkbox_item_battery1, R.id.checkbox_item_battery2};
    public final Context context;

    public BatteryAppAdapter(Context context, int layoutResId, List<CheckedAppList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckedAppList item) {
        List<CheckedApp> apps = item.getCheckedApps();
        // Only three slots exist, so apps past the third are not shown; two apps leave slot 2
        // hidden.
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = helper.getView(IMAGES[i]);
            CheckBox check = helper.getView(CHECKS[i]);
            boolean used = i < apps.size();
            // INVISIBLE rather than GONE keeps the empty slot's space so columns line up across
            // rows; a hidden slot keeps old content from a recycled holder but cannot be seen.
            image.setVisibility(used ? View.VISIBLE : View.INVISIBLE);
            check.setVisibility(used ? View.VISIBLE : View.INVISIBLE);
            if (used) {
                image.setImageDrawable(AppInfoUtils.getAppIcon(context, apps.get(i).getAppInfo().getPackageName()));
                check.setChecked(apps.get(i).getChecked());
            }
            helper.addOnClickListener(IMAGES[i], CHECKS[i]);
        }
    }
}
