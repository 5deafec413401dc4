/*
 * Two mutable flags, enabled and visible, that start false. There are only setters, so the values
 * are read through the public fields.
 */
package app.browser.model;

public class ToggleFlags {
    public boolean enabled;
    public boolean visible;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
