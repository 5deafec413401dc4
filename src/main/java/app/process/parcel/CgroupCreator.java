/*
 * Parcelable.Creator that rebuilds Cgroup objects through Cgroup's Parcel constructor and
 * allocates Cgroup arrays when lists are unmarshalled.
 */
package app.process.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaredrummler.android.processes.models.Cgroup;

public final class CgroupCreator implements Parcelable.Creator<Cgroup> {
    @Override
    public Cgroup createFromParcel(Parcel in) {
        return new Cgroup(in);
    }

    @Override
    public Cgroup[] newArray(int size) {
        return new Cgroup[size];
    }
}
