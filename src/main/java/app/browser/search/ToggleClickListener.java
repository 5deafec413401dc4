/*
 * On a click, sets the forward tab's highlight to the opposite of the toggle tab's showing state.
 * It then posts one BrowserEvent on the shared EventBusManager: type 6 if the shared tab is
 * showing, type 7 otherwise.
 */
package app.browser.search;

import android.view.View;

import androidx.annotation.NonNull;

import d.t.c.store.EventBusManager;
import app.shared.bus.event.BrowserEvent;

public class ToggleClickListener implements View.OnClickListener
{
    @NonNull
    public final BrowseSearchFragment mHost;

    public ToggleClickListener(@NonNull final BrowseSearchFragment host)
    {
        mHost = host;
    }

    @Override
    public void onClick(@NonNull View v)
    {
        // If the toggle tab is showing, the forward tab gets highlight false; if it is hidden, the
        // forward tab gets true.
        BrowseSearchFragment.forwardTabOf(mHost).setHighlighted(!BrowseSearchFragment.toggleTabOf(mHost).isShowing());
        // Exactly one event is posted per click, and the two branches differ only in the type
        // number.
        if(BrowseSearchFragment.sharedTabOf(mHost).isShowing())
        {
            EventBusManager manager = EventBusManager.getInstance();
            BrowserEvent event = new BrowserEvent();
            event.setType(6);
            manager.post(event);
        }
        else
        {
            EventBusManager manager = EventBusManager.getInstance();
            BrowserEvent event = new BrowserEvent();
            event.setType(7);
            manager.post(event);
        }
    }
}
