/*
 * Runs as a task that opens the app-list database and fills it with the installed apps.
 */
package app.startup;

import app.appinfo.AppListManager;
import com.security.boost.clean.antivirus.free.AppApplication;
import com.briveto.baselibrary.BaseApplication;

public class CacheInitTask implements Runnable {

    public final AppApplication application;

    public CacheInitTask(AppApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // initDatabase does the database open and the full refresh, including icon file writes, on
        // whatever thread runs this task.
        AppListManager.getInstance(BaseApplication.getInstance()).initDatabase();
    }


}
