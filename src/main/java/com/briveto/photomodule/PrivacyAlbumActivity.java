/*
 * Shows the private photo album. initData makes the status bar transparent, puts a
 * PrivacyFolderFragment into the container, asks the presenter to load private photos and starts
 * loading an interstitial ad. The presenter answers through showFiles, which switches between the
 * photo list and an empty-album group and records listEmpty. The header buttons drive an edit
 * flow: edit enters selection mode, all_select toggles select-all, and the fragment reports
 * selection changes and delete requests back through its listener. Leaving by the back key or back
 * button shows the interstitial if one is loaded, and a RefreshEvent reloads the photos.
 */
package com.briveto.photomodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.briveto.baselibrary.base.BaseViewActivity;
import com.briveto.photomodule.data.CategoryFile;

import app.ads.mediation.InterstitialAdFactory;
import ads.mediation.ad.Ad;
import app.base.mvp.BasePresenter;
import app.photo.privacy.AlbumActivityCallback;
import app.photo.privacy.AlbumView;
import app.photo.privacy.PrivacyAdListener;
import app.photo.privacy.PrivacyFolderFragment;
import app.photo.privacy.PrivacyPermissionCallback;
import app.photo.privacy.PhotoPermissionUtils;
import app.photo.privacy.PrivatePhotoPresenter;
import app.photo.privacy.event.RefreshEvent;
import app.photo.privacy.model.PhotoModel;
import app.photo.privacy.model.PhotoModelImpl;
import d.t.c.store.EventBusManager;
import app.ui.util.StatusBarUtils;
import app.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/lib_photo/privacyalbumactivity")
public class PrivacyAlbumActivity extends BaseViewActivity<PrivatePhotoPresenter> implements AlbumView, PrivacyFolderFragment.SelectionListener, View.OnClickListener {
    /**
     * Model used for deleting photos; loading goes through the inherited presenter instead.
     */
    public PhotoModel presenter3;

    /**
     * Tracks the select-all state; written both by the fragment's onSelectionChanged and by
     * toggleSelectAll.
     */
    public boolean editMode = false;

    public Group albumGroup;
    public ImageView editButton;
    public TextView selectAllButton;
    public ImageView addButton;
    public ImageView backButton;
    public PrivacyFolderFragment photoFragment;
    public boolean resumeFlag = false;
    /**
     * Set when showFiles receives a null or empty list; onCancel reads it to keep the edit button
     * hidden.
     */
    public boolean listEmpty = false;

    public Ad interstitialAd;

