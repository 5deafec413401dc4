/*
 * Copies the items whose memory size is above zero into a new list, in their original order; the
 * given list is left unchanged.
 */
package core.module.clean.util;

import com.module.clean.mvp.model.BoostItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running apps worth freeing: those that hold memory.
 */
public class BoostFilter {
    public static List<BoostItem> filter(List<BoostItem> items) {
        List<BoostItem> kept = new ArrayList<>();
        for (BoostItem item : items) {
            if (item.getMemorySize() > 0) kept.add(item);
        }
        return kept;
    }
}
