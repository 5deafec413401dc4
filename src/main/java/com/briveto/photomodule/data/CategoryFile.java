/*
 * Wraps a file path for passing in Parcels and holds a per-object selection flag for the grids.
 */
package com.briveto.photomodule.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One photo file, by path, with its selection state in the grids.
 */
public class CategoryFile implements Parcelable {

    public static final Creator<CategoryFile> CREATOR = new Creator<CategoryFile>() {
        @Override
        public CategoryFile createFromParcel(Parcel in) {
            // Only the path crosses a Parcel; selected is never written, so a copy always arrives
            // unselected.
            return new CategoryFile(in.readString());
        }

        @Override
        public CategoryFile[] newArray(int size) {
            return new CategoryFile[size];
        }
    };

    private final String path;
    private boolean selected;

    public CategoryFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        // The last path segment, for example "a/b/c.jpg" gives "c.jpg"; the file need not exist.
        return new File(path).getName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
