/*
 * Parcelable.Creator that rebuilds LockAutoTime objects through LockAutoTime's Parcel constructor
 * and allocates typed arrays when lists are unmarshalled.
 */
package app.lock.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.applockmodule.mvp.bean.LockAutoTime;

public final class LockAutoTimeCreator implements Parcelable.Creator<LockAutoTime> {
    @Override
    public LockAutoTime createFromParcel(Parcel in) {
        return new LockAutoTime(in);
    }

    @Override
    public LockAutoTime[] newArray(int size) {
        return new LockAutoTime[size];
    }
}
