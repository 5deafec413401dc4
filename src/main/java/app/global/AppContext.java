/*
 * Holder for the process's Application, filled from BaseApplication when the class is first loaded
 * and replaceable through setApplication. The instance methods read and write static fields, so
 * every caller shares one value.
 */
package app.global;

import android.app.Application;

import com.briveto.baselibrary.BaseApplication;

import org.jetbrains.annotations.Nullable;

public final class AppContext {
    public static final AppContext instance;
    public static boolean initialized;
    @Nullable
    public static Application application;

    @Nullable
    public final Application getApplication() {
        return application;
    }

    public final void setApplication(@Nullable Application app) {
        application = app;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    static {
        instance = new AppContext();
        // Runs once, on the first use of the class; the cast requires BaseApplication.getInstance
        // to return an Application.
        application = (Application) BaseApplication.getInstance();
    }
}
