/*
 * Shows a supplied list of CategoryFile items in a three-column grid and lets the user toggle
 * selection by tapping. Each toggle flips the flag on the CategoryFile itself and updates the
 * select button's enabled state and count. Pressing the button shrinks the visible selected items;
 * when that animation ends, submitSelected gathers every selected file and asks PhotoListPresenter
 * to delete them. The presenter later calls openPhotoAdd, which sends the host activity back to
 * the album list. setFiles must be called before initData, because the adapter wraps that same
 * list.
 */
package app.photo.privacy;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.photomodule.PrivacyPhotoAddActivity;
import com.briveto.photomodule.R;
import com.briveto.photomodule.data.CategoryFile;

import app.base.mvp.BaseMvpFragment;
import app.photo.privacy.adapter.GridSpacingDecoration;
import app.photo.privacy.adapter.PhotoAdapter;
import app.util.DensityUtils;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoListFragment extends BaseMvpFragment<PhotoListPresenter> implements PhotoListView, ItemClickListener {

    /**
     * Read from the "show" argument in onCreate, so the fragment must be created through
     * newInstance.
     */
    public boolean showTop;
    /**
     * Shared with the adapter and must be an ArrayList, because initData casts it; selection state
     * lives in each element.
     */
    public List<CategoryFile> files;

    public PhotoAdapter adapter;

    /**
     * The combined exit animation from the latest animateSelectedOut call, whose end listener
     * triggers submitSelected.
     */
    public AnimatorSet animatorSet;

    /**
     * Collects one scale-down set per animated item view; everything in it is played together.
     */
    public List<Animator> animators3 = new ArrayList<>();
    public Button selectButton;
    public RecyclerView recycler;
    public ConstraintLayout topLayout;

    public static PhotoListFragment newInstance(boolean top) {
        Bundle args = new Bundle();
        args.putBoolean("show",top);
        PhotoListFragment listFragment = new PhotoListFragment();
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void openPhotoAdd() {
        // Acts only when hosted by PrivacyPhotoAddActivity, and any exception from backToAlbumList
        // is swallowed.
        if (context instanceof PrivacyPhotoAddActivity) {
            try {
                ((PrivacyPhotoAddActivity) context).backToAlbumList();
            }catch (Exception e){

            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTop=getArguments().getBoolean("show");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the view so presenter callbacks that arrive later see getView() as null.
        if (presenter != null){
            presenter.releaseView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_list;
    }

    @Override
    public void initData() {
        // Passes the list set by setFiles to the adapter; a null or non-ArrayList list fails here.
        adapter=new PhotoAdapter((ArrayList<CategoryFile>)files);

        recycler.setLayoutManager(new GridLayoutManager(context,3));

        int spacing = DensityUtils.dpToPxInt(10.0F, context);
        recycler.addItemDecoration(new GridSpacingDecoration(3, spacing, true));
        adapter.setItemClickListener(this);
        recycler.setAdapter(adapter);
        // The button starts disabled with the plain label, and updateSelectButton changes it after
        // the first toggle.
        selectButton.setEnabled(false);
        selectButton.setText(getResources().getString(R.string.button_select_text));
    }

    @Override
    public void initView(View rootView) {
        // super.initView runs first, and the views are looked up after it; showTop is already set
        // because onCreate ran earlier.
        super.initView(rootView);
        selectButton=rootView.findViewById(R.id.photo_select);
        recycler=rootView.findViewById(R.id.photo_recy);
        topLayout=rootView.findViewById(R.id.con_top_photo);
        if (showTop){
            showTopBar();
        }
        selectButton.setOnClickListener(new PhotoSelectClickListener(this));

    }

    public void setFiles(List<CategoryFile> files){
        this.files = files;
    }

    @Override
    public PhotoListPresenter createPresenter() {
        return new PhotoListPresenter();
    }

    @Override
    public void onItemClick(View view, RecyclerViewHolder holder, int position) {
        // Position -1 means the item is no longer bound and is ignored.
        if (position!=-1){
            final CategoryFile file = files.get(position);
            // The flag is flipped on the shared element, so the adapter draws the new state after
            // the full redraw.
            file.setSelected(!file.isSelected());
            adapter.notifyDataSetChanged();
            updateSelectButton();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerViewHolder holder, int position) {
        return false;
    }

    public void showTopBar() {
        topLayout.setVisibility(View.VISIBLE);
    }

    public final void startExitAnimation() {
        animateSelectedOut();
    }

    /**
     * Static bridge used by PhotoSelectClickListener.
     */
    public static void onSelectClicked(PhotoListFragment photoListFragment) {
        photoListFragment.startExitAnimation();
    }

    /**
     * Static bridge used by ExitAnimationListener once all shrink animations have finished.
     */
    public static void onExitAnimationEnd(PhotoListFragment photoListFragment) {
        photoListFragment.submitSelected();
    }

    /**
     * Scans the whole list, so selected items that were off-screen and not animated are still
     * submitted, in list order.
     */
    public final void submitSelected() {
        ArrayList<CategoryFile> selected = new ArrayList<>();
        Iterator<CategoryFile> it = files.iterator();
        while (it.hasNext()) {
            CategoryFile next = it.next();
            if (next.isSelected()) {
                selected.add(next);
            }
        }
        presenter.deleteFiles(selected);
    }

    /**
     * Counts selected files; with 3 selected the button is enabled and the count label is filled
     * with "3", while 0 restores the disabled plain label.
     */
    public final void updateSelectButton() {
        int i = 0;
        Iterator<CategoryFile> it = files.iterator();
        while (it.hasNext()) {
            if (it.next().isSelected()) {
                i++;
            }
        }
        if (i == 0) {
            selectButton.setEnabled(false);
            selectButton.setText(getResources().getString(R.string.button_select_text));
            return;
        }
        selectButton.setEnabled(true);
        selectButton.setText(getResources().getString(R.string.button_select_text_num,""+i));
    }


    // Shrinks the visible selected items; submitSelected() runs when the animation ends.
    public final void animateSelectedOut() {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recycler.getLayoutManager();
        int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
        for (int i = gridLayoutManager.findFirstVisibleItemPosition(); i <= lastPosition; i++) {
            if (files.get(i).isSelected()) {
                View itemView = gridLayoutManager.findViewByPosition(i);
                if (itemView != null) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", new float[]{1.0f, 0.0f});
                    scaleX.setDuration(300);
                    scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", new float[]{1.0f, 0.0f});
                    scaleY.setDuration(300);
                    scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet.playTogether(new Animator[]{scaleX, scaleY});
                    animators3.add(animatorSet);
                }
            }
        }
        // A new combined set wraps the collected animators, and its end listener calls
        // submitSelected.
        animatorSet=new AnimatorSet();
        animatorSet.playTogether(animators3);
        animatorSet.addListener(new ExitAnimationListener(this));
        animatorSet.start();
    }

}
