/*
 * Holds state for a scan phase and a fix phase, each of which runs three Flowable pipelines of
 * UrlInfo items. The constructor reads the content resolver, clipboard manager and package manager
 * from the activity. startScan and startFix each subscribe their three pipelines so that items are
 * produced on the io scheduler and delivered on the main thread, and every subscription is kept in
 * one CompositeDisposable. Six flags, three per phase, record which pipelines have ended, and
 * finishAll forces them all true while disposing of every subscription.
 */
package app.scan.viewmodel;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import app.virus.model.UrlInfo;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanFixViewModel extends ViewModel implements Serializable {
    /**
     * Each flag starts false and is set through the static setters or finishAll; isScanAllFinish
     * and isFixAllFinish each combine one group of three.
     */
    public boolean isScanInternetFinish = false;
    public boolean isScanSearchFinish = false;
    public boolean isScanClipFinish = false;
    public boolean isFixInternetFinish = false;
    public boolean isFixSearchFinish = false;
    public boolean isFixClipFinish = false;

    /**
     * Kept for the model's lifetime; the three services below are read from it once, in the
     * constructor.
     */
    public AppCompatActivity mActivity;
    public ContentResolver mContentResolver;
    public ClipboardManager mClipManager;
    public PackageManager mPkgManager;

    /**
     * clear(), called by finishAll, disposes every added subscription but leaves the container
     * usable for later calls to startScan or startFix.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Both getBeanList methods return this same list object, so callers see and change the
     * live contents.
     */
    public List<UrlInfo> mBeanList = new ArrayList<>();

    public int getBeanCount() {
        return mBeanList.size();
    }

    /**
     * True only once all three fix flags are set; with internet and search done but clip still
     * false it returns false.
     */
    public boolean isFixAllFinish() {
        return isFixInternetFinish && isFixSearchFinish && isFixClipFinish;
    }

    public boolean isScanAllFinish() {
        return isScanInternetFinish && isScanSearchFinish && isScanClipFinish;
    }

    public final Flowable<UrlInfo> fixClipObservable() {
        // Flowable.create runs the source once per subscription, and BUFFER keeps every emitted
        // item queued, without bound, until the main-thread subscriber takes it.
        return Flowable.create(new ClipboardSource(this), BackpressureStrategy.BUFFER);
    }

    public final Flowable<UrlInfo> fixInternetObservable() {
                // On Android M (API 23) and later, no BookmarkHistorySource is created and the
                // stream comes from Flowable.empty() instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Flowable.empty signals only completion, so the complete action passed to
                    // subscribe runs with no items before it.
                    return Flowable.empty();
                } else {
                    return Flowable.create(new BookmarkHistorySource(this), BackpressureStrategy.BUFFER);
                }
            }

    /**
     * activity must not be null, since it is dereferenced at once to fetch the three services.
     */
    public ScanFixViewModel(AppCompatActivity activity) {
        mActivity = activity;
        mContentResolver = mActivity.getContentResolver();
        mClipManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        mPkgManager = mActivity.getPackageManager();
    }

    public static List getBeanList(ScanFixViewModel viewModel) {
        return viewModel.mBeanList;
    }

    /**
     * Each static setter stores the flag and returns the same value, so a call can sit inside an
     * expression.
     */
    public static boolean setScanSearchFinish(ScanFixViewModel viewModel, boolean isScanSearchFinish) {
        viewModel.isScanSearchFinish = isScanSearchFinish;
        return isScanSearchFinish;
    }

    public static boolean setScanClipFinish(ScanFixViewModel viewModel, boolean isScanClipFinish) {
        viewModel.isScanClipFinish = isScanClipFinish;
        return isScanClipFinish;
    }

    public static boolean setFixInternetFinish(ScanFixViewModel viewModel, boolean isFixInternetFinish) {
        viewModel.isFixInternetFinish = isFixInternetFinish;
        return isFixInternetFinish;
    }

    public static boolean setFixSearchFinish(ScanFixViewModel viewModel, boolean isFixSearchFinish) {
        viewModel.isFixSearchFinish = isFixSearchFinish;
        return isFixSearchFinish;
    }

    public static boolean setFixClipFinish(ScanFixViewModel viewModel, boolean isFixClipFinish) {
        viewModel.isFixClipFinish = isFixClipFinish;
        return isFixClipFinish;
    }

    public static boolean setScanInternetFinish(ScanFixViewModel viewModel, boolean isScanInternetFinish) {
        viewModel.isScanInternetFinish = isScanInternetFinish;
        return isScanInternetFinish;
    }

    public static ContentResolver getContentResolver(ScanFixViewModel viewModel) {
        return viewModel.mContentResolver;
    }

    public static ClipboardManager getClipManager(ScanFixViewModel viewModel) {
        return viewModel.mClipManager;
    }

    public void startFix () {
        // subscribeOn(io) runs the source's emitting code on an io thread. observeOn(mainThread)
        // moves the onNext, onError and onComplete callbacks, given in that argument order, to the
        // main thread.
        Disposable fixInternetDisposable = fixInternetObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkAddConsumer(this), new ScanInternetErrorConsumer(this), new ScanInternetCompleteAction(this));
        // Stored so that finishAll can cancel this pipeline if it is still running.
        mDisposables.add(fixInternetDisposable);
        Disposable fixSearchDisposable = fixSearchObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistoryAddConsumer(this), new ScanSearchErrorConsumer(this), new ScanSearchCompleteAction(this));
        mDisposables.add(fixSearchDisposable);
        Disposable fixClipDisposable = fixClipObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InternetHistoryAddConsumer(this), new ScanClipErrorConsumer(this), new ScanClipCompleteAction(this));
        mDisposables.add(fixClipDisposable);
    }

    public final Flowable<UrlInfo> fixSearchObservable() {
        // Same API 23 split as the internet fix stream; on older releases SearchHistorySource
        // supplies the items.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Flowable.empty();
        } else {
            return Flowable.create(new SearchHistorySource(this), BackpressureStrategy.BUFFER);
        }
    }

    public List<UrlInfo> getBeanList() {
        return mBeanList;
    }

    /**
     * The flags are set before clear, so after this call both isScanAllFinish and isFixAllFinish
     * return true even if a pipeline was cut off.
     */
    public void finishAll () {
        isScanInternetFinish = true;
        isScanSearchFinish = true;
        isScanClipFinish = true;
        isFixInternetFinish = true;
        isFixSearchFinish = true;
        isFixClipFinish = true;
        // Disposed subscribers receive no further items, errors or completion.
        mDisposables.clear();
    }
    /**
     * Each scan stream wraps its source in Flowable.create with BUFFER, as the fix streams do, but
     * without any API level check.
     */
    public final Flowable<UrlInfo> scanClipObservable() {
        return Flowable.create(new ClipboardClearSource(this), BackpressureStrategy.BUFFER);
    }

    public final Flowable<UrlInfo> scanInternetObservable() {
        return Flowable.create(new BookmarkClearSource(this), BackpressureStrategy.BUFFER);
    }

    /**
     * The three pipelines are subscribed one after another but run independently, so their
     * completions can arrive in any order.
     */
    public void startScan() {
        Disposable internetDisposable = scanInternetObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkEmptyConsumer(this), new SourceErrorConsumer(this), new SourceCompleteAction(this));
        mDisposables.add(internetDisposable);

        Disposable searchDisposable = scanSearchObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchEmptyConsumer(this),new SearchErrorConsumer(this), new SearchCompleteAction(this));
        mDisposables.add(searchDisposable);

        Disposable clipDisposable = scanClipObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClipboardEmptyConsumer(this),new ClipboardErrorConsumer(this),new ClipboardCompleteAction(this));
        mDisposables.add(clipDisposable);
    }

    public final Flowable<UrlInfo> scanSearchObservable() {
        return Flowable.create(new SearchClearSource(this), BackpressureStrategy.BUFFER);
    }

}
