/*
 * Restyles the toolbar of a PrivacyPhotoAddActivity whenever a fragment's view is created. A
 * FolderFragment gets the album-choosing title and a PhotoListFragment gets the photo-choosing
 * title. Both get the same background colour and white back arrow. Views of any other fragment
 * leave the toolbar as it was.
 */
package app.photo.privacy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briveto.photomodule.PrivacyPhotoAddActivity;
import com.briveto.photomodule.R;

import app.ui.util.ResourceUtils;

public class ToolbarStyleCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final PrivacyPhotoAddActivity activity;

    public ToolbarStyleCallback(PrivacyPhotoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // Both branches pass -1 as the last argument; only the title string differs between them.
        if (f instanceof FolderFragment) {
            activity.setToolbarStyle(ResourceUtils.getColor(activity,R.color.toolbar_background), R.string.choose_album_title, R.drawable.ic_arrow_back_white, -1);
        } else if (f instanceof PhotoListFragment) {
            activity.setToolbarStyle(ResourceUtils.getColor(activity,R.color.toolbar_background), R.string.choose_photo_title, R.drawable.ic_arrow_back_white, -1);
        }
    }
}
