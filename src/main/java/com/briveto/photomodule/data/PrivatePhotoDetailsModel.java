/*
 * Carries a list of CategoryFile and a start index through a Parcel; the Builder fills in both,
 * defaulting to index 0 and an empty list. The list is written before the index, and the reader
 * must consume them in that same order.
 */
package com.briveto.photomodule.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The vault photos and the one to show first, handed to PrivacyDetailActivity.
 */
public class PrivatePhotoDetailsModel implements Parcelable {

    public static final Creator<PrivatePhotoDetailsModel> CREATOR = new Creator<PrivatePhotoDetailsModel>() {
        @Override
        public PrivatePhotoDetailsModel createFromParcel(Parcel in) {
            // Reading the list in its own statement first matters: inlined as the second
            // constructor argument, readInt would run before it and read the wrong bytes.
            List<CategoryFile> photos = in.createTypedArrayList(CategoryFile.CREATOR);
            return new PrivatePhotoDetailsModel(in.readInt(), photos);
        }

        @Override
        public PrivatePhotoDetailsModel[] newArray(int size) {
            return new PrivatePhotoDetailsModel[size];
        }
    };

    /**
     * Index into photos of the one to show first; nothing here checks that it is in range.
     */
    private final int position;
    private final List<CategoryFile> photos;

    public PrivatePhotoDetailsModel(int position, List<CategoryFile> photos) {
        this.position = position;
        this.photos = photos;
    }

    public int getPosition() {
        return position;
    }

    public List<CategoryFile> getPhotos() {
        return photos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(photos);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {
        private int index;
        private List<CategoryFile> files = new ArrayList<>();

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setFiles(List<CategoryFile> files) {
            // Copies the list, so later changes to the caller's list don't reach the model.
            this.files = new ArrayList<>(files);
            return this;
        }

        public PrivatePhotoDetailsModel build() {
            return new PrivatePhotoDetailsModel(index, files);
        }
    }
}
