/*
 * Holds the path and byte size of one image file and carries them through a Parcel. It can only be
 * built from a Parcel, reading path first and then size, which is the order writeToParcel writes
 * them in.
 */
package com.module.clean.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import d.m.c.scan.model.LocalImageCreator;

/**
 * An image file on the device: its path and size in bytes.
 */
public class LocalImage implements Parcelable {
    public static final Parcelable.Creator<LocalImage> CREATOR = new LocalImageCreator();

    public String path;
    public long size;

    public LocalImage(Parcel in) {
        path = in.readString();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
