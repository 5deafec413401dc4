/*
 * Holds shared string keys that label app events, each key's value being the text assigned here.
 */
package app.event;

public class EventKeys {

    /**
     * 操作完成
     */
    public static String EVENT_OPERATION_COMPLETED = "EVENT_TAG_OPERATION_COMPLETED";

    public static String EVENT_FINISH_UNLOCK_MAIN = "EVENT_FINISH_UNLOCK_MAIN";
    public static String CLEAN_PAGE_OPENED = "CLEAN_PAGE_OPENED";
}
