/*
 * Initialises ARouter with the application, which must happen before any route lookup or Autowired
 * injection.
 */
package app.util;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The last start step of the application: the router that opens the feature screens by path.
 */
public class AppStartup {

    public static void init(Application application) {
        ARouter.init(application);
    }
}
