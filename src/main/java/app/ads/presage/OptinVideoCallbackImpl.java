/*
 * Receives opt-in video events from the Presage SDK, logs each under AdManager.TAG and forwards
 * them to the listener that AdManager.loadOptinVideo keeps in a static field.
 */
package app.ads.presage;

import android.util.Log;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

public final class OptinVideoCallbackImpl implements PresageOptinVideoCallback {
	public OptinVideoCallbackImpl() {
	}

	@Override
	public void onAdAvailable() {
		Log.i(AdManager.TAG, "onAdAvailable");

      // Unlike the interstitial callback, availability is forwarded here, since OptinVideoListener
      // declares onAdAvailable.
      AdManager.optinVideoListener.onAdAvailable();
	}

	@Override
	public void onAdClosed() {
		Log.i(AdManager.TAG, "onAdClosed");

      AdManager.optinVideoListener.onAdClosed();
	}

	@Override
	public void onAdDisplayed() {
		Log.i(AdManager.TAG, "onAdDisplayed");

      AdManager.optinVideoListener.onAdDisplayed();
	}

	@Override
	public void onAdError(int code) {
		// The SDK's error code is logged and passed through unchanged.
		Log.i(AdManager.TAG, "onAdError : " + code);

      AdManager.optinVideoListener.onAdError(code);
	}

	@Override
	public void onAdLoaded() {
		Log.i(AdManager.TAG, "onAdLoaded");

      AdManager.optinVideoListener.onAdLoaded();
	}

	@Override
	public void onAdNotAvailable() {
		Log.i(AdManager.TAG, "onAdNotAvailable");

      AdManager.optinVideoListener.onAdNotAvailable();
	}

	@Override
	public void onAdNotLoaded() {
		Log.i(AdManager.TAG, "onAdNotLoaded");

      AdManager.optinVideoListener.onAdNotLoaded();
	}

	@Override
	public void onAdRewarded(RewardItem rewardItem) {
		// The reward is only logged, because OptinVideoListener has no reward method, so the
		// reward item is not passed on.
		Log.i(AdManager.TAG, "onAdRewarded");
	}
}
