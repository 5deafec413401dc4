/*
 * Sorts each scanned junk entry into the presenter's APK list or its other list. It adds the
 * entry's size to the matching running total on the presenter and reports that one size to the
 * listener, so listener-side totals grow in step with the presenter's.
 */
package d.m.c.scan;

import com.module.clean.mvp.model.BaseJunk;

import io.reactivex.functions.Consumer;

public class JunkFoundConsumer implements Consumer<BaseJunk> {
    public final JunkPresenter presenter;
    public final ScanCallbacks.ScanListener listener;

    public JunkFoundConsumer(JunkPresenter presenter, ScanCallbacks.ScanListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void accept(BaseJunk baseJunk) throws Exception {
        // Null items are dropped with no list, total or listener change.
        if (baseJunk == null) {
            return;
        }
        // Lower-casing makes the suffix test case-insensitive, so "Game.APK" counts as an APK; a
        // null path would throw here.
        if (baseJunk.getPath().toLowerCase().endsWith(".apk")) {
            JunkPresenter.getApkJunks(presenter).add(baseJunk);
            JunkPresenter.setApkSize(presenter, JunkPresenter.getApkSize(presenter) + baseJunk.getSize());
            // The listener receives this item's own size, not the presenter's new total.
            listener.onApkSize(baseJunk.getSize());
        } else {
            JunkPresenter.getOtherJunks(presenter).add(baseJunk);
            JunkPresenter.setOtherSize(presenter, JunkPresenter.getOtherSize(presenter) + baseJunk.getSize());
            listener.onOtherSize(baseJunk.getSize());
        }
    }
}
