/*
 * Subtype of the serializable base item that adds no fields.
 */
package app.model2;

import app.item.BaseItem2;

public class CacheRecord extends BaseItem2 {
}
