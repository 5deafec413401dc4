/*
 * Callbacks the app receives for interstitial ad loading and display.
 */
package app.ads.presage;

public interface AdListener {

	void onAdClosed();

	void onAdDisplayed();

	void onAdError(int code);

	void onAdLoaded();

	void onAdNotAvailable();

	void onAdNotLoaded();
}
