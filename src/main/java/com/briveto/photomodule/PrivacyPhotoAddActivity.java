/*
 * Lets the user pick photos to add in two steps within one container: an album list first, then
 * the photos of the chosen album. onFolderSelected pushes the photo list onto the back stack and
 * retitles the action bar. The back key, the home button and backToAlbumList pop it and restore
 * the album title. The same fragment instances are reused across selections, and a toolbar style
 * callback watches fragment lifecycles.
 */
package com.briveto.photomodule;

import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.security.comm.base.BaseResultActivity;
import com.briveto.photomodule.data.CategoryFile;

import app.photo.privacy.FolderFragment;
import app.photo.privacy.PhotoListFragment;
import app.photo.privacy.PrivacyPhotoPresenterImpl;
import app.photo.privacy.PrivacyPhotoView;
import app.photo.privacy.ToolbarStyleCallback;
import app.ui.util.StatusBarUtils;

import java.util.List;

public class PrivacyPhotoAddActivity extends BaseResultActivity<PrivacyPhotoPresenterImpl> implements PrivacyPhotoView, FolderFragment.FolderListener {

    /**
     * Created once in initData and kept; its listener is this activity.
     */
    public FolderFragment albumListFragment;
    /**
     * Built on the first folder selection and reused afterwards, with new files set each time.
     */
    public PhotoListFragment photoListFragment;

    @Override
    public int getBannerAdId() {
        return 0;
    }

    @Override
    public int getInterstitialAdId() {
        return 0;
    }

    @Override
    public int getNativeAdId() {
        return 0;
    }

    /**
     * Pops only when the photo list is on top; while the album list shows, nothing happens.
     */
    public void backToAlbumList() {
        Fragment fragment = fragmentManager.findFragmentById(getContainerId());
        if (fragment instanceof PhotoListFragment) {
            fragmentManager.popBackStack();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getResources().getString(R.string.choose_album_title));
            }
        }
    }
    @Override
    public void onFolderSelected(List<CategoryFile> files) {
        if (photoListFragment == null) {
            photoListFragment = PhotoListFragment.newInstance(true);
        }
        photoListFragment.setFiles(files);
        // addToBackStack is what lets popBackStack return to the album list.
        fragmentManager.beginTransaction().addToBackStack(null).replace(getContainerId(), photoListFragment).commitAllowingStateLoss();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.choose_photo_title));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only on the photo list; on the album list it falls through to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = fragmentManager.findFragmentById(getContainerId());
            if (fragment instanceof PhotoListFragment) {
                fragmentManager.popBackStack();
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getResources().getString(R.string.choose_album_title));
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops back to the album list from the photo list and finishes from the album list;
        // super is called in both cases.
        if (item.getItemId() == android.R.id.home) {
            Fragment f = fragmentManager.findFragmentById(getContainerId());
            if (f instanceof PhotoListFragment) {
                fragmentManager.popBackStack();
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getResources().getString(R.string.choose_album_title));
                }
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.toolbar_background));

        // The null check keeps an existing fragment together with its listener.
        if (albumListFragment == null) {
            albumListFragment = FolderFragment.newInstance(true);
            albumListFragment.setListener(this);
        }
        fragmentManager.beginTransaction().replace(getContainerId(), albumListFragment).commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        super.initView();
        // Recursive registration lets the callback also see child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(new ToolbarStyleCallback(this), true);
    }

    @Override
    public PrivacyPhotoPresenterImpl createPresenter() {
        return new PrivacyPhotoPresenterImpl();
    }
}
