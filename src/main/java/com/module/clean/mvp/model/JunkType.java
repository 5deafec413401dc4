/*
 * Adds a checked flag and a scanned flag to JunkGroup and makes the group parcelable together with
 * its BaseJunk items. The no-argument constructor starts with an empty item list, so junks is
 * non-null before any scan fills it.
 */
package com.module.clean.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import d.m.c.scan.model.JunkGroup;
import d.m.c.scan.model.JunkTypeCreator;

/**
 * One category of the clean screen (its type is its slot), with its items, its size once scanned
 * and whether the category as a whole is checked.
 */
public class JunkType extends JunkGroup implements Parcelable {
    public static final Parcelable.Creator<JunkType> CREATOR = new JunkTypeCreator();

    public boolean checked = true;
    public boolean scanned;

    public JunkType() {
        junks = new ArrayList<>();
    }

    /**
     * Reads type, totalSize, selectedSize, checked and scanned, then the items, in the same order
     * that writeToParcel uses.
     */
    public JunkType(Parcel in) {
        type = in.readInt();
        totalSize = in.readLong();
        selectedSize = in.readLong();
        checked = in.readInt() != 0;
        scanned = in.readInt() != 0;
        // Items are rebuilt through BaseJunk.CREATOR, so they come back without icons.
        junks = in.createTypedArrayList(BaseJunk.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(totalSize);
        dest.writeLong(selectedSize);
        dest.writeInt(isChecked() ? 1 : 0);
        dest.writeInt(scanned ? 1 : 0);
        dest.writeTypedList(junks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Same as setTotalSize: the value goes to the inherited total, not to the selected size.
     */
    public void setSize(long size) {
        setTotalSize(size);
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }
}
