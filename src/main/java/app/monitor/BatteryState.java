/*
 * Holds the latest battery readings as raw ints: level as a percentage, plus status, plugged
 * source and temperature, all written by BatteryMonitor on each broadcast.
 */
package app.monitor;

public class BatteryState {

    public int level;

    public int status;

    public int plugged;

    public int temperature;

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getLevel() {
        return level;
    }

    public int getPlugged() {
        return plugged;
    }

    public int getStatus() {
        return status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPlugged(int plugged) {
        this.plugged = plugged;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
