/*
 * Handles a tap on one app row. It flips the shared item's enabled flag in place, tells the
 * renderer's action listener the new state, and swaps the row's toggle image to the matching icon.
 * The item stays in its current section until loadApps rebuilds the sections from the store.
 */
package notify.ui.apps;

import android.view.View;
import android.widget.ImageView;

import app.module.notify.data.model.NotifyAppItem;
import d.t.c.recycler.holder.RecyclerViewHolder;
import com.module.notifymodule.R;

public class AppItemClickListener implements View.OnClickListener {
  public final NotifyAppItem app;
  public final RecyclerViewHolder holder;
  public final int offIconRes;
  public final int onIconRes;
  public final AppItemRenderer renderer;

  public AppItemClickListener(AppItemRenderer renderer, NotifyAppItem app, RecyclerViewHolder holder,
      int onIcon,
      int offIcon) {
    this.renderer = renderer;
    this.app = app;
    this.holder = holder;
    onIconRes = onIcon;
    offIconRes = offIcon;
  }

  @Override
  public void onClick(View view) {
    // The flag is flipped first, so the check below sees the new state: a disabled item becomes
    // enabled and reports onAppOpened.
    app.setEnabled(!app.isEnabled());
    if (app.isEnabled()) {
      if (renderer.actionListener != null) {
        renderer.actionListener.onAppOpened(app.getPackageName());
      }
      ((ImageView) holder.getView(R.id.notify_app_off_img)).setImageResource(onIconRes);
    } else {
      if (renderer.actionListener != null) {
        renderer.actionListener.onAppClosed(app.getPackageName());
      }
      ((ImageView) holder.getView(R.id.notify_app_off_img)).setImageResource(offIconRes);
    }
  }
}
