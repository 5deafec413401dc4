/*
 * Pairs a scan's junk type list with its boost item list; the setters keep the given references,
 * and no getters exist.
 */
package d.m.c.scan.model;

import com.module.clean.mvp.model.BoostItem;
import com.module.clean.mvp.model.JunkType;

import java.util.List;

public class ScanResult {
    public List<JunkType> junkTypes;
    public List<BoostItem> boostItems;

    public void setJunkTypes(List<JunkType> junkTypes) {
        this.junkTypes = junkTypes;
    }

    public void setBoostItems(List<BoostItem> boostItems) {
        this.boostItems = boostItems;
    }
}
