/*
 * Runs a runnable on RxJava's io pool or on the Android main thread. One empty string is emitted,
 * observeOn moves its delivery to that thread, and the subscriber ignores the value and calls
 * run().
 */
package app.ui.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx丝滑切换线程
 */
public class RxUtils {
    public static void runOnBackgroundThread(Runnable runnable) {
        Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe((Consumer<String>) s -> runnable.run());
    }

    public static void runOnMainThread(Runnable runnable) {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> runnable.run());
    }
}