    // Static bridges to the base class's presenter for helper classes.
    public static BasePresenter presenterOf(PrivacyAlbumActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter currentPresenterOf(PrivacyAlbumActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_album;
    }

    /**
     * From Lollipop on, the window draws its own system bar background in a transparent color and
     * lays content out under the status bar; older versions fall back to the translucent status
     * flag.
     */
    public final void setStatusBarTransparent(){
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // ORs the layout flags into the current visibility so flags that are already set are
            // kept.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void loadInterstitialAd() {
        // The ad is created from the photo ad id array, and PrivacyAdListener receives this
        // activity to handle ad events.
        interstitialAd = InterstitialAdFactory.createAdLoader(this, R.array.inter_photo_ids);
        interstitialAd.setListener(new PrivacyAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * With a loaded ad, only the ad is shown and this method does not call finish; without one,
     * the activity finishes at once.
     */
    public final void exitWithAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto((ViewGroup) null);
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        setStatusBarTransparent();
        presenter3 = new PhotoModelImpl(this);
        photoFragment = new PrivacyFolderFragment();
        photoFragment.setSelectionListener(this);
        // photoFragment is assigned and committed before loadPrivatePhotos because showFiles calls
        // setFiles on it; commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        this.fragmentManager.beginTransaction().replace(R.id.container, photoFragment).commitAllowingStateLoss();

        presenter.loadPrivatePhotos();

        loadInterstitialAd();
    }

    @Override
    public void showFiles(List<CategoryFile> photos) {
        // A null list is handled like an empty one: the empty group shows, edit and select-all
        // hide, and the fragment is given null.
        if (photos != null && !photos.isEmpty()) {
            listEmpty = false;
            editButton.setVisibility(View.VISIBLE);
            albumGroup.setVisibility(View.GONE);
            photoFragment.setFiles(photos);
        } else {
            listEmpty = true;
            editButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
            albumGroup.setVisibility(View.VISIBLE);
            photoFragment.setFiles(null);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Called by the fragment so editMode and the button label follow its state; true shows the
     * cancel label and false shows the select-all label.
     */
    @Override
    public void onSelectionChanged(boolean selectionMode) {
        this.editMode = selectionMode;
        if (this.editMode) {
            selectAllButton.setText(R.string.edit_cancel);
        } else {
            selectAllButton.setText(R.string.edit_all);
        }
    }

    /**
     * Leaving selection mode restores the edit button only when photos exist; the add button
     * always comes back.
     */
    @Override
    public void onCancel() {
        if (!listEmpty) {
            editButton.setVisibility(View.VISIBLE);
        }
        selectAllButton.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setTransparent(this);

        albumGroup = findViewById(R.id.album_group);
        editButton = findViewById(R.id.edit);
        selectAllButton = findViewById(R.id.all_select);
        addButton = findViewById(R.id.add);
        backButton = findViewById(R.id.back);

        // All four buttons share this activity as listener; onClick dispatches by view id.
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    public final void addPhotos() {
        // Without storage permission the request uses code 4097, and the answer arrives in
        // onRequestPermissionsResult, which passes it to PrivacyPermissionCallback.
        if (PhotoPermissionUtils.hasPermissions(this, PhotoPermissionUtils.STORAGE_PERMISSIONS)) {
            openAddPhotos();
        } else {
            PhotoPermissionUtils.requestPermissions(this, PhotoPermissionUtils.STORAGE_PERMISSIONS, 4097);
        }
    }

    /**
     * Flips editMode and pushes the new value to the fragment as select all or deselect all; while
     * everything is selected, the button shows the cancel label.
     */
    public final void toggleSelectAll() {
        editMode = !editMode;
        if (editMode) {
            selectAllButton.setText(R.string.edit_cancel);
        } else {
            selectAllButton.setText(R.string.edit_all);
        }
        if (photoFragment != null) {
            photoFragment.setAllSelected(editMode);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add) {
            addPhotos();
        } else if (id == R.id.back) {
            exitWithAd();
        } else if (id == R.id.all_select) {
            toggleSelectAll();
        } else if (id == R.id.edit) {
            enterEditMode();
        }
    }

    /**
     * Hides edit and add, shows the select-all button with its all label, then switches the
     * fragment into selection mode; onCancel undoes the button changes.
     */
    public void enterEditMode() {
        editButton.setVisibility(View.GONE);
        selectAllButton.setText(R.string.edit_all);
        selectAllButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);
        if (photoFragment != null) {
            photoFragment.enterSelectionMode();
        }
    }

    public void openAddPhotos() {
        startActivity(new Intent(this, PrivacyPhotoAddActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards releaseView when no presenter is set.
        if (presenter != null) {
            presenter.releaseView();
        }
    }

    @Override
    public void onDeleteRequested(ArrayList<CategoryFile> files) {
        // Deletion goes through the photo model, not the presenter; AlbumActivityCallback receives
        // this activity to act on the result.
        presenter3.deletePhotos(files, new AlbumActivityCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when an interstitial is loaded; otherwise the superclass handles
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.showInto((ViewGroup) null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PrivacyPermissionCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.mode = 3;
        // onStop sets this flag to true, so a resume after this activity has stopped posts
        // "LOCK".
        if (AppConfig.featureEnabled) {
            EventBusManager.getInstance().post("LOCK");
        }
    }

    @Override
    public PrivatePhotoPresenter createPresenter() {
        return new PrivatePhotoPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppConfig.featureEnabled = true;
    }

    /**
     * Delivered on the main thread; the reload's answer comes back through showFiles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        if (this.presenter != null) {
            this.presenter.loadPrivatePhotos();
        }
    }
}
