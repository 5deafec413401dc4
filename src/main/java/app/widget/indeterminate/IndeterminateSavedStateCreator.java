/*
 * Parcelable.Creator that rebuilds IndeterminateSavedState from a Parcel and makes typed arrays of
 * the requested size for the framework.
 */
package app.widget.indeterminate;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.clean.widget.IndeterminateSavedState;

public final class IndeterminateSavedStateCreator implements Parcelable.Creator<IndeterminateSavedState> {
    @Override
    public IndeterminateSavedState createFromParcel(Parcel in) {
        // Uses the state's two-argument constructor, passing null as the second argument.
        return new IndeterminateSavedState(in, null);
    }

    @Override
    public IndeterminateSavedState[] newArray(int size) {
        return new IndeterminateSavedState[size];
    }
}
