/*
 * Pairs a title string resource id with an icon drawable resource id, giving one row of the more
 * list or the tool grid.
 */
package app.model.menu;

import java.io.Serializable;

public class MenuItem2 implements Serializable {
    public int title;
    public int icon;

    public MenuItem2(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
