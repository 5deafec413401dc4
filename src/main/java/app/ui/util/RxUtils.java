package app.ui.util;

import h.a.i.b_2;

/**
 * Rx丝滑切换线程
 */
public class RxUtils {
    public static void runOnMainThread(Runnable runnable) {
        // The string argument is never read; the consumer only runs the runnable.
        h.a.l_2.a("")
                .a(b_2.b())
                .a((h.a.e.d_2<String>) s -> runnable.run());
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        h.a.l_2.a("")
                .a(h.a.a.b.b_2.a())
                .a((h.a.e.d_2<String>) s -> runnable.run());
    }
}
