package ads.mediation.ad;

/**
 * What an ad reports back to its loader and the loader to its screen.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailed();

    void onAdShown();

    void onAdClosed();

    void openMainActivity();
}
