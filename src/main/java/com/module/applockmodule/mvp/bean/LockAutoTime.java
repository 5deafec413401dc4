/*
 * Stores a title and a long time and carries both through a Parcel.
 */
package com.module.applockmodule.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

import app.lock.parcel.LockAutoTimeCreator;

/**
 * A relock delay choice (LitePal table lockautotime): its title and the time in milliseconds.
 */
public class LockAutoTime extends DataSupport implements Parcelable {

    public static final Parcelable.Creator<LockAutoTime> CREATOR = new LockAutoTimeCreator();

    private String title;
    private long time;

    /**
     * Reads title then time, the order writeToParcel writes them.
     */
    public LockAutoTime(Parcel in) {
        title = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order needs the same change in the Parcel constructor.
        dest.writeString(title);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
