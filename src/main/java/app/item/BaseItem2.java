/*
 * Serializable base type with no state, extended by the item and cache classes.
 */
package app.item;

import java.io.Serializable;

public class BaseItem2 implements Serializable {

    public BaseItem2() {
    }
}
