package util.log;

/**
 * Sink for Logger entries, where level is an android.util.Log priority constant.
 */
public interface LogWriter {

    /**
     * add log
     * @param level priority
     * @param tag tag
     * @param msg message
     */
    void log(int level, String tag, String msg);


    /**
     * add log
     * @param level priority
     * @param tag tag
     * @param msg message
     * @param tr throwable
     */
    void logThrowable(int level, String tag, String msg, Throwable tr);

}
