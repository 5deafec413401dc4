/*
 * Shared view code for the native and full-screen adapters. inflate fills a layout's text and icon
 * slots by id. find and setText skip any slot whose id is 0 or whose view has the wrong type.
 * showIn swaps a view into a placement container. showFullScreen wraps a view in a full-screen
 * Dialog whose dismissal ends in the adapter's closed().
 */
package ads.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.security.comm.R;

/**
 * Binds a native ad's texts and icon into its AdLayout, and shows an ad view full screen for the
 * native and big-banner interstitial types.
 */
public class NativeAdViews {

    public static View inflate(Context context, AdLayout layout, String title, String body, String cta, Drawable icon) {
        View view = LayoutInflater.from(context).inflate(layout.getLayoutId(), null, false);
        setText(view, layout.getTitleId(), title);
        // The title also goes into the headline slot, so a layout may use either id; a missing one
        // is skipped.
        setText(view, layout.getHeadlineId(), title);
        setText(view, layout.getBodyId(), body);
        // A Button is a TextView, so a CTA button gets its label through setText.
        setText(view, layout.getCtaId(), cta);
        View iconView = find(view, layout.getIconId());
        if (iconView instanceof ImageView && icon != null) {
            ((ImageView) iconView).setImageDrawable(icon);
        }
        return view;
    }

    public static View find(View root, int id) {
        // Id 0 means the layout has no such slot. Returning null makes every caller's instanceof
        // test fail, so the slot is skipped.
        return id == 0 ? null : root.findViewById(id);
    }

    static void setText(View root, int id, String text) {
        View view = find(root, id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /** Puts the view into the container in place of what it held. */
    public static void showIn(ViewGroup container, View adView) {
        // A view that still has a parent cannot be added elsewhere (addView throws), so it is
        // detached first. One example is a banner moved from one container to another.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    /** Full screen over the activity with a Close button; closing is the adapter's close. */
    public static void showFullScreen(Activity activity, View adView, AdAdapter adapter) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText(R.string.ad_close_text);
        close.setOnClickListener(v -> dialog.dismiss());
        // Added before the ad, so the Close button sits at the top of the vertical column.
        root.addView(close);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        root.addView(adView);
        dialog.setContentView(root);
        // Any dismissal runs adapter.closed(), which reports onAdClosed and then openMainActivity.
        // This covers the Close button and Back cancelling the dialog.
        dialog.setOnDismissListener(d -> adapter.closed());
        dialog.show();
    }
}
