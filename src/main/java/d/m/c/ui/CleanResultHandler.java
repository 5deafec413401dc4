/*
 * Receives boost items from BoostSource, passes them to the activity and gives the junk manager a
 * result built from them. Items cached in CleanCache take priority over the delivered list and are
 * used only once.
 */
package d.m.c.ui;

import com.module.clean.R;
import com.module.clean.mvp.model.BoostItem;
import com.module.clean.ui.CleanActivity;

import app.ui.util.AppInfoUtils;

import d.m.c.cache.CleanCache;
import d.m.c.util.BoostSource;
import d.m.c.util.ResultBuilder;

import java.util.List;

public class CleanResultHandler implements BoostSource.Listener {
    public final CleanActivity activity;

    public CleanResultHandler(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBoostItems(List<BoostItem> excludeIcon) {
        // A lone entry equal to a BoostItem built from the fixed package string becomes type 2
        // with the memory-junk label, the unknown package name and that name's icon; the match
        // depends on BoostItem.equals.
        if (excludeIcon.size() == 1 && excludeIcon.contains(new BoostItem("com.module.clean"))) {
            BoostItem item = excludeIcon.get(0);
            item.setType(2);
            item.setLabel(activity.getString(R.string.clean_memory_junk));
            item.setPackageName(activity.getString(R.string.clean_unknown));
            item.setIcon(AppInfoUtils.getAppIcon(activity, activity.getString(R.string.clean_unknown)));
        }
        List<BoostItem> cachedBoostItems = CleanCache.cachedBoostItems;
        // If the cache holds items, they fully replace the delivered list, including any entry
        // relabelled above.
        if (cachedBoostItems != null && !cachedBoostItems.isEmpty()) {
            activity.onBoostItemsLoaded(cachedBoostItems);
            activity.junkManager.update(ResultBuilder.build(cachedBoostItems));
            // The size is reset and the list cleared after use, so the next call falls back to the
            // delivered list.
            CleanCache.cachedSize = 0;
            cachedBoostItems.clear();
        } else {
            activity.onBoostItemsLoaded(excludeIcon);
            activity.junkManager.update(ResultBuilder.build(excludeIcon));
        }
    }

    @Override
    public void onProgress(long size) {
        // Progress sizes are routed to junk row 1.
        activity.scheduleJunkUpdate(1, size);
    }
}
