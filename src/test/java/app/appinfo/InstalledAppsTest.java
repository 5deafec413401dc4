/*
 * Tests the installed-app table. The io scheduler is replaced by trampoline, so the Rx work inside
 * refreshAppList finishes on the test thread before the assertions. The plugins are reset after
 * the class so other test classes get normal schedulers.
 */
package app.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.model.AppInfo;
import com.security.boost.clean.antivirus.free.AppRun;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The installed-app table (INSTALL_DATA) that the start opens and an install refreshes. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {

    @BeforeClass
    public static void ioRunsInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void reset() {
        RxJavaPlugins.reset();
    }


    @Test
    public void refreshStoresTheUserAppsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers two packages: a user app with no flags and a system app flagged FLAG_SYSTEM.
        AppRun.install("com.example.notes", "Notes", 0);
        AppRun.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        AppListManager.getInstance(app).refreshAppList();

        // A refresh keeps user apps only: not system apps and not this app itself. It stores the
        // icon as a non-empty file, marks the app selected, and leaves exactly one table row.
        AppInfo notes = AppListManager.getInstance(app).findByPackageName("com.example.notes");
        assertEquals("Notes", notes.getAppName());
        assertTrue(notes.isSelected());
        assertTrue(new File(notes.getIconPath()).length() > 0);
        assertNull(AppListManager.getInstance(app).findByPackageName("com.example.system"));
        assertNull(AppListManager.getInstance(app).findByPackageName(app.getPackageName()));
        assertEquals(1, AppListManager.getInstance(app).session.getInstallDataDao().count());
    }
}
