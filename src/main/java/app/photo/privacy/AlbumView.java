/*
 * View contract for the album screen: it supplies a Context and displays a list of files.
 */
package app.photo.privacy;

import android.content.Context;

import com.briveto.photomodule.data.CategoryFile;

import app.base.mvp.BaseView;

import java.util.List;

public interface AlbumView extends BaseView {
    Context getViewContext();
    void showFiles(List<CategoryFile> files);
}
