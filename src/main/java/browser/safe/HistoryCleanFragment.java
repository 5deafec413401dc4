/*
 * Builds a centred TextView in onCreateView and, on refresh, fades it from transparent to opaque
 * over 600 ms before handing the animation's end to FinishAnimatorListener with this fragment.
 * refresh depends on onCreateView having run first. The two static accessors give code that holds
 * only the fragment its context and activity, both null while it is detached.
 */
package browser.safe;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.module.browsermodule.R;

/**
 * The "browsing data cleaned" page: hidden until refresh, which shows it and then closes the
 * browser (FinishAnimatorListener).
 */
public class HistoryCleanFragment extends Fragment {
    private TextView doneView;

    public static Context getParentContext(HistoryCleanFragment fragment) {
        return fragment.getContext();
    }

    public static Activity getHostActivity(HistoryCleanFragment fragment) {
        return fragment.getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        doneView = new TextView(inflater.getContext());
        doneView.setText(R.string.browse_data_cleaned);
        doneView.setTextSize(20);
        doneView.setGravity(Gravity.CENTER);
        doneView.setVisibility(View.GONE);
        return doneView;
    }

    public void refresh() {
        // Called before onCreateView there is nothing to show, so the call is dropped, not
        // deferred.
        if (doneView == null) {
            return;
        }
        doneView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(doneView, "alpha", 0f, 1f).setDuration(600);
        animator.addListener(new FinishAnimatorListener(this));
        animator.start();
    }
}
