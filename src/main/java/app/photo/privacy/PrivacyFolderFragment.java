/*
 * Shows CategoryFile items in a three-column grid and lets the user pick some for deletion. A tap
 * either opens PrivacyDetailActivity at that position or, in selection mode, toggles the item's
 * selected flag. The adapter wraps this same files list, so every in-place change is followed by
 * notifyDataSetChanged. A host-supplied SelectionListener hears about the select-all state, cancel
 * and confirmed deletions; the fragment never deletes anything itself. initData creates a native
 * ad loader whose events go to PhotoAdListener, which reads nativeAd and adContainer from here.
 */
package app.photo.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.photomodule.PrivacyDetailActivity;
import com.briveto.photomodule.R;
import com.briveto.photomodule.data.CategoryFile;
import com.briveto.photomodule.data.PrivatePhotoDetailsModel;

import ads.mediation.ad.Ad;

import app.ads.mediation.NativeAdFactory;
import app.base.mvp.BaseMvpFragment;
import app.photo.privacy.adapter.GridSpacingDecoration;
import app.photo.privacy.adapter.PhotoAdapter;
import app.photo.privacy.dialog.ConfirmDialog;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivacyFolderFragment extends BaseMvpFragment<PrivacyPresenter> implements PrivacyView, ItemClickListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    /**
     * Shared with the adapter. setFiles replaces the contents rather than the reference, so the
     * adapter keeps seeing it.
     */
    public ArrayList<CategoryFile> files = new ArrayList<>();
    public SelectionListener selectionListener;
    /**
     * While true, taps toggle selection instead of opening details, and the bottom bar is visible.
     */
    public boolean selectionMode = false;
    public ConstraintLayout bottomBar;
    public Ad nativeAd;
    public FrameLayout adContainer;
    public TextView cancelButton;
    public TextView deleteButton;

    @Override
    public void initView(View view) {
        super.initView(view);

        recyclerView = view.findViewById(R.id.folder_recy);
        bottomBar = view.findViewById(R.id.bottom);
        adContainer = view.findViewById(R.id.common_ad_layout);
        cancelButton = view.findViewById(R.id.bottom_cancel);
        deleteButton = view.findViewById(R.id.bottom_delete);

        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    @Override
    public PrivacyPresenter createPresenter() {
        return new PrivacyPresenter();
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View itemView, RecyclerViewHolder holder, int position) {
        if (selectionMode) {
            CategoryFile file = files.get(position);
            file.setSelected(!files.get(position).isSelected());
            adapter.notifyDataSetChanged();

            // Recomputed on every tap, and a single unselected file makes it false: 3 of 4
            // selected reports false, 4 of 4 reports true.
            boolean allSelected = true;
            for (CategoryFile f : files) {
                if (!f.isSelected()) {
                    allSelected = false;
                    break;
                }
            }
            if (selectionListener != null) selectionListener.onSelectionChanged(allSelected);
        } else {
            PrivatePhotoDetailsModel.Builder builder = new PrivatePhotoDetailsModel.Builder();
            builder.setIndex(position);
            // The whole list plus the tapped position goes to the detail screen, so it can page
            // through all files starting there.
            builder.setFiles(files);
            PrivatePhotoDetailsModel model = builder.build();
            PrivacyDetailActivity.start(context, model);
        }
    }

    /**
     * Copies the given items into the existing list, treating null as empty. Leaving selection
     * mode already clears old flags and refreshes the adapter, so only the other branch notifies
     * directly. The adapter is null until initData runs.
     */
    public void setFiles(List<CategoryFile> files) {
        this.files.clear();
        if (files != null) this.files.addAll(files);
        if (selectionMode){
            exitSelectionMode();
        }else {
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bottom_cancel) {
            exitSelectionMode();
        } else if (id == R.id.bottom_delete) {
            deleteSelected();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Releases the ad loader and drops the view references. PhotoAdListener checks adContainer for
     * null because of this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd = null;
        }
        if (adContainer != null) {
            adContainer = null;
        }

        if (bottomBar != null){
            bottomBar = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.releaseView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder;
    }

    /**
     * Needs the views found in initView. It builds the adapter over files, sets up a three-column
     * grid with 10 dp spacing converted to pixels, routes item clicks here, then creates the ad
     * loader.
     */
    @Override
    public void initData() {

        adapter = new PhotoAdapter(files);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        int spacing = DensityUtils.dpToPxInt(10.0F, context);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, true));
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        loadNativeAd();
    }

    /**
     * Clears every selected flag and hides the bottom bar before telling the listener, so the grid
     * and the host agree that nothing is selected.
     */
    public final void exitSelectionMode() {
        selectionMode = false;
        bottomBar.setVisibility(View.GONE);
        for (CategoryFile f : files) f.setSelected(false);
        adapter.notifyDataSetChanged();
        if (selectionListener != null) selectionListener.onCancel();
    }

    /**
     * Takes a snapshot of the selected files at call time. With none selected, a toast appears and
     * no dialog opens. On confirm, the listener receives the snapshot, not the live list.
     */
    public final void deleteSelected() {
        ArrayList<CategoryFile> selected = new ArrayList<>();
        for (CategoryFile f : files) if (f.isSelected()) selected.add(f);

        if (selected.isEmpty()) {
            Toast.makeText(context, R.string.delete_tip, Toast.LENGTH_SHORT).show();

        } else {

            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.show(
                    getResources().getString(R.string.dialog_delete_title),
                    getResources().getString(R.string.dialog_delete_desc),
                    () -> {
                        if (!selected.isEmpty()) {
                            if (selectionListener != null) selectionListener.onDeleteRequested(selected);
                        }
                    }
            );

            dialog.display();

        }

    }

    /**
     * Only shows the bottom bar and switches the tap behaviour; existing selected flags are left
     * as they are.
     */
    public void enterSelectionMode() {
        bottomBar.setVisibility(View.VISIBLE);
        selectionMode = true;
    }

    /**
     * Sets every file's flag and redraws, without calling onSelectionChanged.
     */
    public void setAllSelected(boolean b) {
        for (CategoryFile f : files) f.setSelected(b);
        adapter.notifyDataSetChanged();
    }

    /**
     * Destroys any earlier loader before the new one replaces it, so only one loader holds a
     * PhotoAdListener.
     */
    public void loadNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd = null;
        }
        nativeAd = NativeAdFactory.createAdLoader(context, R.array.native_photo_ids);
        nativeAd.setListener(new PhotoAdListener(this));
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Implemented by the host. onSelectionChanged gets whether every file is selected, onCancel
     * follows leaving selection mode, and onDeleteRequested gets the confirmed files.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean allSelected);
        void onCancel();
        void onDeleteRequested(ArrayList<CategoryFile> selected);
    }
}
