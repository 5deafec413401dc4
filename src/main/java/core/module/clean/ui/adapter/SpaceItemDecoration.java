/*
 * Gives every row of a RecyclerView the same four pixel offsets, set once in the constructor.
 */
package core.module.clean.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed space, in pixels, around every row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets of neighbouring rows add up: with a top of 8 and a bottom of 8, two rows end up
        // 16 pixels apart.
        outRect.set(left, top, right, bottom);
    }
}
