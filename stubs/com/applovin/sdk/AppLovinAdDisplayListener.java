// Stand-in for the AppLovin SDK (not on Maven Central): no network; a zone id in AppLovin's form
// (16 hex digits) fills with a placeholder ad, another answers no fill.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
