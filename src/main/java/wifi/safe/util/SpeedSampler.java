/*
 * Each getSpeed call compares the device's total received bytes and elapsed realtime with the
 * values from the previous call, then stores the new ones. The first call is measured from
 * construction time.
 */
package wifi.safe.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * Download rate of the whole device in KB/s since the previous sample, from the traffic
 * counters; -1 where the device has no counters.
 */
public class SpeedSampler {
    private long lastBytes;
    private long lastTime;

    public SpeedSampler(Context context) {
        lastBytes = TrafficStats.getTotalRxBytes();
        lastTime = SystemClock.elapsedRealtime();
    }

    public double getSpeed() {
        long bytes = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        // On unsupported counters the byte baseline moves but the time baseline does not.
        if (bytes == TrafficStats.UNSUPPORTED || lastBytes == TrafficStats.UNSUPPORTED) {
            lastBytes = bytes;
            return -1;
        }
        // Example: 2,048,000 more bytes over 2000 ms gives 2000 KB × 1000 / 2000 = 1000 KB/s. When
        // no time has elapsed, the result is 0 instead of a division by zero.
        double speed = now > lastTime ? (bytes - lastBytes) / 1024.0 * 1000 / (now - lastTime) : 0;
        lastBytes = bytes;
        lastTime = now;
        return speed;
    }
}
