/*
 * Holds a single isStart flag, which setStart writes.
 */
package app.virus.model;

import java.io.Serializable;

public class StartState implements Serializable {
    public boolean isStart;

    public void setStart(boolean start) {
        isStart = start;
    }
}
