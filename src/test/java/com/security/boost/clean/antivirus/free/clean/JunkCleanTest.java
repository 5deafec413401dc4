/*
 * Checks the junk clean screen opened from Home's center button. device() makes RxJava's io work
 * run in line, grants storage, clears the junk list the JunkManager singleton kept, and hands the
 * CleanService binding a real binder; cleanScreen() then opens the screen and waits for all scans,
 * and resultText() waits for the result page and reads its text. The first test plants one file of
 * each junk kind plus a photo, checks the groups and totals, unchecks the log, cleans, and checks
 * exactly which files remain; the second plants only the photo and expects the no-junk text.
 */
package com.security.boost.clean.antivirus.free.clean;

import static com.security.boost.clean.antivirus.free.clean.CleanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListAdapter;

import com.module.clean.service.CleanService;
import com.module.clean.ui.CleanActivity;
import com.security.boost.clean.antivirus.free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.prefs.CleanTimePrefs;
import app.result.ui.ResultFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The junk clean screen from Home's clean button: scan, categories, clean of the checked items. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Before
    public void device() {
        // Trampoline runs io work on the calling thread, so scans finish inside the calls that
        // start them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        grantStorage();
        // the scan kept by an earlier test of this JVM
        d.m.c.util.JunkManager.getInstance().setJunkTypes(null);
        // Robolectric binds a service only to the binder it is given
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CleanService.class),
                Robolectric.setupService(CleanService.class).onBind(null));
    }

    @After
    public void reset() {
        // Puts back RxJava's default schedulers so later tests are not affected.
        RxJavaPlugins.reset();
    }

    static CleanActivity cleanScreen() {
        CleanActivity clean = fromMain(R.id.main_center);
        // Returns only after every scan reports done, so the groups read next are complete.
        waitFor(clean::allScansDone);
        return clean;
    }

    static String resultText(CleanActivity clean) {
        waitFor(() -> shown(clean, R.id.end_fragment) instanceof ResultFragment);
        // Three more seconds of looper time after the page shows, before its text is read.
        idle(3000);
        return ((ResultFragment) shown(clean, R.id.end_fragment)).orgDesc.getText().toString();
    }

    @Test
    public void listsTheJunkAndDeletesExactlyTheCheckedItems() throws Exception {
        File sd = Environment.getExternalStorageDirectory();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        // Installing the package gives its cache folder a label, so the cache group names it
        // Notes; org.example.gone has no installed package, so its folder counts as residual.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);
        File cache = file(new File(sd, "Android/data/org.example.notes/cache"), "thumbs.db", 3000);
        File residual = new File(sd, "Android/data/org.example.gone");
        file(new File(residual, "files"), "save.dat", 2000);
        File log = file(new File(sd, "Download"), "trace.log", 500);
        File apk = file(new File(sd, "Download"), "old.apk", 4000);
        File photo = file(new File(sd, "DCIM"), "photo.jpg", 8000);

        CleanActivity clean = cleanScreen();
        ExpandableListAdapter list = clean.junkList.getExpandableListAdapter();
        // Group 5 holds app caches, 4 apk files and 3 residual and log files, which here are
        // save.dat's folder and trace.log.
        assertEquals("Notes", clean.junkTypes.get(5).getJunks().get(0).getName());
        assertEquals(3000, clean.junkTypes.get(5).getTotalSize());
        assertEquals("old.apk", clean.junkTypes.get(4).getJunks().get(0).getName());
        assertEquals(2, clean.junkTypes.get(3).getJunks().size());
        // 2000 + 500 = 2500 bytes in group 3.
        assertEquals(2500, clean.junkTypes.get(3).getTotalSize());
        // All items start checked: 3000 + 2000 + 500 + 4000 = 9500 bytes, 9500 / 1024 ≈ 9.3 KB;
        // the photo is not junk and is not counted.
        assertEquals("Clean 9.3KB", clean.cleanButton.getText().toString());
        View group = list.getGroupView(3, false, null, clean.junkList);
        assertEquals("Residual and log files", ((android.widget.TextView) group.findViewById(R.id.clean_group_title)).getText());
        // 2500 / 1024 ≈ 2.4 KB.
        assertEquals("2.4 KB", ((android.widget.TextView) group.findViewById(R.id.clean_group_size)).getText());

        // leave the log file out
        int logRow = clean.junkTypes.get(3).getJunks().get(0).getName().equals("trace.log") ? 0 : 1;
        list.getChildView(3, logRow, false, null, clean.junkList).findViewById(R.id.clean_item_check).performClick();
        // Unchecking the log takes 500 bytes off: 9000 / 1024 ≈ 8.8 KB.
        assertEquals("Clean 8.8KB", clean.cleanButton.getText().toString());

        clean.cleanButton.performClick();
        assertEquals("8.8 KB of junk cleaned", resultText(clean));
        assertFalse(cache.exists());
        // The whole residual folder is gone, not only save.dat.
        assertFalse(residual.exists());
        assertFalse(apk.exists());
        assertTrue(log.exists());
        assertTrue(photo.exists());
        // The clean saved its time within the last minute, the time the second visit is measured
        // against.
        assertTrue(System.currentTimeMillis() - CleanTimePrefs.getCleanLastSaveTime() < 60000);
        // within 2 h of a clean the screen goes straight to its result
        assertEquals("Your phone has no junk to clean", resultText(fromMain(R.id.main_center)));
    }

    @Test
    public void withNothingToCleanTheScreenSaysSo() throws Exception {
        // Only a photo, which no junk group counts, so the scan finds nothing.
        file(new File(Environment.getExternalStorageDirectory(), "DCIM"), "photo.jpg", 8000);
        CleanActivity clean = cleanScreen();
        assertEquals("Your phone has no junk to clean", resultText(clean));
    }
}
