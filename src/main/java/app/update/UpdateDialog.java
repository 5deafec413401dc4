/*
 * Shows an update prompt with a title, description and version text, plus close and update
 * buttons. buildDialog must be called before show; show and dismiss do nothing while the dialog is
 * null. The dialog cannot be closed with the back key or an outside touch, so it closes only
 * through dismiss. The callback passed to buildDialog must call dismiss itself, because the button
 * listeners only forward clicks to it.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.security.boost.clean.antivirus.free.R;

public class UpdateDialog {

    /**
     * Null until buildDialog runs. Each buildDialog call replaces it with a new Dialog.
     */
    public Dialog dialog;
    public Context context;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so that show can be chained straight after the build.
     */
    public UpdateDialog buildDialog(String title, String desc, String version, final UpdateCallback callback) {
        dialog = new Dialog(context, R.style.common_custom_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the layout's root parameters are not applied. The window
        // size is set later in applyWindowSize.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        TextView titleView = (TextView) contentView.findViewById(R.id.update_title);
        TextView descView = (TextView) contentView.findViewById(R.id.update_desc);
        TextView versionView = (TextView) contentView.findViewById(R.id.update_version);

        titleView.setText(title);
        descView.setText(desc);
        versionView.setText(version);

        View close = contentView.findViewById(R.id.update_close);
        close.setOnClickListener(new CloseClickListener(this, callback));
        View update = contentView.findViewById(R.id.update_update);
        update.setOnClickListener(new UpdateClickListener(this, callback));

        // Blocks the back key and outside touches from closing the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(contentView);

        return this;
    }

    // Wraps the height and sizes the width to 80% of the screen
    public final void applyWindowSize() {
        WindowManager.LayoutParams lp;
        Window window = dialog.getWindow();
        // "window" is the value of Context.WINDOW_SERVICE.
        Display d = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // On a display 1080 px wide, the dialog gets 1080 × 0.8 = 864 px.
        lp.width = (int) ((double) d.getWidth() * 0.8);
        window.setAttributes(lp);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // Sizing runs after dialog.show(), once the window is shown.
            applyWindowSize();
        }
    }

    public void dismiss() {
        // The isShowing check makes a repeated dismiss call do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * onUpdate fires from the update button and onClose from the close button.
     */
    public interface UpdateCallback {
        void onUpdate();

        void onClose();
    }
}
