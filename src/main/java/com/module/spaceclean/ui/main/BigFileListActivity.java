/*
 * Lists the files of one category, chosen by the "type" extra (0 to 3), and lets the user select
 * and delete them. bindViews sets the title, starts FileListLoader on an io thread and hands its
 * result to ListLoadedConsumer on the main thread. It also wires the delete button and select-all.
 * refreshSelectedState sums the lengths of checked items, enables the delete button and syncs the
 * select-all box. loadFiles runs CheckedFileRemover off the main thread and reports through
 * CleanObserver.
 */
package com.module.spaceclean.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.module.spaceclean.R;
import com.briveto.baselibrary.base.BaseActivity;

import app.bigfile.model.MediaFileBean;
import app.bigfile.ui.adapter.FileListAdapter;
import app.bigfile.ui.CheckedFileRemover;
import app.bigfile.ui.CleanObserver;
import app.bigfile.ui.DeleteClickListener;
import app.bigfile.ui.FileListLoader;
import app.bigfile.ui.ListLoadedConsumer;
import app.bigfile.ui.SelectAllListener;
import app.bigfile.scan.FileSelectionAdapter;
import app.module.bigfile.util.FileSizeFormatter;
import app.ui.util.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class BigFileListActivity extends BaseActivity implements FileSelectionAdapter.SelectionListener {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public AppCompatCheckBox selectAllCheckBox;
    public TextView deleteButton;
    public TextView emptyView;
    public ConstraintLayout contentLayout;
    public TextView selectAllText;
    public ProgressBar progressBar;
    /**
     * Set to this activity in onCreate before bindViews runs.
     */
    public Context hostContext;

    /**
     * Overwritten in bindViews with the intent's "type", which defaults to 0 when missing.
     */
    public int fileType = 10;//10表示未设置，0表示图片视频，1表示音乐，2表示文档，3表示无用文件

    public FileListAdapter adapter;
    public ArrayList<MediaFileBean> items = new ArrayList<>();
    public ArrayList<File> files = new ArrayList<>();
    /**
     * Rebuilt from scratch on every refreshSelectedState call rather than updated incrementally.
     */
    public long selectedSize = 0;
    /**
     * Indexed by fileType, so the type must be 0 to 3 or the title lookup throws.
     */
    public int[] titleResIds = {R.string.space_video, R.string.space_audio, R.string.space_doc, R.string.space_unless};
    public Disposable deleteDisposable;
    public Observable<ArrayList<MediaFileBean>> fileObservable;
    public Disposable loadDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_file_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
        bindViews();
    }

    /** After a delete: takes the checked files out of the list and the overview's sizes. */
    public void initData() {
        loadFiles();
    }

    public void loadFiles() {
        // The spinner is shown before the removal starts on the io thread; CleanObserver receives
        // the result on the main thread.
        progressBar.setVisibility(View.VISIBLE);
        Observable.create(new CheckedFileRemover(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CleanObserver(this));
    }

    public final void setupToolbar() {
        StatusBarUtils.setStatusBarColor(BigFileListActivity.this, getResources().getColor(R.color.common_green));
        toolbar.setTitle(getResources().getString(R.string.space_big));
        toolbar.setTitleTextColor(getResources().getColor(R.color.common_white_color));
        toolbar.setBackgroundColor(getResources().getColor(R.color.big_file_toolbar));
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 绑定view
     */
    @SuppressLint("WrongViewCast")
    public final void bindViews() {
        toolbar = findViewById(R.id.common_toolbar);
        recyclerView = findViewById(R.id.picture_cache_recycler);
        selectAllCheckBox = findViewById(R.id.picture_check_all);
        deleteButton = findViewById(R.id.picture_cache_btn);
        emptyView = findViewById(R.id.cache_photo_empty_tv);
        contentLayout = findViewById(R.id.cache_photo_content);
        selectAllText = findViewById(R.id.pic_cache_selectall);
        progressBar = findViewById(R.id.progressBar);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        setupToolbar();
//        获取Intent中的type值，并改标题等UI
        fileType = getIntent().getIntExtra("type", 0);
        toolbar.setTitle(getResources().getString(titleResIds[fileType]));
        // Replaces the space_photo text inside the delete label with the last two characters of
        // the title; a title "ABCDEF" would contribute "EF".
        deleteButton.setText(getResources().getString(R.string.space_del_photo).replace(getResources().getString(R.string.space_photo), toolbar.getTitle().subSequence(toolbar.getTitle().length() - 2, toolbar.getTitle().length())));
        progressBar.setVisibility(View.VISIBLE);
        // Select-all stays disabled from here while the background list load runs.
        selectAllCheckBox.setEnabled(false);
//        开启后台线程加载列表项
        fileObservable = Observable.create(new FileListLoader(this));
        ListLoadedConsumer consumer = new ListLoadedConsumer(this);
        loadDisposable = fileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);

        // refreshSelectedState calls setChecked, which fires SelectAllListener whenever the state
        // changes. The click listener instead applies the box's new state to every item and
        // redraws every row.
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
        selectAllCheckBox.setOnClickListener(view -> {
            setAllChecked(selectAllCheckBox.isChecked());
            recyclerView.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
        });
    }

    /**
     * Sums the length of every checked item, so the label and button reflect the current
     * selection; for example two checked files of 2 MB and 3 MB give 5 MB.
     */
    public final void refreshSelectedState() {
        selectedSize = 0;

        for (MediaFileBean file : items) {
            if (file.ischecked) {
                selectedSize += file.length;
            }
        }
        boolean selectState = true;
        // With nothing selected the delete button is disabled; any selection also hides the empty
        // view and shows the content.
        if (selectedSize == 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        deleteButton.setText(getResources().getString(R.string.space_del_sel,FileSizeFormatter.format(selectedSize)).replace(getResources().getString(R.string.space_photo), toolbar.getTitle().subSequence(toolbar.getTitle().length() - 2, toolbar.getTitle().length())));

        // Select-all ends up checked only if every item is checked; an empty list leaves
        // selectState true, so the box is checked.
        for (MediaFileBean file : items) {
            if (!file.ischecked) {
                selectState = false;
                break;
            }
        }
        selectAllCheckBox.setChecked(selectState);
    }

    /**
     * 全选时的动作
     */
    public final void setAllChecked(boolean checked) {
        // Marks every item, swaps the select-all label text, then recomputes size and button state
        // through refreshSelectedState.
        for (int i = 0; i < items.size(); i++) {
            MediaFileBean file = items.get(i);
            file.ischecked = checked;
        }
        if (checked) {
            selectAllText.setText(getResources().getString(R.string.space_sel_all_un));
        } else {
            selectAllText.setText(getResources().getString(R.string.space_sel_all));
        }
        refreshSelectedState();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the load and delete subscriptions so their callbacks stop once the activity is
        // destroyed.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (deleteDisposable != null) {
            deleteDisposable.dispose();
        }
    }


    @Override
    public void onCheckChanged(boolean isChecked, MediaFileBean bean) {

    }
}
