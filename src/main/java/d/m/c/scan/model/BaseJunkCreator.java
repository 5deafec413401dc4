/*
 * Parcelable.Creator that rebuilds a BaseJunk through its Parcel constructor and allocates typed
 * arrays when lists are unparcelled.
 */
package d.m.c.scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.clean.mvp.model.BaseJunk;

public final class BaseJunkCreator implements Parcelable.Creator<BaseJunk> {
    @Override
    public BaseJunk createFromParcel(Parcel source) {
        return new BaseJunk(source);
    }

    @Override
    public BaseJunk[] newArray(int size) {
        return new BaseJunk[size];
    }
}
