/*
 * Parcelable.Creator that rebuilds CommLockInfo objects through CommLockInfo's Parcel constructor
 * and allocates typed arrays when lists are unmarshalled.
 */
package app.lock.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.applockmodule.mvp.bean.CommLockInfo;

public final class CommLockInfoCreator implements Parcelable.Creator<CommLockInfo> {
    @Override
    public CommLockInfo createFromParcel(Parcel in) {
        return new CommLockInfo(in);
    }

    @Override
    public CommLockInfo[] newArray(int size) {
        return new CommLockInfo[size];
    }
}
