/*
 * load runs listRunning on the io scheduler and hands the finished list to onBoostItems on the
 * main thread. Processes are grouped by package in the order first seen, and their resident sizes
 * are summed. This app's own processes are left out.
 */
package d.m.c.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.module.clean.mvp.model.BoostItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.process.ProcessUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The memory part of the junk scan: the other apps' running processes (read from /proc through
 * ProcessUtils), one BoostItem per package with the resident memory of its processes. Where the
 * system hides other apps' processes the list is empty.
 */
public class BoostSource {

    public interface Listener {
        void onBoostItems(List<BoostItem> items);

        void onProgress(long size);
    }

    public final Context context;

    public BoostSource(Context context) {
        this.context = context;
    }

    public Disposable load(Listener listener) {
        // Any exception while listing, including one from reading a process's memory, ends in an
        // empty list. The listener therefore gets exactly one call unless the returned Disposable
        // is disposed first.
        return Single.fromCallable(() -> listRunning(listener))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onBoostItems, e -> listener.onBoostItems(new ArrayList<>()));
    }

    public final List<BoostItem> listRunning(Listener listener) throws Exception {
        PackageManager pm = context.getPackageManager();
        Map<String, BoostItem> items = new LinkedHashMap<>();
        for (AndroidAppProcess process : ProcessUtils.listProcesses()) {
            String pkg = process.getPackageName();
            if (pkg.equals(context.getPackageName())) continue;
            BoostItem item = items.get(pkg);
            // The first process of a package creates its item; later ones only add memory to it.
            if (item == null) {
                item = new BoostItem(pkg);
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                    item.setLabel(String.valueOf(pm.getApplicationLabel(info)));
                    item.setIcon(pm.getApplicationIcon(info));
                } catch (PackageManager.NameNotFoundException e) {
                    // When the package has no application info, its name becomes the label and no
                    // icon is set.
                    item.setLabel(pkg);
                }
                items.put(pkg, item);
            }
            // Example: two processes of one package using 30000 and 20000 give an item of 50000,
            // with onProgress called for 30000 and then 20000, on the io thread rather than the
            // main one.
            long size = process.statm().getResidentSetSize();
            item.setMemorySize(item.getMemorySize() + size);
            listener.onProgress(size);
        }
        return new ArrayList<>(items.values());
    }
}
