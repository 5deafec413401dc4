/*
 * Reads available and total memory from ActivityManager to compute the used percent, and picks a
 * random countdown step.
 */
package app.memory.data;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Random;

public class SystemMemoryDataSource implements MemoryDataSource {

    @Override
    public int getMemoryPercent(Context context) {
        // Each getter asks ActivityManager for its own fresh MemoryInfo, so available and total
        // come from two separate queries.
        long t0 = getAvailableMemory(context);
        long t1 = getTotalMemory(context);

        // Multiplied in long before dividing, so small ratios don't truncate to 0. For example,
        // 1.5 GB free of 4 GB gives 62 (the used share).
        return (int) ((t1 - t0) * 100 / t1);
    }

    /**
     * Bytes the system currently reports as available, read from MemoryInfo.availMem.
     */
    public long getAvailableMemory(Context context) {
        // 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.availMem;
    }

    public long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.totalMem;
    }

    @Override
    public int getRandomDecrement(int median) {
        // Returns 1 to 5 inclusive: nextInt(5) yields 0 to 4 and one is added, so the countdown
        // always falls by at least one.
        Random random = new Random();
        return 1 + random.nextInt(5);
    }
}
