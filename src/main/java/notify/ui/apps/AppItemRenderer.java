/*
 * Binds each app row for a recycler adapter. It fills in the icon found from the package name, the
 * app name and a toggle image. It then attaches a fresh AppItemClickListener that carries the on
 * and off icons chosen here.
 */
package notify.ui.apps;

import app.global.AppContext;
import app.module.notify.data.model.NotifyAppItem;
import app.module.notify.util.PackageUtil;
import android.widget.ImageView;
import android.widget.TextView;

import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;
import com.module.notifymodule.R;

/**
 * Sole delegate for every row, since isForViewType always returns true. Rows take their own
 * click listener when bound, so the adapter adds none.
 */
public class AppItemRenderer implements ItemViewDelegate<NotifyAppItem> {
  /**
   * Read by each row's click listener at tap time, so setting it after binding still takes effect.
   * When it is null, a tap only flips the item and its icon.
   */
  public AppActionListener actionListener;
  /**
   * When true, rows use the lock and unlock images instead of the open and off images.
   */
  public boolean useLockIcons = false;

  public AppItemRenderer(boolean isLock) {
    useLockIcons = isLock;
  }

  @Override
  public boolean isForViewType(NotifyAppItem item, int position) {
    return true;
  }

  @Override
  public boolean isClickEnabled() {
    return false;
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.notify_app_item;
  }

  @Override
  public void convert(RecyclerViewHolder holder, NotifyAppItem app, int position) {
    int onIcon = useLockIcons ? R.mipmap.applock_item_lock : R.mipmap.notify_open;
    int offIcon = useLockIcons ? R.mipmap.applock_item_unlock : R.mipmap.notify_off;
    ((ImageView) holder.getView(R.id.notify_app_icon_img)).setImageDrawable(PackageUtil
        .getAppIcon(AppContext.instance.getApplication(), app.getPackageName()));
    ((TextView) holder.getView(R.id.notify_app_title_tv)).setText(app.getAppName());
    ((ImageView) holder.getView(R.id.notify_app_off_img)).setImageResource(app.isEnabled() ? onIcon : offIcon);
    // A new listener is made on every bind, since a recycled holder may now show a different item.
    holder.getRootView().setOnClickListener(new AppItemClickListener(this, app, holder, onIcon, offIcon));
  }

  public AppItemRenderer setActionListener(AppActionListener actionListener) {
    this.actionListener = actionListener;
    return this;
  }

  public interface AppActionListener {

    void onAppOpened(String packageName);

    void onAppClosed(String packageName);
  }
}
