// Stand-in data of the cloud virus-scan SDK (see d_2): the threats it knows, one row per package
// name: score (0 clean .. 10 malicious), threat name, summary lines. Packages not listed score 0.
package d.u.a.a;

import d.u.a.b.b_2;

final class ThreatList {
    private static final String[][] ROWS = {
            {"com.fakebank.securelogin", "9", "Android.Trojan.BankPhish", "Shows fake bank login pages|Uploads typed passwords"},
            {"com.sms.premium.sender", "8", "Android.Trojan.SmsSend", "Sends premium-rate SMS without asking"},
            {"com.eicar.testapp", "6", "EICAR-Test-File", "Antivirus test sample"},
            {"com.flashlight.free.ads", "7", "Android.Adware.Popup", "Shows ads outside the app"},
            {"com.cleaner.fast.booster", "4", "Android.Riskware.Tracker", "Reads the installed app list"},
    };

    private ThreatList() {
    }

    static b_2 score(String packageName, String apkPath) {
        for (String[] row : ROWS) {
            if (row[0].equals(packageName)) {
                return new b_2(packageName, apkPath, Integer.parseInt(row[1]), row[3].split("\\|"), row[2]);
            }
        }
        return new b_2(packageName, apkPath, 0, new String[0], null);
    }
}
