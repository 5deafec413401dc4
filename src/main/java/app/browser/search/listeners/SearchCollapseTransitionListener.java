/*
 * Reacts to the transition that collapses the search layout. When the transition starts, it
 * launches two 200 ms animations on the search bar layout: a float going from 1 to 0.8 and an int
 * going from 0 to the given offset. When the transition ends, it hides the keyboard. Cancel, pause
 * and resume are ignored. SearchExpandTransitionListener runs the same animations in reverse.
 */
package app.browser.search.listeners;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.module.browsermodule.ui.main.widget.SearchLayout;

import app.browser.core.util.AnimationHelper;

public class SearchCollapseTransitionListener implements Transition.TransitionListener {
    public final SearchLayout searchLayout;
    /**
     * The offset is cast to int for the int animation, which truncates it; 12.7 becomes 12.
     */
    public final float offset;

    public SearchCollapseTransitionListener(SearchLayout host, float offset) {
        this.searchLayout = host;
        this.offset = offset;
    }

    public void onTransitionStart(@NonNull Transition transition) {
        AnimationHelper
                .ofFloat(SearchLayout.getSearchBarLayout(searchLayout), 1f, 0.8f, 200)
                .start();
        AnimationHelper
                .ofInt(SearchLayout.getSearchBarLayout(searchLayout), 0, (int) offset, 200)
                .start();
    }

    public void onTransitionEnd(@NonNull Transition transition) {
        // The keyboard is hidden only once the transition has ended, not when it starts.
        searchLayout.hideKeyboard();
    }

    public void onTransitionCancel(@NonNull Transition transition) {

    }

    public void onTransitionPause(@NonNull Transition transition) {

    }

    public void onTransitionResume(@NonNull Transition transition) {

    }
}
