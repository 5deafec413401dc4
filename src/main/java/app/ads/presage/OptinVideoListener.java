/*
 * Callbacks the app receives for opt-in video loading, availability and display.
 */
package app.ads.presage;

public interface OptinVideoListener {

	void onAdAvailable();

	void onAdClosed();

	void onAdDisplayed();

	void onAdError(int code);

	void onAdLoaded();

	void onAdNotAvailable();

	void onAdNotLoaded();
}
