/*
 * Appends formatted log entries to a single text file, opening, writing and closing the file on
 * every call. The constructor deletes any existing file at the path so each writer starts empty,
 * and the file is created again by the first entry. Both methods build the same layout: a
 * timestamp, a level letter, the tag and the process id, then the message, followed by either a
 * blank line or the throwable's stack trace. Write errors are swallowed, so a path that cannot be
 * written just loses entries.
 */
package util.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogWriter implements LogWriter {
    public String path;

    public FileLogWriter(String path){
        this.path = path;
        // start with a fresh log file
        if(!TextUtils.isEmpty(this.path)){
            try{
                new File(this.path).delete();
            }catch (Exception e){
            }
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        String _tag = null;
        // Maps Android priorities to one letter, e.g. Log.WARN to "W"; unlisted levels such as
        // Log.ASSERT get no letter and produce "\t/tag".
        switch (level){
            case Log.VERBOSE:
                _tag = "V";
                break;
            case Log.DEBUG:
                _tag = "D";
                break;
            case Log.INFO:
                _tag = "I";
                break;
            case Log.WARN:
                _tag = "W";
                break;
            case Log.ERROR:
                _tag = "E";
                break;
            default:
                _tag = "";
                break;
        }

        // Produces "<time>\tD/<tag>(<pid>):<msg>" and two newlines; the empty append leaves a
        // blank line between entries, where logThrowable puts the stack trace. A new formatter is
        // made per call, so none is shared across threads.
        String content = new StringBuilder()
                .append(new SimpleDateFormat("[MM-dd HH:mm:ss.SSS]", Locale.ENGLISH).format(new Date()))
                .append("\t")
                .append(_tag)
                .append("/")
                .append(tag)
                .append("(")
                .append(android.os.Process.myPid())
                .append("):")
                .append(msg)
                .append("\n")
                .append("")
                .append("\n")
                .toString();

        FileWriter writer = null;
        try {
            File file = new File(path);
            if(!file.exists())
                file.createNewFile();

            // The true flag appends, keeping the earlier entries written since the constructor
            // cleared the file.
            writer = new FileWriter(file, true);
            writer.write(content);
        } catch (Throwable e) {
            // write failures are ignored
        } finally {
            // Closing in finally flushes the text and releases the file even when write throws.
            if(writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void logThrowable(int level, String tag, String msg, Throwable tr) {
        String _tag = null;
        switch (level){
            case Log.VERBOSE:
                _tag = "V";
                break;
            case Log.DEBUG:
                _tag = "D";
                break;
            case Log.INFO:
                _tag = "I";
                break;
            case Log.WARN:
                _tag = "W";
                break;
            case Log.ERROR:
                _tag = "E";
                break;
            default:
                _tag = "";
                break;
        }


        // The stack trace is printed into a string so it sits inside the entry; with a null
        // throwable the entry matches what log writes.
        String _tr = "";
        if (tr != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            tr.printStackTrace(pw);
            _tr = sw.toString();
        }

        String content = new StringBuilder()
                .append(new SimpleDateFormat("[MM-dd HH:mm:ss.SSS]", Locale.ENGLISH).format(new Date()))
                .append("\t")
                .append(_tag)
                .append("/")
                .append(tag)
                .append("(")
                .append(android.os.Process.myPid())
                .append("):")
                .append(msg)
                .append("\n")
                .append(_tr)
                .append("\n")
                .toString();

        FileWriter writer = null;
        try {
            File file = new File(path);
            if(!file.exists())
                file.createNewFile();

            writer = new FileWriter(file, true);
            writer.write(content);
        } catch (Throwable e) {
            // write failures are ignored
        } finally {
            if(writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
