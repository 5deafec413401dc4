/*
 * Mutable group of junk entries with a type code, a total size and a selected size. The sizes are
 * stored values, not derived from the junk list, so callers must keep them in step whenever they
 * change the list. setJunks keeps the caller's list reference.
 */
package d.m.c.scan.model;

import com.module.clean.mvp.model.BaseJunk;

import java.util.List;

public class JunkGroup {
    public int type;
    public long totalSize;
    public long selectedSize;
    public List<BaseJunk> junks;

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getType() {
        return this.type;
    }


    public void setJunks(List<BaseJunk> junks) {
        this.junks = junks;
    }

    public List<BaseJunk> getJunks() {
        return this.junks;
    }
}
