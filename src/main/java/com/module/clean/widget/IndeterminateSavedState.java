/*
 * Saves a three-state value along with a view's state. The super state is written first, then
 * state through writeValue, which can carry null for the indeterminate case; the reading
 * constructor follows the same order.
 */
package com.module.clean.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.widget.indeterminate.IndeterminateSavedStateCreator;

/**
 * The saved state of a three-state check box: checked, unchecked or indeterminate (null).
 */
public class IndeterminateSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<IndeterminateSavedState> CREATOR = new IndeterminateSavedStateCreator();

    public Boolean state;

    public IndeterminateSavedState(Parcelable superState) {
        super(superState);
    }

    public IndeterminateSavedState(Parcel in, ClassLoader loader) {
        super(in);
        state = (Boolean) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(state);
    }
}
