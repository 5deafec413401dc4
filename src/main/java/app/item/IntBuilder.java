/*
 * Wraps one int whose setter returns the same object, so calls can be chained.
 */
package app.item;

public class IntBuilder {

    public int value;

    public IntBuilder withValue(int value) {
        this.value = value;
        return this;
    }
}
