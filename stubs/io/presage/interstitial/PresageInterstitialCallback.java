// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int code);
}
