/*
 * Runs once the file list is loaded. It builds the adapter over the screen's items and wires it
 * into the RecyclerView with a vertical layout and divider lines. It then moves the screen from
 * loading to ready by enabling select-all and hiding the progress bar.
 */
package app.bigfile.ui;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.spaceclean.ui.main.BigFileListActivity;

import app.bigfile.model.MediaFileBean;
import app.scan.animation.CustomItemAnimator;
import app.bigfile.ui.adapter.FileListAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ListLoadedConsumer  implements Consumer<ArrayList<MediaFileBean>> {
    public final BigFileListActivity activity;

    public ListLoadedConsumer( BigFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList< MediaFileBean> list) throws Exception {
        // FileCheckListener is given this consumer so it can reach the activity; the lambda, when
        // the adapter runs it, hides the content layout and shows the empty view.
        activity.adapter = new FileListAdapter(activity,activity.items,new FileCheckListener(this), () -> {
            activity.contentLayout.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);});

        activity.recyclerView.setAdapter(activity.adapter);
        activity.recyclerView.setItemAnimator(new CustomItemAnimator());
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.hostContext));
        // Setting DefaultItemAnimator here replaces the CustomItemAnimator set two lines above, so
        // the default one is in effect.
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.recyclerView.addItemDecoration(new DividerItemDecoration(activity.hostContext, DividerItemDecoration.VERTICAL));
        activity.selectAllCheckBox.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
    }
}
