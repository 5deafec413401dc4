/*
 * Hides the soft keyboard when the user starts dragging a RecyclerView of search results, using
 * the result view's context and window token. Only the change to SCROLL_STATE_DRAGGING acts; the
 * settling and idle states are ignored.
 */
package app.search.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import search.result.view.BaseSearchResultView;

/**
 * Hides the soft keyboard as soon as the user starts dragging the list.
 */
public class KeyboardHideScrollListener extends RecyclerView.OnScrollListener {

    public final BaseSearchResultView view;

    public KeyboardHideScrollListener(BaseSearchResultView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged( @NonNull RecyclerView recyclerView,
                                      int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            Context context = view.getContext();
            View imeView = view;
            // Without a context there is no system service to ask, so the call is skipped.
            if (context == null || imeView == null) {
                return;
            }
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                manager.hideSoftInputFromWindow(imeView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
