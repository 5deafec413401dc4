/*
 * Click handler that passes a tap on the clean button to the fragment's one-tap clear routine.
 */
package notify.ui;

import android.view.View;

public class CleanClickListener implements View.OnClickListener {

    private final NotifyFragment fragment;

    public CleanClickListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NotifyFragment.cleanFragment(fragment);
    }
}
