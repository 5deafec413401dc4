/*
 * Static, process-wide holder for boost items and their size; CleanResultHandler uses the list
 * once, then clears it and resets the size to zero.
 */
package d.m.c.cache;

import com.module.clean.mvp.model.BoostItem;
import com.module.clean.service.CleanService;

import java.util.ArrayList;
import java.util.List;

public class CleanCache {
    public static final String tag = CleanService.class.getSimpleName();
    public static List<BoostItem> cachedBoostItems = new ArrayList<>();
    public static long cachedSize = 0;
}
