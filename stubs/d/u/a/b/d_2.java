// Stand-in for the cloud virus-scan SDK's package record (obfuscated name d.u.a.b.d_2): one
// installed package queued for a scan, as onScanReady lists them.
package d.u.a.b;

public class d_2 {
    public final String packageName;
    public final String apkPath;

    public d_2(String packageName, String apkPath) {
        this.packageName = packageName;
        this.apkPath = apkPath;
    }
}
