/*
 * Describes one running app for the memory list and is parcelled without its icon. Identity rests
 * only on packageName, so lists and hash sets treat two items of the same package as one, whatever
 * their label or memory size.
 */
package com.module.clean.mvp.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import d.m.c.scan.model.BoostItemCreator;

/**
 * A running app and the memory it holds, in bytes. Two items are equal when their package names
 * are. The icon is not parcelled.
 */
public class BoostItem implements Parcelable {
    public static final Parcelable.Creator<BoostItem> CREATOR = new BoostItemCreator();

    public String packageName;
    public String label;
    public Drawable icon;
    public int type;
    public long memorySize;

    public BoostItem(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Field order must match writeToParcel: packageName, label, type, memorySize.
     */
    public BoostItem(Parcel in) {
        packageName = in.readString();
        label = in.readString();
        type = in.readInt();
        memorySize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(label);
        dest.writeInt(type);
        dest.writeLong(memorySize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // An item whose packageName is null equals nothing, not even itself. Two items for the
        // same package are equal even when their other fields differ.
        return o instanceof BoostItem && packageName != null && packageName.equals(((BoostItem) o).packageName);
    }

    @Override
    public int hashCode() {
        // A null package hashes to 0, and equal items share the same package string, so the hash
        // stays consistent with equals.
        return packageName == null ? 0 : packageName.hashCode();
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns label, because there is no separate app-name field.
     */
    public String getAppName() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }
}
