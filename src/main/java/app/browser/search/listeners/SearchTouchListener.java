/*
 * Passes every touch event, whatever its action, to the layout's close handling and returns its
 * result as the consumed flag.
 */
package app.browser.search.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.module.browsermodule.ui.main.widget.SearchLayout;

public class SearchTouchListener implements View.OnTouchListener {
    public final SearchLayout searchLayout;

    public SearchTouchListener(SearchLayout host) {
        this.searchLayout = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return SearchLayout.performCloseClick(searchLayout);
    }
}
