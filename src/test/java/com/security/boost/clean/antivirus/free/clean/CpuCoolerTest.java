/*
 * Walks the CPU cooler from Home's CPU card through its list, cooling and result pages. The test
 * installs a plain, a stopped and a system app, points CpuTempPrefs at a temp file holding a
 * sensor reading, and expects the list page to show only the plain app with the reading in
 * Fahrenheit. Tapping the button moves to the cooling page, which kills the listed app's
 * background processes, and after 3 s the result reports the newer reading; a second visit right
 * after goes straight to the result.
 */
package com.security.boost.clean.antivirus.free.clean;

import static com.security.boost.clean.antivirus.free.clean.CleanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.module.cpu.CpuActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.cpu.fragment.CoolingFragment;
import app.cpu.fragment.CpuResultFragment;
import app.prefs.CpuTempPrefs;
import app.result.ui.ResultFragment;

/** Home's CPU card lists the running user apps with the temperature, cools, and within 2 h skips to the result. */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {


    @Test
    public void listsUserAppsCoolsThemAndTakesTheShortPathWithinTwoHours() throws Exception {
        AppRun.install("org.example.game", "org.example.game", 0);
        AppRun.install("org.example.stopped", "org.example.stopped", ApplicationInfo.FLAG_STOPPED);
        AppRun.install("org.example.system", "org.example.system", ApplicationInfo.FLAG_SYSTEM);
        File sensor = File.createTempFile("thermal", "temp");
        // Read as thousandths of a degree Celsius: 42000 is 42 °C, and 42 × 9/5 + 32 = 107.60℉,
        // the text checked below.
        Files.write(sensor.toPath(), "42000\n".getBytes());
        CpuTempPrefs.setCpuTempFile(sensor.getPath());
        int container = com.security.comm.R.id.base_container;

        CpuActivity cpu = fromMain(R.id.main_home_cpu);
        waitFor(() -> shown(cpu, container) instanceof CpuResultFragment);
        CpuResultFragment list = (CpuResultFragment) shown(cpu, container);
        // The stopped and the system app are left out, so only the plain one is listed.
        assertEquals(1, list.apps.size());
        assertEquals("org.example.game", list.apps.get(0).getPackageName());
        assertEquals("107.60℉", list.tempText.getText().toString());

        // Written before the tap so the result reads the cooled value: 38 °C is 100.4℉.
        Files.write(sensor.toPath(), "38000\n".getBytes());
        list.resultButton.performClick();
        idle(0);
        assertTrue(shown(cpu, container) instanceof CoolingFragment);
        ActivityManager am = (ActivityManager) cpu.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric records the package given to killBackgroundProcesses, so this shows the
        // cooling acted on the listed app.
        assertEquals("org.example.game", shadowOf(am).getBackgroundPackage());
        idle(3000);
        assertEquals("CPU temperature: 100.4℉", ((ResultFragment) shown(cpu, container)).info.getOrgDesc());

        CpuActivity again = fromMain(R.id.main_home_cpu);
        idle(2000);
        assertTrue(shown(again, container) instanceof ResultFragment);
    }
}
