/*
 * Builds and shows the rating dialog. It inflates the rate layout into a transparent, untitled
 * dialog that can be cancelled, sets the message from a string resource, and wires the confirm
 * button to RatingClickListener and the close button to DialogDismissListener.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.security.comm.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialogHelper {

    /**
     * Null or a finishing Activity counts as not alive; any other context, including one that is
     * not an Activity, counts as alive.
     */
    public static boolean isActivityAlive(Context activity1) {
        if (activity1 == null)
            return false;
        if (activity1 instanceof Activity && ((Activity) activity1).isFinishing()) {
            return false;
        }
        return true;
    }

    public static void showRateDialog(final Activity activity, @StringRes int contenResId) {
        if (!isActivityAlive(activity))
            return;
        final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view2 = View.inflate(activity, R.layout.dialog_rate_new, null);
        TextView tvContent = view2.findViewById(R.id.rate_dialog_content);
        final MaterialRatingBar ratingBar = view2.findViewById(R.id.ratingbar_app);
        tvContent.setText(contenResId);

        view2.findViewById(R.id.rate_dialog_yes).setOnClickListener(new RatingClickListener(ratingBar, activity, dialog));
        view2.findViewById(R.id.dialog_finish).setOnClickListener(new DialogDismissListener(dialog));
        dialog.setContentView(view2);
        // Checked again just before show, because showing a dialog over a finishing activity can
        // fail with a bad window token.
        if (isActivityAlive(activity))
            dialog.show();
    }
}
