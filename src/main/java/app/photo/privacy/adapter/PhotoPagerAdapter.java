/*
 * Pager adapter over its own copy of a photo list, where each page is a new ImageView showing one
 * file fit-centred. Taps and long presses are forwarded, together with the photo, to an optional
 * PagerListener. Changes go through setPhotos or removeItem, which both call notifyDataSetChanged,
 * and getItemPosition then makes the pager rebuild every page.
 */
package app.photo.privacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.briveto.photomodule.data.CategoryFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One full-size photo a page.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public interface PagerListener {
        void onPhotoClick(CategoryFile file, int coverId, int maskLayoutId);

        void onPhotoLongClick(CategoryFile file, int coverId, int maskLayoutId);
    }

    private final Context context;
    private final List<CategoryFile> photos = new ArrayList<>();
    /**
     * Optional; when none is set, taps and long presses are ignored.
     */
    private PagerListener listener;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setPhotos(List<CategoryFile> photos) {
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the pager.
        this.photos.clear();
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it without calling notifyDataSetChanged leaves
     * the pager out of step.
     */
    public List<CategoryFile> getPhotos() {
        return photos;
    }

    /**
     * Returns the same list as getPhotos.
     */
    public List<CategoryFile> getItems() {
        return photos;
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, so removing an index that is already gone does
        // nothing.
        if (position >= 0 && position < photos.size()) {
            photos.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after a removal, so none keeps a stale photo.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final CategoryFile file = photos.get(position);
        ImageView image = new ImageView(context);
        Glide.with(image).load(new File(file.getPath())).fitCenter().into(image);
        image.setOnClickListener(v -> {
            // The cover and mask ids are always 0 from here.
            if (listener != null) listener.onPhotoClick(file, 0, 0);
        });
        image.setOnLongClickListener(v -> {
            if (listener != null) listener.onPhotoLongClick(file, 0, 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, so an identity check is enough.
        return view == object;
    }
}
