/*
 * Binds each CommLockInfo to one row of the item_app layout: the app name goes into the text view,
 * the checkbox image is shown selected when the app is locked, and the icon comes from the package
 * manager.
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

public class LockedAppAdapter extends BaseQuickAdapter<CommLockInfo, BaseViewHolder> {

    public LockedAppAdapter(@Nullable List<CommLockInfo> data) {
        super(R.layout.item_app, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CommLockInfo commLockInfo) {
        baseViewHolder.setText(R.id.text_name, commLockInfo.getAppName());
        ImageView checkbox = baseViewHolder.getView(R.id.checkbox);
        checkbox.setSelected(commLockInfo.isLocked());
        ApplicationInfo info = commLockInfo.getAppInfo();
        // mContext comes from BaseQuickAdapter, and the icon is loaded from the app's
        // ApplicationInfo again each time a row is bound or rebound.
        baseViewHolder.setImageDrawable(R.id.img_icon, mContext.getPackageManager().getApplicationIcon(info));
    }
}
