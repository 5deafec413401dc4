/*
 * Receives the result of the delete job on the list screen. It keeps the subscription handle on
 * the activity, and on each emitted value it redraws the list, recomputes the selection display
 * and hides the progress bar; errors are only printed and logged.
 */
package app.bigfile.ui;

import android.util.Log;
import android.view.View;

import com.module.spaceclean.ui.main.BigFileListActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class CleanObserver    implements Observer<Object> {
    public final BigFileListActivity activity;

    public CleanObserver( BigFileListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // The handle given here is stored on the activity as its delete job.
        activity.deleteDisposable = d;
    }

    @Override
    public void onNext(Object o) {
        // The adapter's data is edited in place by the remover, so a full redraw is needed to show
        // it.
        activity.adapter.notifyDataSetChanged();
        activity.refreshSelectedState();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.i("Tag123",e.toString());
    }

    @Override
    public void onComplete() {

    }
}
