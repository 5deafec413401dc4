/*
 * Mutable holder describing one app entry: its name, label, package name, path, size, count, icon
 * and group position. All fields are public, so setters and direct field writes do the same thing.
 * No getter exists for groupPosition or packageName, so callers must read those as fields.
 */
package d.m.c.scan.model;

import android.graphics.drawable.Drawable;

public class AppInfoItem {

    public String name;
    public String path;
    public String label;
    public long size;
    public int count;
    /**
     * The Drawable is held by reference, so an item that stays alive keeps its icon alive too.
     */
    public Drawable icon;
    public int groupPosition;
    public String packageName;

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
