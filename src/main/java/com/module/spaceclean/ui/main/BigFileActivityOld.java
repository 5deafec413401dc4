/*
 * Shows how storage on the data partition is split, with large-file categories kept apart from
 * other used space. It reads free and total space through StatFs and draws the used share as the
 * first segment of a custom bar. If a shared ScanResult scan is still running, it polls every 500
 * ms. Otherwise it animates the second segment and the size figures from the finished totals.
 * Tapping one of four category layouts opens BigFileListActivity with a "type" extra from 0 to 3.
 * FileTypeLength events lower the category totals and recompute the headline and "other" figures,
 * and onDestroy stops the polling and the animators.
 */
package com.module.spaceclean.ui.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.spaceclean.R;
import com.module.spaceclean.util.MyBigFileProcessBar;
import com.security.comm.base.OldBaseResultActivity;

import app.ads.mediation.NativeAdFactory;
import app.bigfile.model.FileTypeLength;
import app.bigfile.ui.BigFileAdListener;
import app.bigfile.ui.ErrorConsumer;
import app.bigfile.ui.SizeUpdateConsumer;
import app.module.bigfile.ui.main.mvp.BigFilePresenter;
import app.module.bigfile.ui.main.mvp.BigFileView;
import app.module.bigfile.util.FileSizeFormatter;
import app.module.bigfile.util.ScanResult;
import app.util.ClickThrottle;
import app.util.MediaIntentUtils;
import app.util.StorageUtils;
import app.ui.util.StatusBarUtils;
import ads.mediation.ad.Ad;
import ads.mediation.AdLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 大文件管理
 */
@Route(path = "/lib_spaceclean/bigfileactivity")
public class BigFileActivityOld extends OldBaseResultActivity<BigFilePresenter> implements BigFileView, View.OnClickListener {

    /**
     * Spinner shown while a scan runs; only the finished-scan branch of bindViews hides it.
     */
    public ProgressBar progressBar;
    public TextView bigFileSizeView;
    public ConstraintLayout picVideoLayout;//图片视频
    public ConstraintLayout musicLayout;//音乐
    public ConstraintLayout docLayout;//文档
    public ConstraintLayout uselessLayout;//无用文件
    public TextView picVideoSizeView;
    public TextView musicSizeView;
    public TextView docSizeView;
    public TextView uselessSizeView;
    public TextView remainSizeView;
    public TextView otherSizeView;
    public TextView uselessSubtitleView;
    public TextView docSubtitleView;
    public TextView musicSubtitleView;
    public TextView picVideoSubtitleView;
    public TextView bigFileSizeUnitView;
    public ValueAnimator animator;
    /**
     * Holds the 500 ms polling subscription started while a scan is in progress; onDestroy
     * disposes it so ticks stop reaching destroyed views.
     */
    public Disposable scanDisposable;
    public Toolbar toolbar3;
    /**
     * Replaced by the ScanResult.files reference once a scan has finished.
     */
    public ArrayList<File> files = new ArrayList<>();
    /**
     * These four per-category byte totals are copied from ScanResult, then lowered by
     * FileTypeLength events and clamped so they never go below zero.
     */
    public long musicBytes = 0;
    public long picVideoBytes = 0;
    public long docBytes = 0;
    public long uselessBytes = 0;
    public FrameLayout adLayout;
    public MyBigFileProcessBar processBar;
    public ValueAnimator fillAnimator;
    /**
     * Captured once in bindViews and never refreshed, so the event handler's "other" figure is
     * computed against the values from when the screen opened.
     */
    public long freeSpace;
    public long totalSpace;
    public Ad adLoader;


