/*
 * Parcelable.Creator that rebuilds Statm objects through Statm's Parcel constructor and allocates
 * Statm arrays when lists are unmarshalled.
 */
package app.process.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaredrummler.android.processes.models.Statm;

public final class StatmCreator implements Parcelable.Creator<Statm> {
    @Override
    public Statm createFromParcel(Parcel in) {
        return new Statm(in);
    }

    @Override
    public Statm[] newArray(int size) {
        return new Statm[size];
    }
}
