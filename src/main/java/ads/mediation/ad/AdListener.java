/*
 * Only onAdClicked has a default, empty body, so implementers must supply the other five
 * callbacks.
 */
package ads.mediation.ad;

/**
 * What an ad reports back to its loader and the loader to its screen. A full-screen ad that the
 * user closes reports onAdClosed, then openMainActivity: the placement is over and its screen goes
 * on (opens the main screen, the finish page, the result).
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailed();

    void onAdShown();

    default void onAdClicked() {
    }

    void onAdClosed();

    void openMainActivity();
}
