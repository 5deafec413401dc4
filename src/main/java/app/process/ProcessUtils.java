/*
 * Lists running app processes by scanning /proc. Each directory whose name parses as an integer is
 * treated as a pid and passed to AndroidAppProcess, which rejects processes that are not Android
 * apps. Read errors are logged and skipped. log and logError write output only when the static
 * debug flag is set.
 */
package app.process;

import android.util.Log;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessUtils {

  /** When set, messages are written to the debug log. */
  public static boolean debug;

  public static void log(String message, Object... args) {
    if (debug) {
      // String.format runs only when arguments are given, so a message with a literal percent sign
      // and no arguments is logged unchanged.
      Log.d("AndroidProcesses", args.length != 0 ? String.format(message, args) : message);
    }
  }

  public static void logError(Throwable e, String message, Object... args) {
    if (debug) {
      Log.d("AndroidProcesses", args.length != 0 ? String.format(message, args) : message, e);
    }
  }

  /**
   * Lists the running Android app processes.
   *
   * @return A list with {@link AndroidAppProcess}'s.
   */
  public static List<AndroidAppProcess> listProcesses() {
    List<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();
    File[] files = new File("/proc").listFiles();
    for (File file : files) {
      if (file.isDirectory()) {
        int pid;
        try {
          // Non-numeric entries such as self are skipped here, before any process is built.
          pid = Integer.parseInt(file.getName());
        } catch (NumberFormatException e) {
          continue;
        }
        try {
          AndroidAppProcess process = new AndroidAppProcess(pid);
          processes.add(process);
        } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
          //ignored
        } catch (IOException e) {
          logError(e, "Error reading from /proc/%d.", pid);
        }
      }
    }
    return processes;
  }

}
