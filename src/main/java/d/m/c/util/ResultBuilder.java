/*
 * Sets only the running-app list on a fresh ScanResult, passing the list as is rather than a copy.
 */
package d.m.c.util;

import com.module.clean.mvp.model.BoostItem;

import java.util.List;

import d.m.c.scan.model.ScanResult;

/**
 * Wraps the running apps the memory scan found as a ScanResult for the junk manager.
 */
public class ResultBuilder {
    public static ScanResult build(List<BoostItem> items) {
        ScanResult result = new ScanResult();
        result.setBoostItems(items);
        return result;
    }
}
