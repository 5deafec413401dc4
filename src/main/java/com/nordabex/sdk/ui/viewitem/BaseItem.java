/*
 * Holds two display flags, night mode and landscape, for item subclasses; both fields are public,
 * so code can also set them without the setters.
 */
package com.nordabex.sdk.ui.viewitem;

public abstract class BaseItem {
    public boolean isNightMode;
    public boolean isLandscape;

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
    }
}
