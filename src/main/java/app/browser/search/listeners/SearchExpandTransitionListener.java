/*
 * Reacts to the transition that expands the search layout. When the transition starts, it launches
 * two 200 ms animations on the search bar layout: a float going from 0.8 to 1 and an int going
 * from the given offset back to 0. When the transition ends, it shows the keyboard. Cancel, pause
 * and resume are ignored.
 */
package app.browser.search.listeners;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.module.browsermodule.ui.main.widget.SearchLayout;

import app.browser.core.util.AnimationHelper;

public class SearchExpandTransitionListener implements Transition.TransitionListener {
    public final SearchLayout searchLayout;
    /**
     * The offset is cast to int when the animation is built, which truncates it; 12.7 starts the
     * animation at 12.
     */
    public final float offset;

    public SearchExpandTransitionListener(SearchLayout host, float offset) {
        this.searchLayout = host;
        this.offset = offset;
    }

    public void onTransitionStart(@NonNull Transition transition) {
        AnimationHelper
                .ofFloat(SearchLayout.getSearchBarLayout(searchLayout), 0.8f, 1f, 200)
                .start();
        AnimationHelper
                .ofInt(SearchLayout.getSearchBarLayout(searchLayout), (int) offset, 0, 200)
                .start();
    }

    public void onTransitionEnd(@NonNull Transition transition) {
        // The keyboard is shown only once the transition has ended.
        searchLayout.showKeyboard();
    }

    public void onTransitionCancel(@NonNull Transition transition) {

    }

    public void onTransitionPause(@NonNull Transition transition) {

    }

    public void onTransitionResume(@NonNull Transition transition) {

    }
}
