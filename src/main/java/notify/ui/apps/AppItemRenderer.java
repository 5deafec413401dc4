package notify.ui.apps;

import app.global.AppContext;
import app.modules.notify.data.model.NotifyAppItem;
import app.modules.notify.util.PackageUtil;
import app.widget.adapter.recycler.base.ItemDelegate;
import app.widget.adapter.recycler.base.RecyclerViewHolder;
import com.module.notifymodule.R;

/**
 * Sole delegate for every row, since matchesItem always returns true.
 */
public class AppItemRenderer implements ItemDelegate<NotifyAppItem> {
  public AppActionListener actionListener;
  public boolean useLockIcons = false;

  public AppItemRenderer(boolean isLock) {
    useLockIcons = isLock;
  }

  @Override
  public boolean matchesItem(NotifyAppItem item, int position) {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.notify_app_item;
  }

  @Override
  public void bindItem(RecyclerViewHolder holder, NotifyAppItem app, int position) {
    int onIcon = useLockIcons ? R.mipmap.applock_item_lock : R.mipmap.notify_open;
    int offIcon = useLockIcons ? R.mipmap.applock_item_unlock : R.mipmap.notify_off;
    holder.setImageDrawable(R.id.notify_app_icon_img, PackageUtil
        .getAppIcon(AppContext.Companion.getApplication(), app.getPackageName()));
    holder.setText(R.id.notify_app_title_tv, app.getAppName());
    holder.setImageResource(R.id.notify_app_off_img, app.isEnabled() ? onIcon : offIcon);
    // A fresh listener is set on every bind, so a recycled view always acts on the item it now
    // shows.
    holder.getItemView().setOnClickListener(new AppItemClickListener(this, app, holder, onIcon, offIcon));
  }

  /**
   * Returns this for chaining. The listener is read at click time, so setting it after binding
   * still applies.
   */
  public AppItemRenderer setActionListener(AppActionListener actionListener) {
    this.actionListener = actionListener;
    return this;
  }

  public interface AppActionListener {

    void onAppOpened(String packageName);

    void onAppClosed(String packageName);
  }
}
