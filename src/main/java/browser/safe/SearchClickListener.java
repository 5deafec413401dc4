/*
 * A click handler for the home screen's search box that opens the fragment's search panel through
 * BrowserSafeFragment.openSearchPanel.
 */
package browser.safe;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {

    public final BrowserSafeFragment fragment;

    public SearchClickListener(BrowserSafeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BrowserSafeFragment.openSearchPanel(fragment);
    }
}
