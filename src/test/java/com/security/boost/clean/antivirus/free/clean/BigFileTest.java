/*
 * Drives the big file screens end to end against a media store provider the test registers. Media
 * answers each query with the run's files whose path ends in one of the query's extensions. The
 * test makes sparse files of known sizes, opens the big file overview from the Tool tab, checks
 * each category's total, opens one category's list, leaves b.zip unchecked, deletes the other two
 * through the confirm dialog, and checks the list, the overview and a fresh visit. RxJava's io
 * scheduler is swapped for trampoline so that work runs in line on the calling thread, and reset()
 * puts it back after each test.
 */
package com.security.boost.clean.antivirus.free.clean;

import static com.security.boost.clean.antivirus.free.clean.CleanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.module.spaceclean.ui.main.BigFileActivityOld;
import com.module.spaceclean.ui.main.BigFileListActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.module.bigfile.util.ScanResult;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The Tool tab's big files: sizes by type, a type's list, two files deleted. */
@RunWith(RobolectricTestRunner.class)
public class BigFileTest {

    /** The device's media store: the files of the run, matched as the app's LIKE '%ext' asks. */
    public static class Media extends ContentProvider {
        /**
         * Static, so it keeps the previous run's files; the test clears it before adding its own.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from the app's projection; every file is checked against every
            // selection argument.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files) {
                for (String arg : args) {
                    // substring(1) drops the leading % of a '%ext' argument, so a path matches
                    // when it ends in ext; break keeps a file matched by several arguments to one
                    // row.
                    if (f.getPath().endsWith(arg.substring(1))) {
                        // MatrixCursor.addRow needs exactly one value per projection column, so
                        // the app's projection must ask for two columns, path then name.
                        cursor.addRow(new Object[]{f.getPath(), f.getName()});
                        break;
                    }
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void reset() {
        // Puts back RxJava's default schedulers so the trampoline set in the test does not reach
        // later tests.
        RxJavaPlugins.reset();
    }

    /**
     * 2^20 bytes, the unit the expected MB texts are computed in.
     */
    static final long MB = 1 << 20;

    @Test
    public void listsBigFilesByTypeAndDeletesTheCheckedOnes() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // scanState is static and outlives earlier tests in the same JVM, so it is set before the
        // overview opens.
        ScanResult.scanState = -1;
        // Makes StatFs on the data directory report these block counts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        File sd = Environment.getExternalStorageDirectory();
        Media.files.clear();
        Media.files.add(file(new File(sd, "DCIM"), "movie.mp4", 12 * MB));
        Media.files.add(file(new File(sd, "DCIM"), "small.jpg", 1024));
        Media.files.add(file(new File(sd, "Music"), "song.mp3", 11 * MB));
        for (String name : new String[]{"a.apk", "b.zip", "c.rar"}) {
            // Sizes follow the first letter: a is (0 + 2) × 10 = 20 MB, b is 30 MB, c is 40 MB, 90
            // MB in all, the total the useless category shows below.
            Media.files.add(file(new File(sd, "Download"), name, (name.charAt(0) - 'a' + 2) * 10 * MB));
        }
        // Registers Media under the authority media so the app's queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        grantStorage();

        MainActivity main = AppRun.main().get();
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(1);
        idle(100);
        ((RecyclerView) main.findViewById(R.id.tool_recycler)).findViewHolderForAdapterPosition(5).itemView.performClick();
        BigFileActivityOld overview = AppRun.start(AppRun.nextStarted());
        idle(1000);
        // The 12 MB movie with the 1 KB jpg still reads 12.0 MB; no document files gives 0 B.
        assertEquals("12.0 MB", overview.picVideoSizeView.getText().toString());
        assertEquals("11.0 MB", overview.musicSizeView.getText().toString());
        assertEquals("0 B", overview.docSizeView.getText().toString());
        assertEquals("90.0 MB", overview.uselessSizeView.getText().toString());

        overview.uselessLayout.performClick();
        BigFileListActivity list = AppRun.start(shadowOf(overview).getNextStartedActivity());
        idle(100);
        assertEquals(3, list.adapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = list.recyclerView.findViewHolderForAdapterPosition(i);
            // Every row but b.zip gets its check clicked, so the button totals a.apk and c.rar: 20
            // + 40 = 60 MB.
            if (!((TextView) row.itemView.findViewById(R.id.big_file_item_title)).getText().toString().equals("b.zip")) {
                row.itemView.findViewById(R.id.big_file_item_check).performClick();
            }
        }
        assertEquals("Delete (60.0 MB)", list.deleteButton.getText().toString());
        list.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);

        assertFalse(new File(sd, "Download/a.apk").exists());
        assertFalse(new File(sd, "Download/c.rar").exists());
        assertTrue(new File(sd, "Download/b.zip").exists());
        assertEquals(1, list.adapter.getItemCount());
        // The overview updated without being reopened: 90 − 60 = 30 MB.
        assertEquals("30.0 MB", overview.uselessSizeView.getText().toString());
        // a new visit shows only what is left (the row takes a tap 500 ms after the last)
        Thread.sleep(500);
        ((RecyclerView) main.findViewById(R.id.tool_recycler)).findViewHolderForAdapterPosition(5).itemView.performClick();
        // A fresh overview scans again and finds only b.zip's 30 MB.
        BigFileActivityOld again = AppRun.start(AppRun.nextStarted());
        idle(1000);
        assertEquals("30.0 MB", again.uselessSizeView.getText().toString());
    }
}
