/*
 * Parcelable.Creator that rebuilds Stat objects through Stat's Parcel constructor and allocates
 * Stat arrays when lists are unmarshalled.
 */
package app.process.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaredrummler.android.processes.models.Stat;

public final class StatCreator implements Parcelable.Creator<Stat> {
    @Override
    public Stat createFromParcel(Parcel in) {
        return new Stat(in);
    }

    @Override
    public Stat[] newArray(int size) {
        return new Stat[size];
    }
}
