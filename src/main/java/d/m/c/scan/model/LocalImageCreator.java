/*
 * Parcelable.Creator that rebuilds a LocalImage through its Parcel constructor and allocates typed
 * arrays when lists are unparcelled.
 */
package d.m.c.scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.clean.mvp.model.LocalImage;

public final class LocalImageCreator implements Parcelable.Creator<LocalImage> {
    @Override public LocalImage createFromParcel(Parcel source) {
        return new LocalImage(source);
    }

    @Override public LocalImage[] newArray(int size) {
        return new LocalImage[size];
    }
}
