// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage.common;

public class AdConfig {

    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
