/*
 * Describes one selectable language by its code and display name, with a selection flag that
 * starts false.
 */
package app.locale;

public class LanguageItem {

    public boolean selected = false;

    public String name;

    public String code;

    /**
     * Arguments come code first and then name, the reverse of the field order.
     */
    public LanguageItem(String code, String name) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
