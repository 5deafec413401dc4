/*
 * Shows app items as rows of icon, name and formatted size, and removes them one at a time with
 * RecyclerView's removal animation. The adapter works on the list it is given rather than a copy.
 * Because of that, removeItem changes the caller's list too, and the row count and binding both
 * read that one list.
 */
package core.module.clean.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.clean.R;

import java.util.List;

import app.module.bigfile.util.FileSizeFormatter;
import d.m.c.scan.model.AppInfoItem;

/**
 * The items being cleaned, as the clean animation removes them one by one.
 */
public class CleanItemAdapter extends RecyclerView.Adapter<CleanItemAdapter.Holder> {
    /**
     * Shared with the caller, so a change made to it elsewhere needs a matching notify call before
     * the rows follow it.
     */
    public final List<AppInfoItem> items;

    public CleanItemAdapter(List<AppInfoItem> items) {
        this.items = items;
    }

    public void removeItem(int position) {
        // A position at or past the end is ignored, so a call after the list has emptied does
        // nothing; notifyItemRemoved, rather than a full refresh, lets the row slide out.
        if (position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_junk_item, parent, false);
        // The junk row layout carries a check box that these display-only rows do not use, so it
        // is hidden once at creation and stays hidden when the view is reused.
        view.findViewById(R.id.clean_item_check).setVisibility(View.GONE);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppInfoItem item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.clean_item_icon)).setImageDrawable(item.getIcon());
        ((TextView) holder.itemView.findViewById(R.id.clean_item_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.clean_item_size)).setText(FileSizeFormatter.format(item.getSize()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
