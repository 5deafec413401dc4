package app.bigfile.ui;

import android.util.Log;
import android.view.View;

import com.module.spaceclean.ui.main.BigFileListActivity;

import h.a.c.b_2;
import h.a.p_2;

public class CleanObserver    implements p_2<Object> {
    public final BigFileListActivity activity;

    public CleanObserver( BigFileListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(b_2 d) {
        // The handle given here is stored on the activity through setScanDisposable.
        BigFileListActivity.setScanDisposable(activity,d);
    }

    @Override
    public void a(Object o) {
        // The value itself is ignored; each one refreshes the selection state and hides the
        // progress bar.
        BigFileListActivity.updateSelectionState(activity);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the progress bar keeps its current visibility.
        e.printStackTrace();
        Log.i("Tag123",e.toString());
    }

    @Override
    public void a() {

    }
}
