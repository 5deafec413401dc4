/*
 * Row delegate for type 1 results. It inflates item_virus and fills two text views, one from the
 * scanned-app count and one from the virus count, with clicks turned off.
 */
package app.virus.result;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.briveto.lib_virus.R;

import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;
import app.virus.model.ScanResult;

public class VirusResultDelegate implements ItemViewDelegate<ScanResult> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_virus;
    }

    @Override
    public boolean isForViewType(ScanResult item, int position) {
        return item.getType() == 1;
    }

    /**
     * Both strings are format resources filled with the item's numbers through getString's format
     * arguments; the lint check on their format is suppressed.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void convert(RecyclerViewHolder holder, ScanResult item, int position) {
        TextView app = holder.getView(R.id.virus_app_scan);
        app.setText(holder.itemView.getContext().getString(R.string.virus_result_app, item.getAppNum()));
        TextView virus = holder.getView(R.id.virus_virus_num);
        virus.setText(holder.itemView.getContext().getString(R.string.virus_result_num, item.getNum()));
    }

    @Override
    public boolean isClickEnabled() {
        return false;
    }
}
