/*
 * View contract for the photo list: it supplies a Context and can navigate back after files
 * change.
 */
package app.photo.privacy;

import android.content.Context;

import app.base.mvp.BaseView;

public interface PhotoListView extends BaseView {
    Context getViewContext();
    void openPhotoAdd();
}
