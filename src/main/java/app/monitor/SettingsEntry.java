/*
 * Holds one named setting with a text value, an enabled flag and a summary. Value and summary
 * start as empty strings, and enabled starts false.
 */
package app.monitor;

public class SettingsEntry {

    public String name;

    public String value = "";

    public boolean enabled = false;

    public String summary = "";

    public String getValue() {
        return value;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }


}
