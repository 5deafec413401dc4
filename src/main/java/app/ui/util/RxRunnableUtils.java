/*
 * Runs a runnable once on RxJava's io scheduler by emitting one empty string, whose value is
 * ignored, to a RunnableConsumer. The subscription is not kept, so the work cannot be cancelled.
 */
package app.ui.util;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RxRunnableUtils {
    @SuppressLint("CheckResult")
    public static void runOnBackgroundThread(@NonNull Runnable runnable) {
        Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(new RunnableConsumer(runnable));
    }
}
