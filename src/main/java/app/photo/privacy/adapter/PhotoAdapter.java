/*
 * Binds photos to grid cells through one delegate. Each cell loads the file at the item's path
 * with Glide, center-cropped, and shows or hides the check overlay according to the item's
 * selected flag.
 */
package app.photo.privacy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briveto.photomodule.R;
import com.briveto.photomodule.data.CategoryFile;

import java.io.File;
import java.util.ArrayList;

import d.t.c.recycler.adapter.BaseRecyclerAdapter;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;

/**
 * Photo grid; a selected photo shows its check mark.
 */
public class PhotoAdapter extends BaseRecyclerAdapter<CategoryFile> {

    public PhotoAdapter(ArrayList<CategoryFile> items) {
        super(items);
        addItemDelegate(new ItemViewDelegate<CategoryFile>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_privacy_photo;
            }

            @Override
            public boolean isForViewType(CategoryFile item, int position) {
                return true;
            }

            @Override
            public void convert(RecyclerViewHolder holder, CategoryFile item, int position) {
                ImageView image = holder.getView(R.id.photo_img);
                Glide.with(image).load(new File(item.getPath())).centerCrop().into(image);
                // Selection is read only at bind time, so a toggled item shows its new state only
                // after the adapter rebinds it; GONE also frees the check view's space.
                holder.getView(R.id.photo_check).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean isClickEnabled() {
                // Rows take clicks; delivering them to a listener is left to BaseRecyclerAdapter.
                return true;
            }
        });
    }
}
