// Stand-in for Google AdMob (play-services-ads, not on Maven Central): no network; a unit id in
// AdMob's form (ca-app-pub-<digits>/<digits>) fills with a placeholder ad, another answers no fill.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
