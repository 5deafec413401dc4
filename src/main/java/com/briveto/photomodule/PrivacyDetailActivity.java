/*
 * Pages through private photos one at a time. start packs a PrivatePhotoDetailsModel into a
 * bundle, and initData unpacks it to fill the pager, jump to the stored position and show an
 * 'n/total' counter. The delete and unhide buttons confirm through a dialog, then hand the current
 * photo to the PhotoModel, which reports back through this activity's callbacks; the shown
 * callbacks queue tasks on the main thread. Helper classes such as the page change listener and
 * those tasks read and adjust currentIndex, the adapter and the pager through the static
 * accessors.
 */
package com.briveto.photomodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveto.baselibrary.base.BaseViewActivity;
import com.briveto.photomodule.data.CategoryFile;
import com.briveto.photomodule.data.PrivatePhotoDetailsModel;
import com.briveto.photomodule.photoview.HackyViewPager;

import app.photo.privacy.PrivacyDetailRefreshTask;
import app.photo.privacy.PrivacyDetailReloadTask;
import app.photo.privacy.PrivacyFolderPresenterImpl;
import app.photo.privacy.PrivacyFolderView;
import app.photo.privacy.PrivacyPageChangeListener;
import app.photo.privacy.adapter.PhotoPagerAdapter;
import app.photo.privacy.dialog.ConfirmDialog;
import app.photo.privacy.model.PhotoModel;
import app.photo.privacy.model.PhotoModelImpl;
import app.ui.util.RxUtils;
import app.ui.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivacyDetailActivity extends BaseViewActivity<PrivacyFolderPresenterImpl> implements PrivacyFolderView, PhotoPagerAdapter.PagerListener, PhotoModel.MoveCallback, PhotoModel.PhotoModelCallback, View.OnClickListener {

    public PrivatePhotoDetailsModel photoModel;
    public HackyViewPager viewPager;
    public TextView numberText;
    public ImageView backButton;
    public TextView deleteButton;
    public TextView unhideButton;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Index of the photo on screen; both dialogs use it to pick the file from the adapter's list,
     * so it must stay within that list.
     */
    public int currentIndex;
    public PhotoModel presenter4;

    // Static bridges used by helper classes.
    public static int getCurrentIndex(PrivacyDetailActivity activity) {
        return activity.currentIndex;
    }

    // Returns the index before it is decremented.
    public static int decrementCurrentIndex(PrivacyDetailActivity activity) {
        return activity.currentIndex--;
    }

    public static PhotoPagerAdapter getPagerAdapter(PrivacyDetailActivity activity) {
        return activity.pagerAdapter;
    }

    public static HackyViewPager getViewPager(PrivacyDetailActivity activity) {
        return activity.viewPager;
    }

    /**
     * Returns the stored value so callers can use the assignment in an expression.
     */
    public static int setCurrentIndex(PrivacyDetailActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
        return currentIndex;
    }

    /**
     * The model is nested two levels deep: a Bundle holds it under EXTRA_DATA, and that bundle
     * goes into the intent under 'data'; initData reads it back in the same two steps.
     */
    public static void start(Context c, PrivatePhotoDetailsModel data) {
        Intent intent = new Intent(c, PrivacyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", data);
        intent.putExtra("data", bundle);
        c.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_detail;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        Intent intent = getIntent();
        // A missing intent finishes the activity instead of building the pager.
        if (intent != null) {
            presenter4 = new PhotoModelImpl(this);
            String str = "EXTRA_DATA";
            Bundle extra = intent.getBundleExtra("data");
            photoModel = extra.getParcelable(str);
            // currentIndex starts at the model's position and the pager is moved to the same
            // position, so the two agree.
            currentIndex = photoModel.getPosition();
            pagerAdapter = new PhotoPagerAdapter(this);
            pagerAdapter.setPhotos(photoModel.getPhotos());
            pagerAdapter.setListener(this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(photoModel.getPosition());
            // Shown one-based: position 0 of 5 photos reads '1/5'.
            numberText.setText((currentIndex + 1) + "/" + pagerAdapter.getCount());
            // Attached after setCurrentItem, so the initial jump does not reach the listener.
            viewPager.setOnPageChangeListener(new PrivacyPageChangeListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // initData uses viewPager and numberText, which are looked up here.
        viewPager = findViewById(R.id.detail_vp);
        numberText = findViewById(R.id.number);
        backButton = findViewById(R.id.back);
        deleteButton = findViewById(R.id.bottom_delete);
        unhideButton = findViewById(R.id.bottom_unhide);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        unhideButton.setOnClickListener(this);
    }

    @Override
    public void onPhotosChanged() {
        // The reload runs on the main thread.
        RxUtils.runOnMainThread(new PrivacyDetailReloadTask(this));
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            closeActivity();
        } else if (id == R.id.bottom_delete) {
            showDeleteDialog();
        } else if (id == R.id.bottom_unhide) {
            showMoveDialog();
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * On confirm, wraps the current photo in a one-item list and asks the model to delete it, with
     * this activity as PhotoModelCallback.
     */
    public void showDeleteDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(getResources().getString(R.string.dialog_delete_title), getResources().getString(R.string.dialog_delete_desc), () -> {
            if (this.presenter4 != null) {
                ArrayList<CategoryFile> list = new ArrayList<>();
                list.add(pagerAdapter.getPhotos().get(currentIndex));
                presenter4.deletePhotos((List) list, (PhotoModel.PhotoModelCallback) this);
            }
        });
        dialog.display();
    }

    /**
     * Works like showDeleteDialog but calls movePhotos, with this activity as MoveCallback.
     */
    public void showMoveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(getResources().getString(R.string.dialog_move_title), getResources().getString(R.string.dialog_move_desc), () -> {
            if (this.presenter4 != null) {
                ArrayList<CategoryFile> list = new ArrayList<>();
                list.add(pagerAdapter.getPhotos().get(currentIndex));
                presenter4.movePhotos((List) list, (PhotoModel.MoveCallback) this);
            }
        });
        dialog.display();
    }

    @Override
    public void onPhotosRefreshed() {
        // The refresh also runs on the main thread, through its own task type.
        RxUtils.runOnMainThread(new PrivacyDetailRefreshTask(this));
    }

    /**
     * Nothing happens when the model reports no photos.
     */
    @Override
    public void onPhotosEmpty() {

    }

    /**
     * Clicks and long clicks on a page are ignored on this screen.
     */
    @Override
    public void onPhotoClick(CategoryFile file, int coverId, int maskLayoutId) {
    }

    @Override
    public void onPhotoLongClick(CategoryFile file, int coverId, int maskLayoutId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PrivacyFolderPresenterImpl createPresenter() {
        return new PrivacyFolderPresenterImpl();
    }
}
