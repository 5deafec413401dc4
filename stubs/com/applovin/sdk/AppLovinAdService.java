// Stand-in for the AppLovin SDK (not on Maven Central): no network; a zone id in AppLovin's form
// (16 hex digits) fills with a placeholder ad, another answers no fill.
package com.applovin.sdk;

import standin.ads.Placeholder;

public class AppLovinAdService {

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.fills(zoneId, "[0-9a-f]{16}")) {
                listener.adReceived(() -> zoneId);
            } else {
                listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL);
            }
        });
    }
}
