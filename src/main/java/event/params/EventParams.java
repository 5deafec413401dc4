/*
 * Holds one event to report: a name fixed at construction and a string-to-string property map that
 * starts empty and is filled through put.
 */
package event.params;

import java.util.HashMap;
import java.util.Map;

public class EventParams {

    /**
     * 事件名称
     */
    public String name;

    /**
     * 事件属性
     */
    public Map<String, String> params;

    public EventParams(String eventName) {

        this.name = eventName;
        this.params = new HashMap<>();
    }

    public void put(String key, String value) {

        try {
            this.params.put(key, value);
        } catch (Exception ignore) {}
    }
}
