// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage;

import android.content.Context;

public class Presage {

    private static final Presage instance = new Presage();
    private String apiKey;

    public static Presage getInstance() {
        return instance;
    }

    public void start(String apiKey, Context context) {
        this.apiKey = apiKey;
    }

    public boolean isStarted() {
        return apiKey != null;
    }
}
