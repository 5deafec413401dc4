// Stand-in for the Vungle SDK (com.vungle.warren, not on Maven Central): no network; an app id of 24
// hex digits starts it, a placement id in Vungle's form (NAME-digits) fills with a placeholder ad,
// another answers no fill.
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onError(String placementId, Throwable cause);
}
