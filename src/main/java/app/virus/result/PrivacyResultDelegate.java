/*
 * Row delegate for scan results of type 2. It inflates item_result_privacy, convert leaves that
 * layout as inflated, and clicks stay enabled.
 */
package app.virus.result;

import com.briveto.lib_virus.R;

import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;
import app.virus.model.ScanResult;

public class PrivacyResultDelegate implements ItemViewDelegate<ScanResult> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_result_privacy;
    }

    @Override
    public boolean isForViewType(ScanResult item, int position) {
        // Matches on the type code alone; position is not used.
        return item.getType() == 2;
    }

    @Override
    public void convert(RecyclerViewHolder holder, ScanResult item, int position) {
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
