/*
 * Serializable item carrying an int value that starts at zero and a text description.
 */
package app.item;

public class ValueItem extends BaseItem2 {

    public int value = 0;

    public String desc;
}
