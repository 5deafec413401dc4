// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * This stub has only this code, while the real enum has many.
     */
    NO_FILL
}
