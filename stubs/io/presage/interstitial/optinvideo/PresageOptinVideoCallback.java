// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitialCallback;

public interface PresageOptinVideoCallback extends PresageInterstitialCallback {
    void onAdRewarded(RewardItem rewardItem);
}
