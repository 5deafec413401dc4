/*
 * Parcelable.Creator that rebuilds a BoostItem through its Parcel constructor and allocates typed
 * arrays when lists are unparcelled.
 */
package d.m.c.scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.clean.mvp.model.BoostItem;

public final class BoostItemCreator implements Parcelable.Creator<BoostItem> {
    @Override public BoostItem createFromParcel(Parcel source) {
        return new BoostItem(source);
    }

    @Override public BoostItem[] newArray(int size) {
        return new BoostItem[size];
    }
}
