package com.security.boost.clean.antivirus.free.clean;

import static com.security.boost.clean.antivirus.free.clean.CleanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.module.cpu.CpuActivity;
import com.security.boost.clean.antivirus.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.cpu.fragment.CoolingFragment;
import app.cpu.fragment.CpuResultFragment;
import app.prefs.CpuTempPrefs;
import app.result.ui.ResultFragment;

/** J15: Home's CPU card lists the running user apps with the temperature, cools, and within 2 h skips to the result. */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsUserAppsCoolsThemAndTakesTheShortPathWithinTwoHours() throws Exception {
        install("org.example.game", 0);
        install("org.example.stopped", ApplicationInfo.FLAG_STOPPED);
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM);
        File sensor = File.createTempFile("thermal", "temp");
        Files.write(sensor.toPath(), "42000\n".getBytes());
        CpuTempPrefs.setCpuTempFile(sensor.getPath());
        int container = com.security.comm.R.id.base_container;

        CpuActivity cpu = fromMain(R.id.main_home_cpu);
        waitFor(() -> shown(cpu, container) instanceof CpuResultFragment);
        CpuResultFragment list = (CpuResultFragment) shown(cpu, container);
        assertEquals(1, list.apps.size());
        assertEquals("org.example.game", list.apps.get(0).getPackageName());
        assertEquals("107.60℉", list.tempText.getText().toString());

        Files.write(sensor.toPath(), "38000\n".getBytes());
        list.resultButton.performClick();
        idle(0);
        assertTrue(shown(cpu, container) instanceof CoolingFragment);
        ActivityManager am = (ActivityManager) cpu.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("org.example.game", shadowOf(am).getBackgroundPackage());
        idle(3000);
        assertEquals("CPU temperature: 100.4℉", ((ResultFragment) shown(cpu, container)).info.getOrgDesc());

        CpuActivity again = fromMain(R.id.main_home_cpu);
        idle(2000);
        assertTrue(shown(again, container) instanceof ResultFragment);
    }
}
