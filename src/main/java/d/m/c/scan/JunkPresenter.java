/*
 * Builds one stream on the io scheduler. Installed apps are turned into cache items first. Only
 * once that part completes does the storage walk add the APK files; residual, log and temp files
 * go straight into residualJunks instead. Each emitted item reaches onScanPath and then the
 * consumer on the main thread. The lists and totals are fields shared with the consumer classes,
 * so one presenter serves one scan; after stop disposes the stream, the completion reports and
 * onDone do not run.
 */
package d.m.c.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.module.clean.mvp.model.BaseJunk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The file part of the junk scan, on external storage. For each installed app
 * (InstalledAppEmitter) it finds the app's cache folder; then it walks the storage for APK files
 * (installers left behind), log and temp files, and the data folders of apps that are no longer
 * installed (residual files). Caches and APKs pass through JunkFoundConsumer, which sorts them and
 * reports their sizes; at the end every list goes to the screen's listeners.
 */
public class JunkPresenter {
    public final Context context;
    /**
     * Package names left out of both the cache check and the residual-folder check.
     */
    public final List<String> skipped;
    public final File root = Environment.getExternalStorageDirectory();
    public final List<BaseJunk> apkJunks = new ArrayList<>();
    public final List<BaseJunk> otherJunks = new ArrayList<>();
    public final List<BaseJunk> residualJunks = new ArrayList<>();
    public long apkSize;
    public long otherSize;
    public long residualSize;
    public Disposable disposable;

    public JunkPresenter(Context context, List<String> skipped) {
        this.context = context;
        this.skipped = skipped;
    }

    /**
     * Static accessors over the fields, used by the consumer classes that receive this presenter.
     */
    public static Context getContext(JunkPresenter presenter) {
        return presenter.context;
    }

    public static List<BaseJunk> getApkJunks(JunkPresenter presenter) {
        return presenter.apkJunks;
    }

    public static List<BaseJunk> getOtherJunks(JunkPresenter presenter) {
        return presenter.otherJunks;
    }

    public static long getApkSize(JunkPresenter presenter) {
        return presenter.apkSize;
    }

    public static void setApkSize(JunkPresenter presenter, long size) {
        presenter.apkSize = size;
    }

    public static long getOtherSize(JunkPresenter presenter) {
        return presenter.otherSize;
    }

    public static void setOtherSize(JunkPresenter presenter, long size) {
        presenter.otherSize = size;
    }

    /**
     * Caches and APKs arrive one by one; when all are in, the caches go to onCacheScanned, the
     * residual files to onJunkFound and the APKs to onRamJunkFound, then onDone runs.
     */
    public void scan(ScanCallbacks.ScanListener listener, ScanCallbacks.RamJunkListener ramListener, Runnable onDone) {
        disposable = Flowable.create(new InstalledAppEmitter(this), BackpressureStrategy.BUFFER)
                .flatMapIterable(this::findCache)
                .concatWith(Flowable.defer(() -> Flowable.fromIterable(walkStorage(ramListener))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(junk -> listener.onScanPath(junk.getPath()))
                .subscribe(new JunkFoundConsumer(this, listener), new ScanErrorConsumer(this, listener), () -> {
                    listener.onCacheScanned(otherJunks, otherSize);
                    listener.onJunkFound(residualJunks, residualSize);
                    ramListener.onRamJunkFound(apkJunks, apkSize);
                    onDone.run();
                });
    }

    public void stop() {
        if (disposable != null) disposable.dispose();
    }

    public final List<BaseJunk> findCache(ApplicationInfo app) {
        // Skipped packages, and caches that are empty or unreadable, yield nothing.
        if (skipped.contains(app.packageName)) return Collections.emptyList();
        File cache = new File(root, "Android/data/" + app.packageName + "/cache");
        long size = sizeOf(cache);
        if (size == 0) return Collections.emptyList();
        PackageManager pm = context.getPackageManager();
        BaseJunk junk = junk(String.valueOf(pm.getApplicationLabel(app)), cache, size);
        junk.setPackageName(app.packageName);
        junk.setIcon(pm.getApplicationIcon(app));
        return Collections.singletonList(junk);
    }

    /** Returns the APK files; residual, log and temp files go to residualJunks. */
    public final List<BaseJunk> walkStorage(ScanCallbacks.RamJunkListener ramListener) {
        List<BaseJunk> apks = new ArrayList<>();
        for (String area : new String[]{"Android/data", "Android/obb"}) {
            File[] dirs = new File(root, area).listFiles();
            if (dirs == null) continue;
            for (File dir : dirs) {
                // A folder under Android/data or Android/obb whose name is not an installed
                // package counts as residual, with its full size.
                if (!skipped.contains(dir.getName()) && !isInstalled(dir.getName())) {
                    addResidual(junk(dir.getName(), dir, sizeOf(dir)), ramListener);
                }
            }
        }
        // The general walk skips the top-level Android folder, which the loop above has already
        // covered.
        walk(root, 0, apks, ramListener);
        return apks;
    }

    public final void walk(File dir, int depth, List<BaseJunk> apks, ScanCallbacks.RamJunkListener ramListener) {
        File[] files = dir.listFiles();
        // The root has depth 0, so files are examined down to depth 8; folders at depth 9 are
        // listed and then left. Unreadable folders give null and are skipped.
        if (files == null || depth > 8) return;
        for (File file : files) {
            // Lower-cased with a fixed locale so that the suffix checks and the Android check
            // match any case, for example SETUP.APK.
            String name = file.getName().toLowerCase(Locale.ENGLISH);
            if (file.isDirectory()) {
                if (!(depth == 0 && name.equals("android"))) walk(file, depth + 1, apks, ramListener);
            } else if (name.endsWith(".apk")) {
                apks.add(junk(file.getName(), file, file.length()));
            } else if (name.endsWith(".log") || name.endsWith(".tmp")) {
                addResidual(junk(file.getName(), file, file.length()), ramListener);
            }
        }
    }

    public final void addResidual(BaseJunk junk, ScanCallbacks.RamJunkListener ramListener) {
        // Zero-byte entries are dropped, so they appear neither in the list nor in the total.
        if (junk.getSize() == 0) return;
        residualJunks.add(junk);
        residualSize += junk.getSize();
        // Each residual item's size goes to the RAM listener as progress, on the io thread.
        ramListener.onRamProgress(junk.getSize());
    }

    public final boolean isInstalled(String packageName) {
        try {
            // A package counts as installed when the package manager knows its name; otherwise the
            // lookup throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static BaseJunk junk(String name, File file, long size) {
        BaseJunk junk = new BaseJunk();
        junk.setName(name);
        junk.setPath(file.getAbsolutePath());
        junk.setSize(size);
        return junk;
    }

    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        // A null from listFiles means a plain file or an unreadable folder: a file gives its
        // length, the folder gives zero.
        if (children == null) return file.isFile() ? file.length() : 0;
        long size = 0;
        // Example: a folder holding files of 100 and 200 bytes and an empty subfolder gives 300.
        for (File child : children) size += sizeOf(child);
        return size;
    }
}
