// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {

    final ViewBinder binder;

    public MoPubStaticNativeAdRenderer(ViewBinder binder) {
        this.binder = binder;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    void renderAdView(View view) {
        // This stub always fills in fixed placeholder texts, while the real renderer fills the
        // views with the served ad's title, text and call to action.
        setText(view, binder.titleId, "Ad");
        setText(view, binder.textId, "Placeholder ad");
        setText(view, binder.callToActionId, "Open");
        View icon = binder.iconImageId == 0 ? null : view.findViewById(binder.iconImageId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.parseColor("#FFB300")));
        }
    }

    private static void setText(View view, int id, String text) {
        View child = id == 0 ? null : view.findViewById(id);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }
}
