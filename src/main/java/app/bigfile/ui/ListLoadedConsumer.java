package app.bigfile.ui;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.spaceclean.ui.main.BigFileListActivity;

import app.bigfile.model.MediaFileBean;
import app.bigfile.scan.CustomItemAnimator;
import app.bigfile.ui.adapter.FileListAdapter;

import h.a.e.d_2;

import java.util.ArrayList;

public class ListLoadedConsumer  implements d_2<ArrayList<MediaFileBean>> {
    public final BigFileListActivity activity;

    public ListLoadedConsumer( BigFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList< MediaFileBean> list) throws Exception {
        // The adapter wraps the activity's items, not the list passed in; its empty callback hides
        // the content and shows the empty view.
        BigFileListActivity.setAdapter(activity,new FileListAdapter(activity,BigFileListActivity.getItems(activity),new FileCheckListener(this), () -> {
            BigFileListActivity.getContentLayout(activity).setVisibility(View.GONE);
            BigFileListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);}));

        BigFileListActivity.getRecyclerView(activity).setAdapter(BigFileListActivity.getAdapter(activity));
        BigFileListActivity.getRecyclerView(activity).setItemAnimator(new CustomItemAnimator());
        BigFileListActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(BigFileListActivity.getHostContext(activity)));
        BigFileListActivity.getRecyclerView(activity).setItemAnimator(new DefaultItemAnimator());
        // Each call adds another divider decoration to the same RecyclerView.
        BigFileListActivity.getRecyclerView(activity).addItemDecoration(new DividerItemDecoration(BigFileListActivity.getHostContext(activity), DividerItemDecoration.VERTICAL));
        // Select-all is enabled only once the list is ready, and the progress bar is hidden then.
        BigFileListActivity.getSelectAllCheckBox(activity).setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
    }
}
