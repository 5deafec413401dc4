/*
 * RecyclerView adapter over scan results that picks each row's layout through three delegates, for
 * types 1, 2 and 3, and can remove a row with its animation.
 */
package app.virus.result;

import java.util.ArrayList;

import d.t.c.recycler.adapter.BaseRecyclerAdapter;
import app.virus.model.ScanResult;

public class ResultListAdapter extends BaseRecyclerAdapter<ScanResult> {

    public ResultListAdapter(ArrayList<ScanResult> items) {
        super(items);
        addItemDelegate(new VirusResultDelegate());
        addItemDelegate(new PrivacyResultDelegate());
        addItemDelegate(new RealResultDelegate());
    }

    /**
     * An empty list returns with no change. Otherwise the item is removed before
     * notifyItemRemoved, so the adapter's count already matches when the view updates.
     */
    public void removeItem(int position) {
        if (this.items.isEmpty()) {
            return;
        }

        this.items.remove(position);
        notifyItemRemoved(position);
    }
}
