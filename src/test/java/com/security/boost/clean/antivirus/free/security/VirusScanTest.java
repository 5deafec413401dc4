/*
 * Tests the virus scan opened from the Home card, with the installed packages as input. scan()
 * builds the activity and waits up to 20000 ms of looper time for the scanning fragment to give
 * way. Each test therefore starts from the result page or the end page. The fix flow is driven by
 * the uninstall intents that the result button starts and by the results fed back through the
 * shadow. The last test skips the screens and feeds results straight into the view model.
 */
package com.security.boost.clean.antivirus.free.security;

import static com.security.boost.clean.antivirus.free.security.SecurityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.briveto.lib_virus.ui.VirusScanActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.VirusPrefs;
import app.result.ui.ResultFragment;
import app.scan.viewmodel.VirusBeanBuilder;
import app.scan.viewmodel.VirusScanViewModel;
import app.security.scan.VirusResultFragment;
import app.virus.model.VirusInfo;
import d.u.a.b.b_2;

/** The virus and privacy scan from Home's card, its fix, and the app's threat rule. */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    static final String THREAT = "com.fakebank.securelogin";

    static VirusScanActivity scan() {
        VirusScanActivity activity = fromHome(AppRun.main().get(), R.id.main_home_virus, VirusScanActivity.class);
        // Compares against the scanning fragment's full class name; any other fragment in the
        // container ends the wait.
        waitFor(() -> !(shown(activity) instanceof app.security.scan.VirusScanFragment), 20000);
        return activity;
    }

    @Test
    public void flaggedAppAndClipboardAreFoundAndFixed() {
        for (String pkg : new String[]{THREAT, "com.flashlight.free.ads", "org.example.notes", "org.example.maps"}) {
            installApp(pkg);
        }
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Clipboard text is one of the things the scan reports; the test expects it cleared by the
        // end.
        clip.setPrimaryClip(ClipData.newPlainText(null, "my card number"));

        VirusScanActivity activity = scan();
        VirusResultFragment result = (VirusResultFragment) shown(activity);
        // one threat (the score-7 adware is not one), the clipboard, real-time protection off
        assertEquals(1, activity.scanner.getVirusCount());
        assertEquals(THREAT, activity.scanner.getVirusBeans().get(0).getPkgname());
        assertEquals(1, activity.cleaner.getBeanCount());
        // The label shows the total of all items, not the virus count of 1.
        assertEquals("3", result.virusNumText.getText().toString());
        assertEquals(3, result.items.size());

        result.resultButton.performClick();
        // The first fix step asks to uninstall the flagged package, using ACTION_DELETE with a
        // package: uri.
        Intent uninstall = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + THREAT, uninstall.getDataString());

        // The package is deleted through the shadow and no result is sent. After this alone the
        // test expects the end page, a virus count of 0, the fixed flag set and an empty
        // clipboard.
        shadowOf(app().getPackageManager()).deletePackage(THREAT);
        waitFor(() -> shown(activity) instanceof ResultFragment, 30000);
        assertEquals(0, activity.scanner.getVirusCount());
        assertTrue(VirusPrefs.isFixVirusReal());
        assertFalse(clip.getPrimaryClip().getItemAt(0).getText() != null
                && clip.getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    @Test
    public void cancelledUninstallsMoveOnToTheNextAppAndTheResult() {
        for (String pkg : new String[]{THREAT, "com.sms.premium.sender", "org.example.notes", "org.example.maps"}) {
            installApp(pkg);
        }
        VirusScanActivity activity = scan();
        ((VirusResultFragment) shown(activity)).resultButton.performClick();
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancels the first uninstall; after 600 ms idle, the next flagged app's uninstall must
        // have been started.
        shadowOf(activity).receiveResult(first, Activity.RESULT_CANCELED, null);
        AppRun.idle(600);
        Intent second = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, second.getAction());
        assertNotEquals(first.getDataString(), second.getDataString());
        shadowOf(activity).receiveResult(second, Activity.RESULT_CANCELED, null);
        waitFor(() -> shown(activity) instanceof ResultFragment, 30000);
        // Both apps remain installed after the cancels, so the count stays 2.
        assertEquals(2, activity.scanner.getVirusCount());
    }

    @Test
    public void nothingFoundShowsAllClear() {
        for (String pkg : new String[]{"org.example.notes", "org.example.maps", "org.example.mail"}) {
            installApp(pkg);
        }
        // Real-time protection is already on, so with no flagged apps the scan ends on the end
        // page.
        VirusPrefs.setFixVirusReal(true);
        VirusScanActivity activity = scan();
        assertTrue(shown(activity) instanceof ResultFragment);
    }

    @Test
    public void aPhoneWithFewerAppsThanTheScanShowsIsScannedToo() {
        // No apps are installed here, yet the scan must still finish on the end page.
        VirusPrefs.setFixVirusReal(true);
        VirusScanActivity activity = scan();
        assertTrue(shown(activity) instanceof ResultFragment);
    }

    @Test
    public void scoreRuleDecidesWhatIsAVirus() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built on a plain activity so the rule can be checked without the scan screen.
        VirusScanViewModel model = new VirusScanViewModel(host);
        List<b_2> results = new ArrayList<>(Arrays.asList(
                new b_2("a.eight", "", 8, new String[0], null),
                new b_2("b.eicar", "", 6, new String[]{"test"}, "EICAR-Test-File"),
                new b_2("c.seven", "", 7, new String[0], "Adware"),
                new b_2("d.eicar", "", 5, new String[0], "EICAR-Test-File"),
                new b_2("a.eight", "", 0, new String[0], null)));
        // The assertions read the model right after this call, so the results are in place once
        // subscribe(null) returns.
        new VirusBeanBuilder(model, results).subscribe(null);
        List<String> viruses = new ArrayList<>();
        for (VirusInfo info : model.getVirusBeans()) viruses.add(info.getPkgname());
        // Only two entries count as viruses, kept in input order; c.seven and d.eicar are not
        // among them.
        assertEquals(Arrays.asList("a.eight", "b.eicar"), viruses);
        // Five inputs, one of them a repeated package, give four entries in all.
        assertEquals(4, VirusScanViewModel.getAllBeanList(model).size());
        // The second virus, b.eicar, takes its description from the single string in its array.
        assertEquals("test", model.getVirusBeans().get(1).des);
    }
}
