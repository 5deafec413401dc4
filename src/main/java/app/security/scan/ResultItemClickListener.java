/*
 * Turns a tap on a result row into the fix action for that row's type, using the fragment's models
 * and shared handler. Type 1 rows open the threat fix page and start removal polling. Type 2 rows
 * start the cleanup scan and poll for its end. Type 3 rows call updateStartState(true) and begin
 * row removal.
 */
package app.security.scan;

import android.view.View;

import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;
import app.virus.model.ScanResult;

public class ResultItemClickListener implements ItemClickListener {

    public final VirusResultFragment fragment;

    public ResultItemClickListener(VirusResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerViewHolder viewHolder, int position) {
        // A position of -1 stands for no item and would make items.get throw, so the tap is
        // dropped.
        if (position == -1) {
            return;
        }

        ScanResult result = fragment.items.get(position);
        if (result.getType() == 1) {
            if (fragment.virusInfo == null) {
                return;
            }
            int virusNum = fragment.virusInfo.getVirusCount();
            // With no threats the row does nothing; otherwise RemoveItemRunnable keeps polling
            // until no current fix item remains.
            if (virusNum > 0) {
                fragment.virusInfo.openFixPage(fragment);
                fragment.handler.postDelayed(fragment.removeItemRunnable, 500);
            }
        } else if (result.getType() == 2) {
            if (fragment.scanInfo == null) {
                return;
            }
            int beanNum = fragment.scanInfo.getBeanCount();
            // With no cleanup beans there is nothing to scan, so the tap is ignored.
            if (beanNum == 0) {
                return;
            }
            fragment.scanInfo.startScan();
            fragment.handler.postDelayed(fragment.waitScanRunnable, 500);
        } else if (result.getType() == 3) {
            if (fragment.virusInfo == null) {
                return;
            }
            int statusCode = fragment.virusInfo.getStatusCode();
            // A zero status code means this row has nothing to act on.
            if (statusCode == 0) {
                return;
            }
            fragment.virusInfo.updateStartState(true);
            fragment.startItemRemoval();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