    /**
     * Free bytes are the available block count times the block size, both as long; for example
     * 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
     */
    public static long availableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Same computation as availableStorage, but over every block of the partition rather than the
     * available ones.
     */
    public static long totalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();
        return blockCount * blockSize;
    }


    public final void setupToolbar() {
        StatusBarUtils.setStatusBarColor(BigFileActivityOld.this, getResources().getColor(R.color.common_green));
        toolbar3.setTitle(getResources().getString(R.string.space_big));
        toolbar3.setTitleTextColor(getResources().getColor(R.color.common_white_color));
        toolbar3.setBackgroundColor(getResources().getColor(R.color.big_file_toolbar));
        toolbar3.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar3.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 绑定view
     */
    public final void bindViews() {
        // Must run after the layout is set, because every view lookup goes through findViewById;
        // initData calls it between the banner and native ad loads.
        toolbar3 = findViewById(R.id.common_toolbar);
        adLayout = findViewById(R.id.ad_layout);
        processBar = findViewById(R.id.myProcess);

        bigFileSizeView = findViewById(R.id.big_file_size);
        bigFileSizeUnitView = findViewById(R.id.big_file_size_unit);
        remainSizeView = findViewById(R.id.remain_size);
        otherSizeView = findViewById(R.id.other_size);
        picVideoSizeView = findViewById(R.id.pic_vdeo_size);
        musicSizeView = findViewById(R.id.music_size);
        docSizeView = findViewById(R.id.doc_size);
        uselessSizeView = findViewById(R.id.useless_size);
        uselessSubtitleView = findViewById(R.id.useless_subtitle);
        docSubtitleView = findViewById(R.id.doc_subtitle);
        musicSubtitleView = findViewById(R.id.music_subtitle);
        picVideoSubtitleView = findViewById(R.id.textView7);
        picVideoLayout = findViewById(R.id.bf_pic_video_layout);
        musicLayout = findViewById(R.id.bf_music_layout);
        docLayout = findViewById(R.id.bf_doc_layout);
        uselessLayout = findViewById(R.id.bf_useless_layout);
        progressBar = findViewById(R.id.bigfile_process);
        setupToolbar();
        // Shows zero until the fill animation or the scan polling supplies a real value.
        otherSizeView.setText(getResources().getString(R.string.space_other, "0B"));
//        这个是显示大文件扫描中的转圈动画的
        progressBar.setVisibility(View.VISIBLE);
        freeSpace = availableStorage();
        totalSpace = totalStorage();
        // Holds the used share, not the free one; for example total 64 GB and free 16 GB give (48
        // × 100) / 64 = 75.
        int freePer = (int) ((totalSpace - freeSpace) * 100 / totalSpace);
        processBar.setFirstFragment(freePer);
        remainSizeView.setText(getResources().getString(R.string.space_remain, FileSizeFormatter.format(freeSpace)));


//        type:0表示图片视频，1表示音乐，2表示文档，3表示无用文件

        if (ScanResult.scanState == -1) {
            // A state of -1 starts a scan, and the state is read again on the next check, so
            // whatever state startScan leaves decides between polling and showing results.
            ScanResult.startScan(this);
        }
        // The interval emits on an io thread and is observed on the main thread;
        // onBackpressureDrop discards ticks the consumer cannot keep up with, and
        // SizeUpdateConsumer receives each tick.
        if (ScanResult.scanState == 0) {
//            如果正在扫描时进入该界面，显示扫描动画
            scanDisposable = Flowable.interval(0L, 500L, TimeUnit.MILLISECONDS).onBackpressureDrop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SizeUpdateConsumer(this), new ErrorConsumer(this));
        } else {
//            加载后进行显示
            files = ScanResult.files;
            // Any state other than 0 is treated as finished and the stored totals are shown.
            uselessBytes = ScanResult.uselessBytes;
            picVideoBytes = ScanResult.picVideoBytes;
            musicBytes = ScanResult.musicBytes;
            docBytes = ScanResult.docBytes;
            // Only the four categories count as big-file space; the rest of used space becomes
            // "other".
            long usedSpace = picVideoBytes + musicBytes + docBytes + uselessBytes;
            // Percent of total space held by the categories; for example 8 GB used of 64 GB gives
            // 800 / 64 = 12 after integer division.
            int fillPer = (int) (100 * usedSpace / totalSpace);
//            第二段进度和大小的变化动画
            fillAnimator = ValueAnimator.ofFloat(0, 1.0f);

            // Each frame scales the bar, the headline size and the "other" figure by the same
            // fraction, going from 0 to 1 over 1000 ms, so all three grow together.
            fillAnimator.addUpdateListener(animation -> {
                float antimationValue = (float) animation.getAnimatedValue();
                processBar.setSecondFragent((int) (fillPer * antimationValue));
                StorageUtils.FormattedSize sizeInfo =
                        StorageUtils.formatSize((long) (usedSpace * antimationValue));
                bigFileSizeView.setText(sizeInfo.text);
                bigFileSizeUnitView.setText(sizeInfo.unit.toString());
                // For example total 64 GB, free 16 GB and 8 GB in categories give 40 GB; a
                // negative result is shown as 0.
                long other = totalSpace - freeSpace - usedSpace;
                otherSizeView.setText(getResources().getString(R.string.space_other, FileSizeFormatter.format(Math.max(0, (long) (other * antimationValue)))));
            });
            fillAnimator.setDuration(1000);
            fillAnimator.start();
//            分项值显示
            picVideoSizeView.setText(FileSizeFormatter.format(picVideoBytes));
            docSizeView.setText(FileSizeFormatter.format(docBytes));
            musicSizeView.setText(FileSizeFormatter.format(musicBytes));
            uselessSizeView.setText(FileSizeFormatter.format(uselessBytes));
            progressBar.setVisibility(View.GONE);

        }
//        一些点击事件
        picVideoLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        docLayout.setOnClickListener(this);
        uselessLayout.setOnClickListener(this);


    }

    //    加载原生广告
    public void loadNativeAd2() {
        // Destroys any earlier loader first, so repeated calls leave only one loader attached to
        // the listener.
        if (adLoader != null) {
            adLoader.destroyLoader();
            adLoader = null;
        }
        // BigFileAdListener receives this loader's callbacks.
        adLoader = NativeAdFactory.createAdLoader(this, R.array.native_space_ids);
        adLoader.setListener(new BigFileAdListener(this));
        // Maps the native ad layout and its title, icon, body, headline and call-to-action view
        // ids.
        AdLayout.Builder builder = new AdLayout.Builder();
        builder.setTitleId(R.id.native_title);
        builder.setLayoutId(R.layout.native_ad_me_space);
        builder.setIconId(R.id.native_icon);
        builder.setBodyId(R.id.native_desc);
        builder.setHeadlineId(R.id.native_content_container);
        builder.setCtaId(R.id.native_action);
        adLoader.loadAd(builder.build());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigfile;
    }

    @Override
    public void initData() {
        // The banner loads first, then the views are bound, and the native ad is requested only
        // after that.
        loadBannerAd();
        bindViews();
        loadNativeAd2();
    }


    @Override
    public String getTitleText() {
        return getResources().getString(R.string.space_big);
    }

    @Override
    public int getBannerAdId() {
        return R.array.inter_space_ids;
    }

    @Override
    public BigFilePresenter createPresenter() {
        return new BigFilePresenter();
    }

    @Override
    public int getNativeAdId() {
        return 0;
    }


    /**
     * Clears the list, then builds one "DATA LIKE ?" clause per keyword joined with OR, using "%"
     * + keyword as each argument so paths ending in that text match; for example {".png", ".mp4"}
     * gives two clauses with arguments "%.png" and "%.mp4".
     */
    public static void scanFiles(boolean shouldBreak, ArrayList<File> list, Context context, String[] keywords) {
        list.clear();
        try {
            // A null keyword array falls back to the built-in suffix list.
            if (keywords == null) {
                keywords = new String[]{".png", ".jpg", ".mp4", ".doc", "mp3", ".apk", ".7z", ".rar", ".zip", ".pdf", ".txt"};
            }
            String selection = "";
            String[] selectionArgs = new String[keywords.length];
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};
            //sort by last modified time.
            String MEDIASTORE_SORT_ORDER = MediaStore.Files.FileColumns.DATE_MODIFIED;
            for (int i = 0; i < keywords.length; i++) {
                if (i != 0) {
                    selection += "  OR  ";
                }
                selection += MediaStore.Files.FileColumns.DATA + "  LIKE  ?";
                selectionArgs[i] = "%" + keywords[i];
            }
            Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, MEDIASTORE_SORT_ORDER);
            if (cursor != null) {
                // An empty result makes moveToLast return false, so nothing is added.
                if (cursor.moveToLast()) {
                    do {

                        String pathString = cursor.getString(0);
                        File file = new File(pathString);
                        // Skips empty or unreadable files; continue in a do-while still evaluates
                        // moveToPrevious, so the walk goes on.
                        if (file.length() == 0 || !file.canRead()) {
                            continue;
                        }
                        // When shouldBreak is true, a path is kept only if
                        // FileSizeFormatter.isValidFile accepts it; otherwise every readable
                        // non-empty file is kept.
                        if (shouldBreak) {
                            if (FileSizeFormatter.isValidFile(pathString)) {
                                list.add(file);
                            }
                        } else {
                            list.add(file);
                        }

                    } while (cursor.moveToPrevious());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Maps the four category layouts to type 0 to 3 for BigFileListActivity; any other view id
        // returns before the throttle check.
        Intent intent = new Intent(getApplicationContext(), BigFileListActivity.class);

        int viewId = view.getId();
        if (viewId == R.id.bf_pic_video_layout) {
            intent.putExtra("type", 0);
        } else if (viewId == R.id.bf_music_layout) {
            intent.putExtra("type", 1);
        } else if (viewId == R.id.bf_doc_layout) {
            intent.putExtra("type", 2);
        } else if (viewId == R.id.bf_useless_layout) {
            intent.putExtra("type", 3);
        } else {
            return;
        }
        // ClickThrottle decides whether this tap may launch, which guards against opening the list
        // twice from quick taps.
        if (ClickThrottle.isClickAllowed()) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the polling and removing the animators' update listeners before cancelling
        // keeps later callbacks from writing to views after destruction.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        if (fillAnimator != null) {
            fillAnimator.removeAllUpdateListeners();
            fillAnimator.cancel();
        }
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    /**
     * Subtracts event.length from the matching category, clamping at zero (for example 300 MB of
     * documents minus 500 MB shows 0). It then rebuilds the headline from the sum of all four
     * categories. Because freeSpace is not re-read, "other" rises by the amount the categories
     * fall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileTypeLength event) {
        switch (event.type) {
            case PIC_VIDEO:
                picVideoBytes -= event.length;
                picVideoBytes = Math.max(0, picVideoBytes);
                picVideoSizeView.setText(FileSizeFormatter.format(picVideoBytes));
                break;
            case MUSIC:
                musicBytes -= event.length;
                musicBytes = Math.max(0, musicBytes);
                musicSizeView.setText(FileSizeFormatter.format(musicBytes));
                break;
            case DOC:
                docBytes -= event.length;
                docBytes = Math.max(0, docBytes);
                docSizeView.setText(FileSizeFormatter.format(docBytes));
                break;
            case USELESS_FILE:
                uselessBytes -= event.length;
                uselessBytes = Math.max(uselessBytes, 0);
                uselessSizeView.setText(FileSizeFormatter.format(uselessBytes));
                break;
            default:
                break;
        }
        long trueSpace = uselessBytes + musicBytes + docBytes + picVideoBytes;
        StorageUtils.FormattedSize trueSizeInfo = StorageUtils.formatSize(trueSpace);
        bigFileSizeView.setText(trueSizeInfo.text);
        bigFileSizeUnitView.setText(trueSizeInfo.unit.toString());
        otherSizeView.setText(getResources().getString(R.string.space_other, FileSizeFormatter.format(Math.max(0, totalSpace - freeSpace - trueSpace))));
    }

    @Override
    public void onResume() {
        super.onResume();
        // At a font scale of 1.3 or more, all four subtitles use the same space_del_hint text
        // instead of their category-specific ones.
        if (MediaIntentUtils.getFontScale() >= 1.3) {
            docSubtitleView.setText(getString(R.string.space_del_hint));
            picVideoSubtitleView.setText(getString(R.string.space_del_hint));
            uselessSubtitleView.setText(getString(R.string.space_del_hint));
            musicSubtitleView.setText(getString(R.string.space_del_hint));
        } else {
            docSubtitleView.setText(getString(R.string.space_doc_sub));
            picVideoSubtitleView.setText(getString(R.string.space_pic_video_sub));
            uselessSubtitleView.setText(getString(R.string.space_useless_sub));
            musicSubtitleView.setText(getString(R.string.space_music_sub));
        }
    }
}
