// Stand-in for the Vungle SDK (com.vungle.warren, not on Maven Central): no network; an app id of 24
// hex digits starts it, a placement id in Vungle's form (NAME-digits) fills with a placeholder ad,
// another answers no fill.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        VUNGLE_DEFAULT, VUNGLE_MREC
    }

    /**
     * This stub stores the size but never reads it, while in the real SDK it sets the size of the
     * ad.
     */
    private AdSize adSize = AdSize.VUNGLE_DEFAULT;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
