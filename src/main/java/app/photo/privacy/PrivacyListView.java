/*
 * View contract for a folder list: it supplies a Context and displays FolderItem entries.
 */
package app.photo.privacy;

import android.content.Context;

import app.base.mvp.BaseView;
import app.photo.privacy.model.FolderItem;

import java.util.List;

public interface PrivacyListView extends BaseView {

    Context getViewContext();

    void showFolders(List<FolderItem> items);
}
