// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage.common.network.models;

public class RewardItem {

    public final String name;
    public final String value;

    public RewardItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
