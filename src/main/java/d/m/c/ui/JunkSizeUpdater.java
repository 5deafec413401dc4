/*
 * Rx consumer with a fixed row and size delta: each emission adds the delta to that junk type's
 * selected size and refreshes the adapter; the emitted string itself is ignored.
 */
package d.m.c.ui;

import com.module.clean.mvp.model.JunkType;
import com.module.clean.ui.CleanActivity;

import io.reactivex.functions.Consumer;

public class JunkSizeUpdater implements Consumer<String> {
    public final CleanActivity activity;
    public final int position;
    public final long size;

    public JunkSizeUpdater(CleanActivity activity, int position, long size) {
        this.activity = activity;
        this.position = position;
        this.size = size;
    }

    @Override
    public void accept(String s) throws Exception {
        // Rows past the list end are skipped, so an update that arrives before the rows exist does
        // nothing.
        if (activity.junkTypes.size() <= position) {
            return;
        }
        JunkType junkType = activity.junkTypes.get(position);
        if (junkType != null) {
            // Sizes build up over emissions: two emissions with size 100 raise selectedSize by
            // 200.
            junkType.setSelectedSize(junkType.getSelectedSize() + size);
        }
        if (activity.junkAdapter != null) {
            activity.junkAdapter.notifyDataSetChanged();
        }
    }
}
