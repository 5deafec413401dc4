/*
 * Holds one scan finding that the clean screen lists and can pass between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and a new item starts checked.
 */
package com.module.clean.mvp.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import d.m.c.scan.model.BaseJunkCreator;

/**
 * One item the junk scan found: a file or folder (path) or a running app (package), with its size
 * in bytes and whether it is checked for cleaning. The icon is not parcelled.
 */
public class BaseJunk implements Parcelable {
    public static final Parcelable.Creator<BaseJunk> CREATOR = new BaseJunkCreator();

    public Drawable icon;
    public String name;
    public long size;
    /**
     * True by default, so every new finding is selected for cleaning until something unchecks it.
     */
    public boolean checked = true;
    public String packageName;
    public String path;

    public BaseJunk() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, size, checked, packageName, path. The
     * icon stays null after unparcelling.
     */
    public BaseJunk(Parcel in) {
        name = in.readString();
        size = in.readLong();
        checked = in.readInt() != 0;
        packageName = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        // The flag travels as an int, 1 or 0, and the reader turns any non-zero value back into
        // true.
        dest.writeInt(checked ? 1 : 0);
        dest.writeString(packageName);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
