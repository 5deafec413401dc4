package d.m.c.scan.model;

/**
 * Holds a size and a progress value, and the setters assign them unchecked.
 */
public class ProgressInfo {
    public long size;
    public int progress;
    /** 1 when the scan has finished, 0 when cleaning starts. */
    public int state;

    public void setSize(long size) {
        this.size = size;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }
}
