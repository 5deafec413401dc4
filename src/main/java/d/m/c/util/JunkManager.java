/*
 * One eager instance holds the list in a plain field. The list is shared, not copied, so later
 * changes to those category objects show on the next load.
 */
package d.m.c.util;

import com.module.clean.mvp.model.JunkType;

import java.util.ArrayList;

/**
 * Keeps the categories of the last finished junk scan for this process, so that a clean screen
 * opened again shows them without scanning. A clean drops them.
 */
public class JunkManager {
    public static final JunkManager instance = new JunkManager();

    public ArrayList<JunkType> junkTypes;

    public static JunkManager getInstance() {
        return instance;
    }

    public void setJunkTypes(ArrayList<JunkType> junkTypes) {
        this.junkTypes = junkTypes;
    }

    /** Returns the kept categories, or null when there are none; clear drops them once read. */
    public ArrayList<JunkType> loadJunkTypes(boolean clear) {
        ArrayList<JunkType> types = junkTypes;
        // Passing true hands the list over and empties the holder, so the next load returns null
        // until setJunkTypes runs again.
        if (clear) junkTypes = null;
        return types;
    }
}
