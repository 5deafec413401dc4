package app.ads.presage;

import android.app.Activity;
import android.util.Log;

import com.ogury.consent.manager.ConsentManager;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.optinvideo.PresageOptinVideo;

/**
 * Static facade with one interstitial, one opt-in video and one listener of each kind, shared
 * process-wide. Each load replaces the earlier instance and listener.
 */
public class AdManager {

	public static String TAG = "TC";

	public static AdListener listener;
	public static OptinVideoListener optinVideoListener;

	/** Asks the user for ad consent, then starts Presage.
	 *
	 * @param activity
	 * 		Pass the @Activity that calls AdManager.initConsent(...)
	 * @param appKey
	 *      Pass the @String that is the AppKey of your app
	 */
	public static void initConsent(Activity activity, String appKey) {

		// check if the user has to accept your ad settings
		ConsentManager.ask(activity, appKey, new ConsentHandler(activity, appKey));

		// Logged as soon as ask returns; Presage is started later from the consent callback, not
		// here.
		Log.v(TAG, "ad init");
	}

	/**
	 * Check if Ad is loaded and show Interstitial !
	 */
	public static void showInterstitial() {
		// Silently does nothing when no ad was created or none is loaded yet.
		if(interstitial != null) {
			if(interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}

	/**
	 * Check if Ad is loaded and show Optin Video !
	 */
	public static void showOptinVideo() {
		if(optinVideo != null) {
			if(optinVideo.isLoaded()) {
				optinVideo.show();
			}
		}
	}

	/**
	 * Only work on Optin Video
	 */
	public static boolean isOptinVideoLoaded() {
		// Stays false until loadOptinVideo has created an instance.
		return optinVideo != null ? optinVideo.isLoaded() : false;
	}

	/**
	 * Loading ad in the background so that they are ready to be show !
	 *
	 * @param activity
	 * 	You need to atttach the Interstitial to your Activity !
	 * @param appKey
	 *      Pass the @String that is the AppKey of your app
	 */
	public static void loadInterstitial(Activity activity, String appKey, AdListener listener) {
		// The listener is set before loading so that callbacks fired during the load already find
		// it.
		AdManager.listener = listener;
		loadInterstitialAd(activity, appKey);
	}
	/**
	 * Reloads while keeping whatever listener is currently set.
	 */
	public static void loadInterstitialAd(Activity activity, String appKey) {

		final AdConfig config = new AdConfig(appKey);

		// Replaces any earlier instance; new callbacks still go to the same static listener.
		interstitial = new PresageInterstitial(activity, config);

		interstitial.setInterstitialCallback(new InterstitialCallbackImpl());

		interstitial.load();
	}
	public static PresageInterstitial interstitial;
	public static boolean isInterstitialLoaded() {
		return interstitial != null ? interstitial.isLoaded() : false;
	}


	/**
	 * Loading ad in the background so that they are ready to be show !
	 *
	 * @param activity
	 * 	You need to atttach the Optin Video to your Activity !
	 * @param appKey
	 *      Pass the @String that is the AppKey of your app
	 */
	public static void loadOptinVideo(Activity activity, String appKey, OptinVideoListener listener) {
		// Set before loading so that early callbacks are not lost.
		AdManager.optinVideoListener = listener;
		loadOptinVideoAd(activity, appKey);
	}
	public static void loadOptinVideoAd(Activity activity, String appKey) {

		final AdConfig config = new AdConfig(appKey);

		optinVideo = new PresageOptinVideo(activity, config);

		optinVideo.setOptinVideoCallback(new OptinVideoCallbackImpl());

		optinVideo.load();
	}
	public static PresageOptinVideo optinVideo;
}
