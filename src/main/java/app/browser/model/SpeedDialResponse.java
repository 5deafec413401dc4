/*
 * Gson wrapper for the speeddial array. The list starts empty, so a response without that key
 * yields an empty list rather than null.
 */
package app.browser.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpeedDialResponse {

    @SerializedName("speeddial")
    public List<SpeedDialItem> speedDial = new ArrayList<>();

    public List<SpeedDialItem> getSpeedDial() {
        return speedDial;
    }

    public void setSpeedDial(List<SpeedDialItem> speedDial) {
        this.speedDial = speedDial;
    }
}
