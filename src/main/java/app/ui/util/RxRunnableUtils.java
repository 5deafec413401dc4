package app.ui.util;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import h.a.i.b_2;

public class RxRunnableUtils {
    /**
     * The chain's return value is not kept, hence the suppressed CheckResult lint.
     */
    @SuppressLint("CheckResult")
    public static void runOnMainThread(@NonNull Runnable runnable) {
        h.a.l_2.a("")
                .a(b_2.b())
                .a(new RunnableConsumer(runnable));
    }
}
