/*
 * A bound client gets the service object itself through LocalBinder, then calls startScan for the
 * file scan and clean to delete. The clean job runs its DelayedTask on an io thread and delivers
 * the freed size and the finish on the main thread. onDestroy stops the presenter.
 */
package com.module.clean.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

import d.m.c.scan.DelayedTask;
import d.m.c.scan.JunkPresenter;
import d.m.c.scan.ScanCallbacks;
import d.m.c.scan.model.JunkGroup;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The bound service of the clean screen: it runs the file scan (JunkPresenter) and the clean job
 * (DelayedTask), and reports back on the main thread.
 */
public class CleanService extends Service {

    public class LocalBinder extends Binder {
        /**
         * Hands out the service object itself, so this binding works only for clients in the same
         * process.
         */
        public CleanService getService() {
            return CleanService.this;
        }
    }

    public final IBinder binder = new LocalBinder();
    /** Runs when the scan has reported everything. */
    public Runnable listener;
    public DelayedTask.Callback callback;
    public JunkPresenter presenter;
    public Disposable cleanJob;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void setCallback(DelayedTask.Callback callback) {
        this.callback = callback;
    }

    /** skipped: packages whose files the scan leaves alone. The temp listener hears only the end. */
    public void startScan(List<String> skipped, ScanCallbacks.TempJunkListener tempListener,
                          ScanCallbacks.ScanListener scanListener, ScanCallbacks.RamJunkListener ramListener) {
        // Each scan builds a new presenter and overwrites the field, so onDestroy stops only the
        // latest one.
        presenter = new JunkPresenter(this, skipped);
        presenter.scan(scanListener, ramListener, () -> {
            // tempListener is called without a null check, so it must be given. The service's own
            // listener runs after it, and only if one is set.
            tempListener.onTempDone();
            if (listener != null) listener.run();
        });
    }

    /** Deletes the checked items of the groups, then reports the freed size and the end. */
    public void clean(List<JunkGroup> groups, DelayedTask.Callback callback) {
        this.callback = callback;
        DelayedTask task = new DelayedTask(groups);
        // The task runs on Schedulers.io, and the result is switched to the main thread before the
        // callback, so UI code may run inside it.
        cleanJob = Completable.fromRunnable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The field is read when the job ends, not when clean was called, so a
                    // callback replaced or cleared in the meantime decides who hears the result.
                    if (this.callback != null) {
                        this.callback.onProgress(task.deletedSize);
                        this.callback.onFinish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.stop();
    }
}
