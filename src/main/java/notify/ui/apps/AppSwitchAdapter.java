/*
 * Recycler adapter for one section of app rows. A single AppItemRenderer draws the rows and
 * forwards each toggle to the given listener.
 */
package notify.ui.apps;

import android.content.Context;

import app.module.notify.data.model.NotifyAppItem;
import d.t.c.recycler.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppSwitchAdapter extends BaseRecyclerAdapter<NotifyAppItem> {

  public AppSwitchAdapter(Context context, List<NotifyAppItem> appItems, boolean isLock,
      AppItemRenderer.AppActionListener actionListener) {
    // The list is copied, so later changes to the caller's list do not reach the adapter.
    super(new ArrayList<>(appItems));
    AppItemRenderer renderer = new AppItemRenderer(isLock);
    renderer.setActionListener(actionListener);
    addItemDelegate(renderer);
  }

  public void updateApps(List<NotifyAppItem> list) {
    items.clear();
    items.addAll(list);
    notifyDataSetChanged();
  }
}
