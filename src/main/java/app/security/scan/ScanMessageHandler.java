/*
 * Turns the presenter's update message into one progress tick. Returning false lets the Handler's
 * own handleMessage run as well.
 */
package app.security.scan;

import android.os.Handler;
import android.os.Message;

public class ScanMessageHandler implements Handler.Callback {
    public final ScanPresenter presenter;

    public ScanMessageHandler(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 4368) {
            presenter.updateProgress();
        }
        return false;
    }
}
