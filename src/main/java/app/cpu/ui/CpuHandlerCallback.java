/*
 * Handles CPU screen Handler messages. Message 273 starts cooling or refreshes the temperature,
 * depending on the time since the last clean. Message 274 always refreshes.
 */
package app.cpu.ui;

import android.os.Handler;
import android.os.Message;

import com.module.cpu.CpuActivity;

import app.prefs.CpuTempPrefs;

public class CpuHandlerCallback implements Handler.Callback {

    public final CpuActivity activity;

    public CpuHandlerCallback(CpuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 273:
                // cool down again once more than two hours (7200000 ms) have passed since the last cleaning
                if ((System.currentTimeMillis()
                        - CpuTempPrefs.getCpuLastCleanTime()) > 7200000L) {
                    CpuActivity.startCooling(activity);
                } else {
                    activity.refreshCpuTemp();
                }
                break;
            case 274:
                activity.refreshCpuTemp();
                break;
        }
        // Returning false marks the message as not consumed, so the Handler's own handleMessage
        // still runs. Any other message code does nothing here.
        return false;
    }
}
