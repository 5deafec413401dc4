/*
 * Supplies the used-memory percent and a countdown step derived from it; Serializable.
 */
package app.memory.data;

import android.content.Context;

import java.io.Serializable;

public interface MemoryDataSource extends Serializable {
    int getMemoryPercent(Context context);

    int getRandomDecrement(int median);
}
