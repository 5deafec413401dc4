/*
 * Binds gallery folders to rows through a single item delegate. Every row uses one layout and
 * shows the folder's name, its photo count and its first photo, loaded by Glide as a
 * center-cropped cover.
 */
package app.photo.privacy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briveto.photomodule.R;

import java.io.File;
import java.util.ArrayList;

import app.photo.privacy.model.FolderItem;
import d.t.c.recycler.adapter.BaseRecyclerAdapter;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;

/**
 * Gallery folders: cover (newest photo), name and photo count.
 */
public class FolderAdapter extends BaseRecyclerAdapter<FolderItem> {

    public FolderAdapter(ArrayList<FolderItem> items) {
        super(items);
        addItemDelegate(new ItemViewDelegate<FolderItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_privacy_folder;
            }

            @Override
            public boolean isForViewType(FolderItem item, int position) {
                // Always true, so this delegate handles every position and the list has one view
                // type.
                return true;
            }

            @Override
            public void convert(RecyclerViewHolder holder, FolderItem item, int position) {
                ((TextView) holder.getView(R.id.folder_name)).setText(item.getName());
                ((TextView) holder.getView(R.id.folder_count)).setText(String.valueOf(item.getFiles().size()));
                ImageView cover = holder.getView(R.id.folder_cover);
                // Guards get(0); a folder with no files gets no cover load.
                if (!item.getFiles().isEmpty()) {
                    // Index 0 is the newest photo because FolderModelImpl adds the rows in
                    // DATE_ADDED descending order.
                    Glide.with(cover).load(new File(item.getFiles().get(0).getPath())).centerCrop().into(cover);
                }
            }

            @Override
            public boolean isClickEnabled() {
                // Lets rows take clicks; how a click reaches a listener is up to
                // BaseRecyclerAdapter.
                return true;
            }
        });
    }
}
