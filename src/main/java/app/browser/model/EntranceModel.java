/*
 * Model with one availability check, isAvailable, whose body throws a NullPointerException when
 * called.
 */
package app.browser.model;

public class EntranceModel {

    public boolean isAvailable() {
        throw null;
    }
}
