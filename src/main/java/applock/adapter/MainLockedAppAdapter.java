/*
 * Binds each CommLockInfo to one row of the item_app_main layout. It sets the app name, shows the
 * checkbox image as selected when the app is locked, and sets the icon that the package manager
 * gives for the app.
 */
package applock.adapter;

import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.applockmodule.R;
import com.module.applockmodule.mvp.bean.CommLockInfo;

import java.util.List;

public class MainLockedAppAdapter extends BaseQuickAdapter<CommLockInfo, BaseViewHolder> {

    public MainLockedAppAdapter(@Nullable List<CommLockInfo> data) {
        super(R.layout.item_app_main, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CommLockInfo commLockInfo) {
        baseViewHolder.setText(R.id.text_name, commLockInfo.getAppName());
        ImageView checkbox = baseViewHolder.getView(R.id.checkbox);
        // The checkbox is an ImageView, so its selected state is what shows locked or unlocked
        // through the layout's drawable states.
        checkbox.setSelected(commLockInfo.isLocked());
        ApplicationInfo info = commLockInfo.getAppInfo();
        baseViewHolder.setImageDrawable(R.id.img_icon, mContext.getPackageManager().getApplicationIcon(info));
    }
}
