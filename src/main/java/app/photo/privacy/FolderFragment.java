/*
 * Shows folders in a two-column grid and reports the files of a tapped folder to a FolderListener.
 * newInstance stores the top-bar flag in the arguments, onCreate reads it, and initView uses it,
 * so the fragment must be built through newInstance or getArguments() is null. The items list is
 * created in initData and handed to the adapter; showFolders refills that same list in place, so
 * the adapter needs no new data. Loads come from the FolderPresenter, both at start-up and
 * whenever a RefreshEvent arrives. onDestroyView releases the presenter's view, which disposes
 * pending loads.
 */
package app.photo.privacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.photomodule.R;
import com.briveto.photomodule.data.CategoryFile;

import app.base.mvp.BaseMvpFragment;
import app.photo.privacy.adapter.FolderAdapter;
import app.photo.privacy.adapter.GridSpacingDecoration;
import app.photo.privacy.event.RefreshEvent;
import app.photo.privacy.model.FolderItem;
import app.util.DensityUtils;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderFragment extends BaseMvpFragment<FolderPresenter> implements PrivacyListView, ItemClickListener {
    public RecyclerView folderRecycler;
    public FolderAdapter adapter;
    /**
     * Shared with the adapter: replacing this reference instead of mutating it would leave the
     * adapter showing the old list.
     */
    public ArrayList<FolderItem> items;
    /**
     * Set from the "show" argument in onCreate, which runs before initView reads it.
     */
    public boolean showTop = false;
    public ConstraintLayout topLayout;
    /**
     * Optional; while it is null, folder taps do nothing.
     */
    public FolderListener listener;

    public static FolderFragment newInstance(boolean top) {
        Bundle args = new Bundle();
        args.putBoolean("show",top);
        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("NewApi")
    public void initView(View rootView) {
        folderRecycler=rootView.findViewById(R.id.folder_recy);
        topLayout=rootView.findViewById(R.id.con_top_folder);
        // topLayout must be found first, because showTopBar dereferences it.
        if (showTop){
            showTopBar();
        }
        super.initView(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder;
    }

    @Override
    public void initData() {
        // items and adapter are created before loadFolders, so a result that arrives later has a
        // list to fill.
        items=new ArrayList<>();
        adapter=new FolderAdapter(items);

        folderRecycler.setLayoutManager(new GridLayoutManager(context,2));
        // The 10 dp gap becomes pixels for the current screen density before it goes to the
        // decoration.
        int spacing = DensityUtils.dpToPxInt(10.0F, context);
        folderRecycler.addItemDecoration(new GridSpacingDecoration(2, spacing, true));
        folderRecycler.setAdapter(adapter);
        presenter.loadFolders();
        adapter.setItemClickListener(this);
    }

    @Override
    public FolderPresenter createPresenter() {
        return new FolderPresenter();
    }

    /**
     * Clears and refills the shared list, then redraws everything; an empty result empties the
     * grid.
     */
    @Override
    public void showFolders(List<FolderItem> albumItems) {
        items.clear();
        items.addAll(albumItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void showTopBar() {
        topLayout.setVisibility(View.VISIBLE);
    }

    public interface FolderListener {
        void onFolderSelected(List<CategoryFile> files);
    }

    public void setListener(FolderListener listener){
        this.listener = listener;
    }

    /**
     * position indexes items directly, so it must be a current adapter position.
     */
    @Override
    public void onItemClick(View view, RecyclerViewHolder holder, int position) {
        if (listener != null){
            listener.onFolderSelected(items.get(position).getFiles());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTop=getArguments().getBoolean("show");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the view clears the presenter's disposables, so a load still running cannot
        // call showFolders on a destroyed view.
        if (presenter != null){
            presenter.releaseView();
        }
    }

    /**
     * Delivered on the main thread; PhotoListPresenter posts RefreshEvent after photos are
     * deleted, so the folder contents are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event){
        if (presenter != null){
            presenter.loadFolders();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
