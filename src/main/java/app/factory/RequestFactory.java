/*
 * Builds an EventParams with the given name and adds the two key-value pairs through its put, key1
 * first, then key2.
 */
package app.factory;

import event.params.EventParams;

public class RequestFactory {
    /**
     * 构造带两组键值的事件参数
     */
    public static EventParams build(String name, String key1, String value1, String key2, String value2) {
        EventParams requestParam = new EventParams(name);
        requestParam.put(key1, value1);
        requestParam.put(key2, value2);
        return requestParam;
    }
}
