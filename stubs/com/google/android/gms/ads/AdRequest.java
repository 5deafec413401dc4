// Stand-in for Google AdMob (play-services-ads, not on Maven Central): no network; a unit id in
// AdMob's form (ca-app-pub-<digits>/<digits>) fills with a placeholder ad, another answers no fill.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
