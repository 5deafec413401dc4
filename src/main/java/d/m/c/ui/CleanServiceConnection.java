/*
 * Binds the activity to CleanService. On connect it stores the service and registers a listener
 * that stops the keyword timer. It then either replays junk types already loaded by JunkManager
 * into the activity, or starts a fresh scan when none are loaded. On disconnect it tears the
 * service down and clears the activity's reference.
 */
package d.m.c.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.module.clean.mvp.model.JunkType;
import com.module.clean.service.CleanService;
import com.module.clean.ui.CleanActivity;

import app.global.AppContext;

import d.m.c.util.JunkManager;

import java.util.ArrayList;
import java.util.List;

public class CleanServiceConnection implements ServiceConnection {
    public final CleanActivity activity;

    public CleanServiceConnection(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to CleanService.LocalBinder, so only an in-process bind of that
        // service works here; any other binder throws ClassCastException.
        activity.cleanService = ((CleanService.LocalBinder) service).getService();
        activity.cleanService.setListener(() -> activity.stopKeywordTimer());
        if (activity.cleanService != null) {
            // The cached junk types are fetched first; a non-null result is replayed and no scan
            // is started.
            ArrayList<JunkType> junkTypes = JunkManager.getInstance().loadJunkTypes(
                true
            );
            // Once the junk manager is stopped, neither the replay nor a new scan runs.
            if (activity.junkManager.isStopped()) {
                return;
            }
            if (junkTypes != null) {
                // Each kept slot goes back to the slot it came from (3, 5, 0, 4), so the list must hold at
                // least six entries.
                activity.onJunkFound(junkTypes.get(3).getJunks(), junkTypes.get(3).getTotalSize());
                activity.onCacheScanned(junkTypes.get(5).getJunks(), junkTypes.get(5).getTotalSize());
                activity.onTempJunkFound(junkTypes.get(0).getJunks(), junkTypes.get(0).getTotalSize());
                activity.onRamJunkFound(junkTypes.get(4).getJunks(), junkTypes.get(4).getTotalSize());
            } else {
                // The scan gets a one-entry list holding this app's own package name, and results
                // go to the activity's three scan listeners.
                List<String> list = new ArrayList<>();
                list.add(AppContext.instance.getApplication().getPackageName());
                activity.cleanService.startScan(
                    list, activity.scanListener, activity.scanProgressListener, activity.scanResultListener
                );
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        // The service is destroyed and its listener removed before the reference is dropped;
        // onDestroy is called here as a plain method.
        if (activity.cleanService != null) {
            activity.cleanService.onDestroy();
            activity.cleanService.setListener(null);
            activity.cleanService = null;
        }
    }
}
