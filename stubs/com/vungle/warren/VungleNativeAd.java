// Stand-in for the Vungle SDK (com.vungle.warren, not on Maven Central): no network; an app id of 24
// hex digits starts it, a placement id in Vungle's form (NAME-digits) fills with a placeholder ad,
// another answers no fill.
package com.vungle.warren;

import android.content.Context;
import android.view.View;

import standin.ads.Placeholder;

public class VungleNativeAd {

    private final Context context;

    VungleNativeAd(Context context) {
        this.context = context;
    }

    public View renderNativeView() {
        return Placeholder.view(context);
    }

    /** Ends the ad's display. The placeholder holds nothing but its view, which the caller removes. */
    public void finishDisplayingAd() {
    }
}
