/*
 * Subtype of the serializable base item that adds no fields or behavior.
 */
package app.item;

public class SimpleItem extends BaseItem2 {
}
