/*
 * Parcelable.Creator that rebuilds a JunkType through its Parcel constructor and allocates typed
 * arrays when lists are unparcelled.
 */
package d.m.c.scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.clean.mvp.model.JunkType;

public final class JunkTypeCreator implements Parcelable.Creator<JunkType> {
    @Override public JunkType createFromParcel(Parcel source) {
        return new JunkType(source);
    }

    @Override public JunkType[] newArray(int size) {
        return new JunkType[size];
    }
}
