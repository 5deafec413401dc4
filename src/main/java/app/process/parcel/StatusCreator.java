/*
 * Parcelable.Creator that rebuilds Status objects through Status's Parcel constructor and
 * allocates Status arrays when lists are unmarshalled.
 */
package app.process.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaredrummler.android.processes.models.Status;

public final class StatusCreator implements Parcelable.Creator<Status> {
    @Override
    public Status createFromParcel(Parcel in) {
        return new Status(in);
    }

    @Override
    public Status[] newArray(int size) {
        return new Status[size];
    }
}
